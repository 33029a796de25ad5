package `in`.co.obtato.feelcom.tools.tasks

import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("NAME_SHADOWING")
class FCAddNewTaskCoroutine(private val activity: MainActivity, private val cv: ContentValues) {

    suspend fun addTask(){
        addRecordInDB()
        afterAddingRecord()
    }

    private suspend fun addRecordInDB() {
        withContext(Dispatchers.IO) {
            try {
                val dbh = DatabaseHandler(
                    activity,
                    "feelcom_tasks_01.sqlite",
                    0
                )
                val database: SQLiteDatabase? = dbh.openDataBase()
                val retval = try {
                    // insert returns the new row ID, or -1 when it fails. The finally block closes
                    // the database even if insert throws.
                    database!!.insert("todo", null, cv)
                } finally {
                    database?.close()
                }

                // A returned row ID of -1 marks failure; any other value counts as success.
                FCDBData.addRecordSuccess = retval != -1L

            } catch (exception: SQLException) {
                FCDBData.addRecordSuccess = false
                Log.e(
                    javaClass.toString(),
                    "Error while connecting to database"
                )
            }
        }
    }

    private suspend fun afterAddingRecord() {
        withContext(Dispatchers.Main) {
            if (FCDBData.addRecordSuccess) {
                activity.showSnackBar("New Task added successfully")
                // The pending-tasks fragment is loaded only after a successful insert, so the new
                // task is already in the table when that list is shown.
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.tasks.FCPendingTasksFragment")
            } else {
                activity.showErrorSnackBar("Error adding task.")
            }
        }
    }
}
