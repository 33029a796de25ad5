/*
 * Fills the two task lists of one category from the tasks database and wires them to the screen.
 * loadTaskLists runs the read on the IO dispatcher and only then builds adapters on the main
 * thread, so the lists are complete before any adapter sees them. The two ArrayLists belong to the
 * caller and are shared with both adapters and the swipe handlers, which read them by position.
 * Swiping hands work on: a pending row clicks its own done button, and a completed row starts an
 * FCDeleteTaskCoroutine.
 */
package `in`.co.obtato.feelcom.tools.tasks

import android.database.SQLException
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the tasks of a category into the pending list (done 1) and the completed list (any other
 * done value, 3 when completed), newest first, and shows both lists.
 */
class FCLoadTaskListCoroutine(private val activity: MainActivity, private val pendingList: RecyclerView, private val completedList: RecyclerView, private val taskCategory: String, private val pendingTaskList: ArrayList<FCTaskRecord>, private val completedTaskList: ArrayList<FCTaskRecord>, private val completedTasksHeader: TextView) {

    /**
     * Must be called from a coroutine; it suspends through the IO read and then the main-thread
     * setup, in that order.
     */
    suspend fun loadTaskLists() {
        readTaskLists()
        showTaskLists()
    }

    private suspend fun readTaskLists() {
        withContext(Dispatchers.IO) {
            // Cleared first, so a reload replaces the lists' contents instead of adding the same
            // rows again.
            pendingTaskList.clear()
            completedTaskList.clear()
            try {
                val database = DatabaseHandler(activity, "feelcom_tasks_01.sqlite", 0).openDataBase()!!
                // Ordering by _id DESC puts the most recently inserted rows first, given that _id
                // grows with each insert.
                val cursor = database.rawQuery(
                    "SELECT _id, category, task, note, starred, creationdate, duedate, done, allday FROM todo WHERE category=? ORDER BY _id DESC",
                    arrayOf(taskCategory))
                while (cursor.moveToNext()) {
                    val record = FCTaskRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getInt(4), cursor.getLong(5), cursor.getLong(6), cursor.getInt(7), cursor.getInt(8))
                    // Example: a row with done 1 goes to pending; done 3, or any value other than
                    // 1, goes to completed.
                    if (record.taskDone == 1) pendingTaskList.add(record) else completedTaskList.add(record)
                }
                cursor.close()
                database.close()
            } catch (exception: SQLException) {
                Log.e(javaClass.toString(), "Error while connecting to database")
                // The snackbar has to be shown on the main thread, hence the switch out of the IO
                // context; afterwards showTaskLists still runs and shows whatever the lists hold.
                withContext(Dispatchers.Main) {
                    activity.showErrorSnackBar("Could not load tasks")
                }
            }
        }
    }

    private suspend fun showTaskLists() {
        withContext(Dispatchers.Main) {
            // Both adapters receive completedTasksHeader as well as their lists.
            val pendingAdapter = PendingTasksRecyclerViewAdapter(activity, pendingTaskList, completedTasksHeader)
            val completedAdapter = CompletedTasksRecyclerViewAdapter(activity, completedTaskList, completedTasksHeader)
            // Each adapter is handed the other only after both exist, since neither can be given
            // to the other's constructor first.
            pendingAdapter.setCompletedTasksAdapter(completedAdapter)
            completedAdapter.setPendingTasksAdapter(pendingAdapter)
            pendingList.layoutManager = LinearLayoutManager(activity)
            completedList.layoutManager = LinearLayoutManager(activity)
            pendingList.adapter = pendingAdapter
            completedList.adapter = completedAdapter
            completedTasksHeader.text = "Completed Tasks"
            // Example: 0 completed tasks gives GONE; 1 or more gives VISIBLE.
            completedTasksHeader.visibility = if (completedTaskList.isEmpty()) View.GONE else View.VISIBLE

            // Swiping a pending task left marks it done, as its check box does.
            ItemTouchHelper(object : FCTasksItemCompleteTouchCallback(activity) {
                // The cast relies on this helper being attached to pendingList; clicking the row's
                // button runs the same handler as a tap on it.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    (viewHolder as PendingTasksRecyclerViewAdapter.MyViewHolder).taskCompletedButton?.performClick()
                }
            }).attachToRecyclerView(pendingList)

            // Swiping a completed task deletes it, with an undo on the snackbar.
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
                // Drag flags are 0, so no move ever starts and this returns false.
                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The position is read at swipe time and the record taken from
                    // completedTaskList at that index before the delete starts, so the coroutine
                    // holds it for an undo.
                    val position = viewHolder.adapterPosition
                    val deleteTask = FCDeleteTaskCoroutine(activity, completedList, completedAdapter, position, completedTaskList[position], completedTasksHeader)
                    // The delete runs in a new IO scope that is not tied to the screen's
                    // lifecycle.
                    CoroutineScope(Dispatchers.IO).launch { deleteTask.deleteRecord() }
                }
            }).attachToRecyclerView(completedList)
        }
    }
}
