/*
 * Shows completed task records as struck-through, half-faded rows in a RecyclerView and routes row
 * taps to the add/edit task screen. Clicking a row's checkbox moves its record from this adapter's
 * list to the front of a linked pending-tasks adapter's list, then writes the change to the
 * database on an IO coroutine. The pending adapter must be linked with setPendingTasksAdapter
 * before that move can reach it. When the list becomes empty, the completed-tasks header view is
 * hidden.
 */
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
import `in`.co.obtato.feelcom.support.string.FCStringFunctions
import `in`.co.obtato.feelcom.support.time.FCTimeFunctions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompletedTasksRecyclerViewAdapter constructor(private val activity:MainActivity,private val taskList:ArrayList<FCTaskRecord>,private val completedTasksHeaderView:TextView) : RecyclerView.Adapter<CompletedTasksRecyclerViewAdapter.MyViewHolder>() {//Adapter for Completed Tasks


    /**
     * Null until setPendingTasksAdapter is called; until then the safe calls skip the move into
     * the pending list.
     */
    private var pendingTasksAdapter:PendingTasksRecyclerViewAdapter?=null

    private val leftImageColors= intArrayOf(0xffffdc89.toInt(),0xffff89b5.toInt(),0xff668de5.toInt(),0xff5ad0e5.toInt(),0xffcff381.toInt())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fc_tasks_row, parent, false))
    }

    override fun onBindViewHolder(mViewHolder: MyViewHolder, position: Int) {

        mViewHolder.titleView?.text= FCStringFunctions.strikeThroughText(taskList[position].taskTitle)
        mViewHolder.noteView?.text= FCStringFunctions.strikeThroughText(taskList[position].taskNote)
        mViewHolder.taskDetailsLinearLayout?.alpha=.5f
        mViewHolder.starTaskButton?.visibility=View.GONE

        val createdOnTimeString="Created on : ${FCTimeFunctions.convertLongToDate(taskList[position].creationDate)}"

        // A dueDate of 0 means no due date, so the creation date is shown instead; all-day tasks
        // show a date only, and all other tasks show a date and time.
        if(taskList[position].dueDate==0L)
        {
            mViewHolder.dueDateView?.text=createdOnTimeString
        }else if(taskList[position].allDay==1)
                mViewHolder.dueDateView?.text= "Due : ${FCTimeFunctions.convertLongToDate(taskList[position].dueDate)}"
            else
                mViewHolder.dueDateView?.text= "Due : ${FCTimeFunctions.convertLongToDateTime(taskList[position].dueDate)}"




        // Cycles through the five colors by row, so position 7 gives index 7 % 5 = 2, and the
        // colors repeat every five rows.
        val colorLooper=position%5
        mViewHolder.leftimage?.setBackgroundColor(leftImageColors[colorLooper])

        mViewHolder.taskCompletedButton?.isChecked=true

        mViewHolder.starTaskButton?.isChecked= taskList[position].starred==1

        // The edit record and mode flag are stored in shared FCTasksData before the fragment
        // loads, so the add/edit fragment can read them when it starts.
        mViewHolder.taskDetailsLinearLayout?.setOnClickListener {

            FCTasksData.editTaskRecord= taskList[position]
            FCTasksData.isEditMode=true
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.tasks.FCAddEditTaskFragment")

        }


        mViewHolder.taskCompletedButton?.setOnClickListener {
            // Re-reads the holder's current position, since the bound position can be stale after
            // earlier removals; NO_POSITION means the row is not laid out, so the click is
            // ignored.
            val position = mViewHolder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            //this refers to pendingTaskList and not completedList
            this.pendingTasksAdapter?.getData()?.add(0, taskList[position])

            taskList[position].taskDone=1
            this.pendingTasksAdapter?.notifyDataSetChanged()

            // The ID is captured before removeItem, because after removal the same index refers to
            // a different record.
            val taskID=taskList[position].taskID


            this.removeItem(position)

            // The database write runs after the in-memory lists and views are updated, so the rows
            // change without waiting for IO.
            val contentValues=ContentValues()
            contentValues.put("done", 1)
            CoroutineScope(Dispatchers.IO).launch {

                FCUpdateTaskCoroutine(activity,contentValues,taskID,"done").updateTask()
            }
        }


        mViewHolder.starTaskButton?.setOnClickListener {
            val position = mViewHolder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            // The checkbox has already toggled by the time the click fires, so its new state
            // decides whether 1 or 0 is stored in both the record and the database.
            if(mViewHolder.starTaskButton?.isChecked!!)
            {
                taskList[position].starred=1
                notifyItemChanged(position)
                val contentValues=ContentValues()
                contentValues.put("starred", 1)
                CoroutineScope(Dispatchers.IO).launch {


                    FCUpdateTaskCoroutine(activity,contentValues,taskList[position].taskID,"starred").updateTask()

                }


            }
            else
            {
                taskList[position].starred=0

                notifyItemChanged(position)
                val contentValues=ContentValues()
                contentValues.put("starred", 0)
                CoroutineScope(Dispatchers.IO).launch {

                    FCUpdateTaskCoroutine(activity,contentValues,taskList[position].taskID,"starred").updateTask()
                }

            }


        }




    }

    /**
     * Each view is looked up once per holder and kept nullable, and every use in onBindViewHolder
     * goes through a safe call.
     */
    inner class MyViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rowContainer: LinearLayout? =itemView.findViewById(R.id.row_container)
        var taskDetailsLinearLayout: LinearLayout? =itemView.findViewById(R.id.task_details_linear_layout)
        var titleView: TextView? =itemView.findViewById(R.id.task_title)
        var noteView: TextView? =itemView.findViewById(R.id.task_note)
        var leftimage: ImageView? =itemView.findViewById(R.id.left_image)
        var taskCompletedButton: CheckBox? =itemView.findViewById(R.id.task_delete)
        var starTaskButton:CheckBox?=itemView.findViewById(R.id.starred)
        var dueDateView:TextView? =itemView.findViewById(R.id.due_date)

    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    /**
     * Refreshes the whole list rather than one item, then hides the header once the last record is
     * gone.
     */
    fun removeItem(position: Int)
    {
        taskList.removeAt(position)
        notifyDataSetChanged()

        if(taskList.isEmpty())
            completedTasksHeaderView.visibility=View.GONE
    }

    /**
     * Position must be between 0 and the list size inclusive, or add throws; this method does not
     * show the header again.
     */
    fun restoreItem(item: FCTaskRecord, position: Int)
    {
        taskList.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * Returns the live backing list rather than a copy, so the pending adapter's move code changes
     * these lists directly.
     */
    fun getData(): ArrayList<FCTaskRecord>
    {
        return taskList
    }

    fun setPendingTasksAdapter(mPendingTasksAdapter: PendingTasksRecyclerViewAdapter)
    {
        pendingTasksAdapter=mPendingTasksAdapter
    }

}
