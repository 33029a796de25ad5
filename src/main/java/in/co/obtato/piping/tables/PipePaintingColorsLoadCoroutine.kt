/*
 * Reads pipe colour-code rows for the current category from a bundled SQLite database and shows
 * their fluid names in a spinner. The entry point first queries on the IO dispatcher, appending
 * each row's fluid, ground colour and two band colours to four caller-supplied lists. It then
 * switches to the main dispatcher to update the GUI. The two steps communicate through
 * FCDBData.recordsFound, which the query step sets and the GUI step reads, so they must run in
 * that order.
 */
package `in`.co.obtato.piping.tables

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.widget.Spinner
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PipePaintingColorsLoadCoroutine(private val activity: MainActivity,
                                      private val fluidList: ArrayList<String>,
                                      private val groundColorList: ArrayList<String>,
                                      private val firstColorList: ArrayList<String>,
                                      private val secondColorList: ArrayList<String>,
                                      private val fluidSpinner: Spinner) {

    /**
     * Each call appends to the same lists, since they are never cleared here.
     */
    internal suspend fun showDataFromSQLDatabaseInGUI(){
        getSQLDataArrayList()
        loadSQLDataArrayListInGUI()
    }

    private suspend fun getSQLDataArrayList(){
        // Resets the flag before querying so a true value from an earlier run cannot survive a
        // failed query.
        FCDBData.recordsFound = false
        withContext(Dispatchers.IO) {
            var db: SQLiteDatabase? = null
            var cursor: Cursor?
            try {
                // Only rows whose category equals FCMainData.currentTitle are returned.
                val dbHandler = DatabaseHandler(activity, "piping_tables_ver_02.sqlite", 1)
                // Open database
                db = dbHandler.openDataBase()
                // Run query on database
                cursor = db!!.query(false,
                    "pipe_color_codes",
                    arrayOf("_id", "fluid", "ground_color", "first_band", "second_band"),
                    "category=?", arrayOf(FCMainData.currentTitle),
                    null, null, null, null, null)
            } catch (e: SQLException) {
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
                // A null cursor sends control to the branch below that marks no records found.
                cursor = null
            }

            if (cursor != null) {
                // Success is set even when the query returns zero rows, so it differs from
                // recordsFound.
                FCDBData.dbOperationSuccess = true
                // if cursor not null and has at least 1 record, store data in class array list,
                val recordLength = cursor.count
                if (recordLength > 0) {
                    FCDBData.recordsFound = true
                    cursor.moveToFirst()
                    // Entries at one index in all four lists come from the same row; with 3 rows
                    // each list grows by 3. Column 0 (_id) is skipped.
                    for (idx in 0 until recordLength) {
                        fluidList.add(cursor.getString(1)) // fluid
                        groundColorList.add(cursor.getString(2))
                        firstColorList.add(cursor.getString(3))
                        secondColorList.add(cursor.getString(4))
                        cursor.moveToNext() // Move to next record in cursor
                    }
                }
                cursor.close()
                db?.close()

            } else {
                FCDBData.recordsFound = false
                db?.close()
            }

            if (cursor != null) {
                cursor.close()
            }
            if (db != null) {
                db.close()
            }
        }
    }

    private suspend fun loadSQLDataArrayListInGUI(){

        withContext(Dispatchers.Main){
            // If records were found then load data arrayList in GUI
            if (FCDBData.recordsFound) {
                FCSpinnerFunctions(activity).loadSpinnerWithArrayList(fluidSpinner,fluidList)
                PipingTablesData.fluidSpinnerLoaded = true
            } else {
                PipingTablesData.fluidSpinnerLoaded = false
                // Loaded both when the query fails and when it matches no rows.
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
