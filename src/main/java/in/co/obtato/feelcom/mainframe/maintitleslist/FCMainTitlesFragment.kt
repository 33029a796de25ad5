/*
 * Shows the titles list for the menu named in FCMainData.currentMenu. When the view is created, it
 * records itself as the current fragment with the ICICI fragment as its parent. It also sets the
 * toolbar title, clears the dimension selections and shows a search button for the Standards Lists
 * menu. The list is filled by MainTitlesListLoadCoroutine on the IO dispatcher, and the job is
 * kept so that onDestroyView can cancel it.
 */
package `in`.co.obtato.feelcom.mainframe.maintitleslist

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcMainTitlesLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCMainTitlesFragment : Fragment(R.layout.fc_main_titles_layout) {

    private lateinit var mainActivity: MainActivity
    private lateinit var binding: FcMainTitlesLayoutBinding
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcMainTitlesLayoutBinding.bind(view)

        mainActivity = activity as MainActivity

        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        // A plain class-name string, so renaming that fragment class needs this literal changed
        // too.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"

        mainActivity.toolbar.title = FCMainData.currentMenu

        DimStatics.resetDimSelections()

        // For other menus, the button keeps its layout visibility. The click handler checks the
        // menu again, so a tap does nothing unless the menu is Standards Lists.
        if (FCMainData.currentMenu == "Standards Lists") { binding.localSearchButton.visibility = View.VISIBLE  }
        binding.localSearchButton.setOnClickListener {
            if (FCMainData.currentMenu == "Standards Lists") {
                FCFragmentFunctions(mainActivity).loadFragmentByName("in.co.obtato.feelcom.content.standards.FCStandardsSearchFragment")
            }
        }

        binding.titleListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A downward scroll (positive dy) shrinks the button and an upward scroll extends
                // it. A dy of zero leaves it as it is.
                if (dy > 0) { binding.localSearchButton.shrink() }
                if (dy < 0) { binding.localSearchButton.extend() }
            }
        })

        // This is a new scope that is not tied to the fragment's lifecycle, so only cancelling
        // loadJob in onDestroyView stops the load.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val mainTitlesListLoadCoroutine = MainTitlesListLoadCoroutine(mainActivity, binding.titleListView)
            mainTitlesListLoadCoroutine.showMainTitlesList()
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

}
