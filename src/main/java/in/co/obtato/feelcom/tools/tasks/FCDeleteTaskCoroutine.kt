package `in`.co.obtato.feelcom.tools.tasks

import android.database.SQLException
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCDeleteTaskCoroutine(private val activity: MainActivity, private val listView: RecyclerView, private val adapter: CompletedTasksRecyclerViewAdapter, private val taskPosition: Int, private val restoreItem: FCTaskRecord, private val completedTaskHeader: TextView) {

    suspend fun deleteRecord(){
        deleteRecordFromDB()
        afterDeletingRecord()
    }

    private suspend fun deleteRecordFromDB() {
        withContext(Dispatchers.IO) {
            try {
                val dbh = DatabaseHandler(
                    activity,
                    "feelcom_tasks_01.sqlite",
                    0
                )
                val database = dbh.openDataBase()
                val retval = try {
                    // delete returns the number of rows removed. The task ID is bound as the
                    // argument for "_id=?" rather than built into the SQL text.
                    database!!.delete(
                        "todo",
                        "_id=?",
                        arrayOf(restoreItem.taskID.toString())
                    )
                } finally {
                    database?.close()
                }
                // Success needs at least one removed row. A taskID with no matching row returns 0
                // and is treated as a failure.
                FCDBData.deleteRecordSuccess = retval > 0
            } catch (exception: SQLException) {
                FCDBData.deleteRecordSuccess = false
                Log.e(
                    javaClass.toString(),
                    "Error while connecting to database"
                )
            }
        }
    }

    private suspend fun afterDeletingRecord() {
        withContext(Dispatchers.Main) {
            if (FCDBData.deleteRecordSuccess) {
                // The list item is removed only after the database delete has succeeded, so the
                // adapter and the table stay in step.
                adapter.removeItem(taskPosition)
                    val snackbar = Snackbar.make(
                        activity.container as View,
                        "Task Deleted Successfully.",
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.setAction("UNDO") {
                        // Re-insert the deleted task in the background
                        CoroutineScope(Dispatchers.IO).launch {
                            // The undo work runs in a new CoroutineScope that is not tied to the
                            // caller, so it can still run after deleteRecord has returned.
                            val coroutine = FCUndoDeleteTaskCoroutine(
                                activity,
                                listView,
                                adapter,
                                taskPosition,
                                restoreItem,
                                completedTaskHeader
                            )
                            coroutine.addTask()
                        }
                    }
                    snackbar.setActionTextColor(Color.YELLOW)
                    snackbar.show()
            } else {
                // On failure the adapter is left unchanged and the task stays in the list.
                activity.showSnackBar("Unable to delete Record")
            }
        }
    }
}
