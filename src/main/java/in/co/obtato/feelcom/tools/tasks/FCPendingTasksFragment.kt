/*
 * Shows the pending and completed task lists. When the view is created it binds the layout and
 * records itself as the current screen in the shared FCMainData fields. It also hides the ad view
 * and sets the toolbar title. It then gives the list views, the category, two empty lists and the
 * header text view to FCLoadTaskListCoroutine on an IO coroutine. The new-task button clears
 * FCTasksData.isEditMode before it loads the add/edit fragment by class name, so that screen opens
 * for a new task.
 */
package `in`.co.obtato.feelcom.tools.tasks

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.application.databinding.FcTasksRecyclerviewLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FCPendingTasksFragment : Fragment(R.layout.fc_tasks_recyclerview_layout){

    internal lateinit var activity: MainActivity
    private lateinit var binding : FcTasksRecyclerviewLayoutBinding

    /**
     * The category sent to the loader; nothing in this class changes it, so every load uses this
     * value.
     */
    private var taskCategory = "miscellaneous"
    /**
     * These lists start empty and are passed to the loader by reference, so whatever it adds to
     * them is held by this fragment.
     */
    private var pendingTaskList: ArrayList<FCTaskRecord> = arrayListOf()
    private var completedTaskList: ArrayList<FCTaskRecord> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcTasksRecyclerviewLayoutBinding.bind(view)

        // The cast throws a ClassCastException if this fragment is hosted by an activity that is
        // not a MainActivity.
        activity = getActivity() as MainActivity
        // The parent class name is stored as plain text and is not checked against a real class
        // here.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentMenu = "Piping TODO"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!

        activity.adView?.visibility = View.GONE

        activity.toolbar.title = "Piping TODO"

        binding.newTaskButton.setOnClickListener{
            // The flag is reset before navigating, so an edit left unfinished earlier does not
            // make the add/edit screen open in edit mode.
            FCTasksData.isEditMode = false
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.tasks.FCAddEditTaskFragment")
        }

        // Shrink the button while scrolling down, extend it again when scrolling up
        binding.nestedScrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                binding.newTaskButton.shrink()
            } else if (scrollY < oldScrollY) {
                binding.newTaskButton.extend()
            }
        })

        // Loading runs off the main thread, and this scope is created here rather than taken from
        // the fragment.
        CoroutineScope(Dispatchers.IO).launch{
            FCLoadTaskListCoroutine(activity, binding.pendingTasksList, binding.completedTasksList,
                taskCategory, pendingTaskList, completedTaskList, binding.completedTasksHeader.textView).loadTaskLists()
        }
    }
}
