/*
 * Shows the MCQ category screen: it binds the layout, stores the current fragment, parent fragment
 * and menu title in FCMainData, and puts that title on the toolbar. It then loads the category
 * list on an IO coroutine, which onDestroyView cancels.
 */
package `in`.co.obtato.feelcom.content.mcq

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcMcqCategoryLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCMCQCategoryFragment : Fragment(R.layout.fc_mcq_category_layout){

    private lateinit var binding: FcMcqCategoryLayoutBinding
    private lateinit var mainActivity: MainActivity
    /**
     * Background load started in onViewCreated, kept so onDestroyView can cancel it.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcMcqCategoryLayoutBinding.bind(view)
        // Fails with a ClassCastException if the host activity is not a MainActivity.
        mainActivity = (activity as MainActivity)

        FCMainData.currentFragmentClass = this::class.java.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentMenu = "Piping MCQs"
        mainActivity.toolbar.title = FCMainData.currentMenu

        // This scope is not tied to the fragment's lifecycle, so cancelling this job is what stops
        // the load.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val mcqCategoryListView = binding.mcqCategoryListView
            val coroutine = MCQCategoryLoadCoroutine(mainActivity, mcqCategoryListView)
            coroutine.showMCQCategoryList()
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }
}
