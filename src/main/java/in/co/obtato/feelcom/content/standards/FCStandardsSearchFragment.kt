/*
 * Sets up the standards search screen: it binds the layout, records this screen's menu, title and
 * parent in the shared FCMainData state, and sets the toolbar title. It then hands the list view
 * and the search box's input view to StandardsSearchCoroutine on a background IO coroutine. That
 * job is cancelled when the view is destroyed.
 */
package `in`.co.obtato.feelcom.content.standards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcStandardsSearchLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCStandardsSearchFragment : Fragment (R.layout.fc_standards_search_layout){

    private lateinit var mainActivity: MainActivity
    private lateinit var binding: FcStandardsSearchLayoutBinding
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcStandardsSearchLayoutBinding.bind(view)
        mainActivity = activity as MainActivity
        FCMainData.currentMenu = "Standards Lists"
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        mainActivity.toolbar.title = "Search a Standard"
        FCMainData.currentTitle = "Search a Standard"
        val standardsSearchListView = binding.standardsSearchListview
        // The scope is not tied to the fragment's lifecycle, so the job is kept in loadJob and
        // cancelled by hand in onDestroyView.
        loadJob = CoroutineScope(Dispatchers.IO).launch { // coroutine running on Io Dispatchers thread
            val standardsSearchBoxDoneButton = binding.standardsSearchBox.inputView
            StandardsSearchCoroutine(mainActivity, standardsSearchListView, standardsSearchBoxDoneButton).showStandardsSearchList()
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }



}
