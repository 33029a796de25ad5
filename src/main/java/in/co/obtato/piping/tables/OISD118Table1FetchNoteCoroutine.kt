/*
 * Looks up the OISD 118 Table 1 note whose Tag equals the given distance string and shows it in a
 * three-line dialog with the from and to block names. showDataFromSQLDatabaseInGUI queries on the
 * IO dispatcher, then switches to Main for the UI. Besides the returned list, both steps share the
 * FCDBData.recordsFound flag, so the fetch must finish before the display reads it. If no row
 * matches or the query throws, an error fragment is loaded instead.
 */
package `in`.co.obtato.piping.tables

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OISD118Table1FetchNoteCoroutine(val activity: MainActivity, private val distanceString: String, val fromBlockName: String, val toBlockName: String) {
    internal suspend fun showDataFromSQLDatabaseInGUI() {
        val list = getSQLDataArrayList()
        loadSQLDataArrayListInGUI(list)
    }

    private suspend fun getSQLDataArrayList(): ArrayList<String> {
        // Cleared first so a true left by an earlier lookup cannot make the display step read an
        // empty list.
        FCDBData.recordsFound = false
        val sqlArrayList = ArrayList<String>()

        withContext(Dispatchers.IO) {
            var cursor: Cursor? = null
            var db: SQLiteDatabase? = null

            try {
                db = DatabaseHandler(activity, "piping_tables_ver_02.sqlite", 1).openDataBase()

                cursor = db!!.query(false, "oisd118table1notes", arrayOf("Description"), "Tag=?", arrayOf(distanceString), null, null, null, null, null)

            } catch (se: SQLException) {
                // A failed open or query leaves cursor null, which leads to the else branch and
                // then to the error fragment.
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                // Only the first matching row's Description is kept, so duplicate tags show a
                // single note.
                if (cursor.count > 0) {
                    FCDBData.recordsFound = true
                    cursor.moveToFirst()
                    sqlArrayList.add(cursor.getString(0))
                }
                cursor.close()
                db?.close()
            } else {
                FCDBData.recordsFound = false
                if (db != null)
                    db!!.close()
            }

            if (cursor != null)
                cursor.close()
            if (db != null)
                db!!.close()
        }
        return sqlArrayList
    }

    private suspend fun loadSQLDataArrayListInGUI(sqlDataList: ArrayList<String>) {
        withContext(Dispatchers.Main) {
            if (FCDBData.recordsFound) {
                // recordsFound is set true only together with adding this row, so index 0 exists
                // here.
                val note = sqlDataList[0]
                val from = "From : $fromBlockName"
                val to = "To : $toBlockName"
                FCDialogBoxFunctions(activity).threeLineResultDialog("OISD 118 Table 1", "Interdistance Between Units", "", note, from, to)
            } else {
                val fcFragmentFunctions = FCFragmentFunctions(activity)
                fcFragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
