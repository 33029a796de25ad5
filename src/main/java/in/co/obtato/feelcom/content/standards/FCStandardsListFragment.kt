/*
 * Shows the standards list screen. onViewCreated binds the layout and records the menu, parent and
 * current fragment class in the shared FCMainData. It also sets the toolbar title from
 * FCMainData.currentTitle. It then starts a coroutine on the IO dispatcher that hands the
 * RecyclerView to StandardsListLoadCoroutine to fill. The job is kept so onDestroyView can cancel
 * it.
 */
package `in`.co.obtato.feelcom.content.standards

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcStandardsListLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCStandardsListFragment :
    Fragment(R.layout.fc_standards_list_layout) {

    private lateinit var mainActivity: MainActivity
    private lateinit var binding: FcStandardsListLayoutBinding
    /**
     * Holds the running load so it can be cancelled with the view; it is null before creation and
     * after destruction.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcStandardsListLayoutBinding.bind(view)

        //Set Current Screen Details
        mainActivity = activity as MainActivity
        FCMainData.currentMenu = "Standards Lists"
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        // The toolbar takes the title before it is prefixed; e.g. "Valves" is shown, then
        // currentTitle becomes "Standards List : Valves" (once, also when re-created on Back).
        FCMainData.currentTitle = FCMainData.currentTitle.removePrefix("Standards List : ")
        mainActivity.toolbar.title = FCMainData.currentTitle
        FCMainData.currentTitle = "Standards List : " + FCMainData.currentTitle

        //Call a Coroutine
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            // The binding is read inside the coroutine, after onViewCreated has assigned it.
            val recyclerview = binding.standardsRecyclerview
            val obj = StandardsListLoadCoroutine(mainActivity, recyclerview)
            obj.loadStandardsList()
        }
    }

    override fun onDestroyView() {
        // Cancelling here keeps the loader from working on a RecyclerView whose view has been
        // destroyed.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }
}
