/*
 * Restores a task row and its list entry after a delete is undone. addTask first inserts the saved
 * record on the IO dispatcher, writing the outcome to the shared flag FCDBData.addRecordSuccess.
 * It then reads that flag on the main thread to choose between putting the record back into the
 * adapter and showing an error, so the two steps must run in this order.
 */
package `in`.co.obtato.feelcom.tools.tasks

import android.content.ContentValues
import android.database.SQLException
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts a deleted completed task back: the same row (same _id) in the database, and the record at
 * its old position in the completed list.
 */
class FCUndoDeleteTaskCoroutine(private val activity: MainActivity, private val listView: RecyclerView, private val adapter: CompletedTasksRecyclerViewAdapter, private val taskPosition: Int, private val restoreItem: FCTaskRecord, private val completedTaskHeader: TextView) {

    suspend fun addTask() {
        addRecordInDB()
        afterAddingRecord()
    }

    private suspend fun addRecordInDB() {
        withContext(Dispatchers.IO) {
            // Every column is put, including _id, so the restored row keeps its old key.
            val cv = ContentValues()
            cv.put("_id", restoreItem.taskID)
            cv.put("category", restoreItem.taskCategory)
            cv.put("task", restoreItem.taskTitle)
            cv.put("note", restoreItem.taskNote)
            cv.put("starred", restoreItem.starred)
            cv.put("duedate", restoreItem.dueDate)
            cv.put("creationdate", restoreItem.creationDate)
            cv.put("allday", restoreItem.allDay)
            cv.put("done", restoreItem.taskDone)
            try {
                val database = DatabaseHandler(activity, "feelcom_tasks_01.sqlite", 0).openDataBase()
                // insert returns -1 on failure, so any other row id counts as success.
                FCDBData.addRecordSuccess = database!!.insert("todo", null, cv) != -1L
                database.close()
            } catch (exception: SQLException) {
                FCDBData.addRecordSuccess = false
                Log.e(javaClass.toString(), "Error while connecting to database")
            }
        }
    }

    private suspend fun afterAddingRecord() {
        withContext(Dispatchers.Main) {
            // The flag was written by addRecordInDB earlier in this same addTask call.
            if (FCDBData.addRecordSuccess) {
                adapter.restoreItem(restoreItem, taskPosition)
                // The restored task is in the completed list, so the header must show even if the
                // list had become empty.
                completedTaskHeader.visibility = View.VISIBLE
                // Scrolls back to the old position so the restored row is in view.
                listView.scrollToPosition(taskPosition)
            } else {
                activity.showErrorSnackBar("Error restoring task.")
            }
        }
    }
}
