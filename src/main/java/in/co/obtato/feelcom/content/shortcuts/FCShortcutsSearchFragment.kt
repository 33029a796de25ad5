/*
 * Shows a searchable shortcuts list. When the view is created it writes navigation state into
 * FCMainData and sets the toolbar title from currentTitle. It then starts an IO coroutine that
 * hands the list view and search input to ShortcutsSearchLoadCoroutine and calls its
 * showAllShortcutsList. The job is cancelled and cleared when the view is destroyed, so each new
 * view starts its own load.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcShortcutsSearchLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCShortcutsSearchFragment : Fragment(R.layout.fc_shortcuts_search_layout) {

    private lateinit var activity: MainActivity
    private lateinit var binding: FcShortcutsSearchLayoutBinding
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcShortcutsSearchLayoutBinding.bind(view)
        activity = getActivity() as MainActivity

        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.content.shortcuts.FCShortcutsCategoryFragment"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        activity.toolbar.title = FCMainData.currentTitle

        // The binding's list view and search input are read inside this coroutine and passed to
        // the helper together with the activity.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val shortcutsSearchListview  = binding.shortcutsSearchListview
            val searchViewInput  = binding.searchView.inputView
            val shortcutsSearchLoadCoroutine = ShortcutsSearchLoadCoroutine(activity, shortcutsSearchListview, searchViewInput)
            shortcutsSearchLoadCoroutine.showAllShortcutsList()
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }
}
