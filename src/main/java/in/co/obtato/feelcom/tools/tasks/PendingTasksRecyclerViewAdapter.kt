package `in`.co.obtato.feelcom.tools.tasks

import android.content.ContentValues
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.time.FCTimeFunctions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adapter for pending tasks. It edits the caller's taskList in place and shows
 * completedTasksHeader once a task moves to the completed list.
 */
class PendingTasksRecyclerViewAdapter(private val activity: MainActivity, private val taskList: ArrayList<FCTaskRecord>, private val completedTasksHeader:TextView) :
    RecyclerView.Adapter<PendingTasksRecyclerViewAdapter.MyViewHolder>() {
    /**
     * Row accent colours repeat by position, so with five entries rows 0 and 5 get the same
     * colour.
     */
    private val leftImageColors = intArrayOf(-9079,-30283,-10056219,-10825499, -3148927)

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var rowContainer: LinearLayout? =
            itemView.findViewById(R.id.row_container)
        var taskDetailsLinearLayout: LinearLayout? =
            itemView.findViewById(R.id.task_details_linear_layout)
        var titleView: TextView? =
            itemView.findViewById(R.id.task_title)
        var noteView: TextView? =
            itemView.findViewById(R.id.task_note)
        var leftimage: ImageView? =
            itemView.findViewById(R.id.left_image)
        var taskCompletedButton: CheckBox? =
            itemView.findViewById(R.id.task_delete)
        var starTaskButton: CheckBox? =
            itemView.findViewById(R.id.starred)
        var dueDateView: TextView? =
            itemView.findViewById(R.id.due_date)
    }

    private var completedTasksAdapter: CompletedTasksRecyclerViewAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fc_tasks_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(mViewHolder: MyViewHolder, position: Int) {
        mViewHolder.titleView?.text = taskList[position].taskTitle
        mViewHolder.noteView?.text = taskList[position].taskNote

        // convert the date to string and set to the appropriate view
        val createdOn = "Created on : ${FCTimeFunctions.convertLongToDate(taskList[position].creationDate)}"
        val dueOn = taskList[position].dueDate
        // A dueDate of 0 means no due date, so the row shows the creation date instead. allDay ==
        // 1 shows only the date; any other value shows date and time.
        if (dueOn == 0L) {
            mViewHolder.dueDateView?.text = createdOn
        } else if (taskList[position].allDay == 1) {
            mViewHolder.dueDateView?.text = "Due : ${FCTimeFunctions.convertLongToDate(taskList[position].dueDate)}"
        } else {
            mViewHolder.dueDateView?.text = "Due : ${FCTimeFunctions.convertLongToDateTime(taskList[position].dueDate)}"
        }

        // set the left image color according to the position
        val colorIndex = position % leftImageColors.size
        mViewHolder.leftimage?.setBackgroundColor(leftImageColors[colorIndex])

        /*
            set state of the star task button according to data from database,
            starred value of the record can be either 1 or 0,
            1 = starred, 0 = unstarred
         */
        mViewHolder.starTaskButton?.isChecked = taskList[position].starred == 1

        // set the task marked as done to be always unchecked
        mViewHolder.taskCompletedButton?.isChecked = false

        // on click at the task details
        mViewHolder.taskDetailsLinearLayout?.setOnClickListener {
            // send the record to edit and set edit mode to true
            FCTasksData.editTaskRecord = taskList[position]
            FCTasksData.isEditMode = true

            // load FCAddEditTaskFragment
            val fragmentFunctions = FCFragmentFunctions(activity)
            // The fragment is loaded by its fully qualified class name, so renaming or moving
            // FCAddEditTaskFragment means changing this string.
            fragmentFunctions.loadFragmentByName(
                "in.co.obtato.feelcom.tools.tasks.FCAddEditTaskFragment"
            )
        }

        // on click at task completed button
        mViewHolder.taskCompletedButton?.setOnClickListener {
            val position = mViewHolder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // get task ID for update
            val taskID = taskList[position].taskID
            taskList[position].taskDone = 3

            // move the completed task record to the completed tasks list
            this.removeItem(position)

            // create a new Content Value
            val cv = ContentValues()
            // The "done" key here must match the column name passed to FCUpdateTaskCoroutine
            // below.
            cv.put("done", 3)

            // run the update task in an IO Coroutine
            CoroutineScope(Dispatchers.IO).launch {
                // The row has already left the list before this write runs on the IO dispatcher.
                FCUpdateTaskCoroutine(activity, cv, taskID, "done").updateTask()
            }
        }

        // on click at star task button
        mViewHolder.starTaskButton?.setOnClickListener {
            // The CheckBox toggles itself before this listener runs, so isChecked already holds
            // the new state to store.
            if (mViewHolder.starTaskButton!!.isChecked) {
                // change the data source
                taskList[position].starred = 1

                // notify the change
                notifyItemChanged(position)

                val cv = ContentValues()
                cv.put("starred", 1)

                // run the update task in an IO Coroutine
                CoroutineScope(Dispatchers.IO).launch {
                    FCUpdateTaskCoroutine(activity, cv, taskList[position].taskID, "starred").updateTask()
                }
            } else {
                // change the data source back to default 0
                taskList[position].starred = 0

                // notify the change
                notifyItemChanged(position)

                val cv = ContentValues()
                cv.put("starred", 0)

                // run the update task in an IO Coroutine
                CoroutineScope(Dispatchers.IO).launch {
                    FCUpdateTaskCoroutine(activity, cv, taskList[position].taskID, "starred").updateTask()
                }
            }
        }
    }

    override fun getItemCount(): Int {return taskList.size}

    /**
     * The task is removed here and inserted at the top of the completed adapter's data. If no
     * completed adapter has been set, the task only leaves this list.
     */
    fun removeItem(position: Int) {
        // get the removed item
        val removedItem = taskList[position]

        // remove the item from data source
        taskList.removeAt(position)

        //notify the change
        notifyDataSetChanged()

        // add the removed item to completed task list
        completedTasksAdapter?.getData()?.add(0,removedItem)
        completedTasksAdapter?.notifyDataSetChanged()
        completedTasksHeader.visibility = View.VISIBLE
    }

    /**
     * position must be between 0 and taskList.size, or ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    fun restoreItem(item: FCTaskRecord, position: Int) {
        taskList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

    /**
     * Returns the live list, not a copy. Changes made through it appear only after a notify call
     * on this adapter.
     */
    fun getData(): ArrayList<FCTaskRecord> {return taskList;}

    /**
     * Call this before any task is completed, or removed tasks never reach the completed list.
     */
    fun setCompletedTasksAdapter(mCompletedTasksAdapter: CompletedTasksRecyclerViewAdapter) {
        completedTasksAdapter = mCompletedTasksAdapter
    }
}
