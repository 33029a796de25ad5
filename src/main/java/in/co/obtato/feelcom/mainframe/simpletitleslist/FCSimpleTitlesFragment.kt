/*
 * Shows the list of titles for the current subject and records this fragment and a fixed parent
 * fragment name in the shared FCMainData. A floating search button appears only when the current
 * menu is "Piping Symbols", and tapping it then opens the symbols search fragment. The button
 * shrinks while the list scrolls forward and extends while it scrolls back. The rows load on a
 * background coroutine whose job is kept so onDestroyView can cancel it.
 */
package `in`.co.obtato.feelcom.mainframe.simpletitleslist

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcSimpleTitlesLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCSimpleTitlesFragment : Fragment(R.layout.fc_simple_titles_layout) {

  private lateinit var binding: FcSimpleTitlesLayoutBinding
  private lateinit var activity: MainActivity
  private var loadJob: Job? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FcSimpleTitlesLayoutBinding.bind(view)

    activity = getActivity() as MainActivity

    // These class names go into shared FCMainData before anything loads, so they describe this
    // fragment as soon as its view exists.
    FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
    FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"

    if (FCMainData.currentMenu == "Piping Symbols") {
      binding.localSearchButton.visibility = View.VISIBLE
    }

    binding.localSearchButton.setOnClickListener {
      // The menu is checked again on each click instead of relying on the button's visibility.
      if (FCMainData.currentMenu == "Piping Symbols") {
        FCFragmentFunctions(activity)
          .loadFragmentByName("in.co.obtato.feelcom.content.symbols.FCSymbolsSearchFragment")
      }
    }

    binding.simpleTitlesListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A positive dy means forward scrolling and a negative dy means backward scrolling; zero
        // leaves the button as it is.
        if (dy > 0) binding.localSearchButton.shrink()
        if (dy < 0) binding.localSearchButton.extend()
      }
    })

    activity.toolbar.title = FCMainData.currentSubject
    // This scope is not tied to the fragment's lifecycle, so the job is stored so it can be
    // cancelled by hand.
    loadJob = CoroutineScope(Dispatchers.IO).launch {
      SimpleTitlesListLoadCoroutine(activity, binding.simpleTitlesListView).showSimpleTitlesList()
    }
  }

  override fun onDestroyView() {
    // Cancellation takes effect only at suspension points inside the loader, and clearing the
    // field keeps no reference to a finished job.
    loadJob?.cancel()
    loadJob = null
    super.onDestroyView()
  }
}
