package `in`.co.obtato.feelcom.content.checklist

import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WRITES THE DONE STATE OF ONE CHECK LIST ROW, THEN TOASTS IF THE WRITE DID NOT CHANGE EXACTLY ONE
 * ROW.
 */
class CheckListUpdateCoroutine (
    internal val activity: MainActivity,
    private val checkListItemState: String,
    private val checkListItemID: Int
){
    internal suspend fun checkListUpdateAndToast() {
        // UPDATE DATABASE AND GET NUMBER OF AFFECTED ROWS
        val updateStatus = updateCheckList()
        // IF UPDATE FAILES, THEN SHOW ERROR
        showToastMessage(updateStatus)
    }

    private suspend fun updateCheckList() : Int {
        // STAYS 0 IF OPENING OR UPDATING THROWS, WHICH THE TOAST STEP TREATS AS FAILURE.
        var updateProgress = 0

        withContext(Dispatchers.IO) {
            // PREPARE DATABASE
            var db: SQLiteDatabase? = null

            try {
                // OPEN DATABASE
                val dbHandler = DatabaseHandler(activity,"peapp_checklists_ver_02.sqlite",0)
                db = dbHandler.openDataBase()

                // PREPARE VALUES TO UPDATE WITH CHECK LIST ITEM STATE (DONE)
                val values = ContentValues()
                // STATE IS STORED AS THE GIVEN STRING, THE SAME FORM THE DISPLAY READS BACK FROM
                // COLUMN 3.
                values.put("done", checkListItemState)

                // UPDATE CHECK LIST RECORD BY ROW ID
                // AND STORE NUMBER OF AFFECTED ROWS
                updateProgress = db!!.update(
                    "piping_checklists",
                    values,
                    "_id=?",
                    arrayOf(checkListItemID.toString())
                )

            } catch (dbToastMessageError:SQLException) {
                // ASSIGN FALSE TO DBOPERATIONSUCCESS AND LOG ERROR
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(),"Error while connecting to database")
            }

            // CLOSE DATABASE
            db?.close()
        }
        return updateProgress
    }

    private suspend fun showToastMessage (affectedCheckListItem: Int) {
        withContext(Dispatchers.Main) {
            // IF UPDATE FAILES, THEN SHOW ERROR
            if (affectedCheckListItem != 1) {
                // ZERO MEANS NO ROW HAD THIS _ID OR THE UPDATE THREW, AND ONLY ONE CHANGED ROW
                // COUNTS AS SUCCESS.
                activity.fctoast("Error updating check list.")
            }
        }
    }
}
