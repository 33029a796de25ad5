/*
 * Shows a list of Q&A categories once the fragment's view exists. It records this fragment and a
 * fixed parent fragment class in the shared FCMainData, titles the toolbar from
 * FCMainData.currentMenu, then starts an IO coroutine that fills the bound list view. The job is
 * kept so onDestroyView can cancel it.
 */
package `in`.co.obtato.feelcom.content.qa

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcQaCategoryLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCQACategoryFragment : Fragment(R.layout.fc_qa_category_layout) {

    private lateinit var binding: FcQaCategoryLayoutBinding
    private lateinit var activity: MainActivity
    private var loadJob: Job? = null

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcQaCategoryLayoutBinding.bind(view)

        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        activity = getActivity() as MainActivity

        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        activity.toolbar.title = FCMainData.currentMenu

        // Load the category list off the main thread
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val coroutine = QACategoryListLoadCoroutine(activity, binding.qaCategoryListView)
            coroutine.showQACategoryList()
        }
    }

    override fun onDestroyView() {
        // Cancelling stops a load still in flight from continuing against the view being
        // destroyed; clearing the field drops the old job before the next onViewCreated starts a
        // new one.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }


}
