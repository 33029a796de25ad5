/*
 * Applies a set of column changes to one task row and reports the outcome. updateTask runs the
 * update on the IO dispatcher and stores whether any row changed in the shared flag
 * FCDBData.updateRecordSuccess. Then, on the main thread, it shows an error, or for a full edit
 * confirms and reloads the pending tasks screen.
 */
package `in`.co.obtato.feelcom.tools.tasks

import android.content.ContentValues
import android.database.SQLException
import android.util.Log
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes cv into the task taskID. operation "Task Update" (the edit screen) goes back to the
 * list; "done" and "starred" changes are already shown by the list.
 */
class FCUpdateTaskCoroutine(private val activity: MainActivity, private val cv: ContentValues, private val taskID: Int, private val operation: String) {

    suspend fun updateTask() {
        updateRecordInDB()
        afterUpdatingRecord()
    }

    private suspend fun updateRecordInDB() {
        withContext(Dispatchers.IO) {
            try {
                val database = DatabaseHandler(activity, "feelcom_tasks_01.sqlite", 0).openDataBase()
                // update returns the number of rows changed; 0 means no row has this _id, which
                // counts as failure.
                val retval = database!!.update("todo", cv, "_id=?", arrayOf(taskID.toString()))
                FCDBData.updateRecordSuccess = retval > 0
                database.close()
            } catch (exception: SQLException) {
                FCDBData.updateRecordSuccess = false
                Log.e(javaClass.toString(), "Error while connecting to database")
            }
        }
    }

    private suspend fun afterUpdatingRecord() {
        withContext(Dispatchers.Main) {
            // Only the Task Update operation confirms and navigates; any other operation that
            // succeeds shows nothing here.
            if (!FCDBData.updateRecordSuccess) {
                activity.showErrorSnackBar("Error updating task.")
            } else if (operation == "Task Update") {
                activity.showSnackBar("Task updated successfully")
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.tasks.FCPendingTasksFragment")
            }
        }
    }
}
