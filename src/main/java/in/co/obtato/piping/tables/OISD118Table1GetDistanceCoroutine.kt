/*
 * Looks up one cell of the oisd118table1 table, reading the column named by toBlockTag in the row
 * whose Block equals fromBlockTag, and shows the result to the user. showDataFromSQLDatabaseInGUI
 * runs the query on the IO dispatcher into a list, then switches to the Main dispatcher to display
 * it. The FCDBData flags recordsFound and dbOperationSuccess carry the query outcome from the
 * first step to the second, so the two must run in that order. A numeric cell becomes a distance
 * dialog, any other value is handed to OISD118Table1FetchNoteCoroutine, and no record loads an
 * error fragment.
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
import `in`.co.obtato.feelcom.support.validation.FCValidationFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OISD118Table1GetDistanceCoroutine(private val activity: MainActivity, private val fromBlockTag: String, private val toBlockTag: String, private val fromBlockName: String, private val toBlockName: String) {

    //****************************  LOAD DATA FROM SQL DATABASE TO GUI  ****************************//

    internal suspend fun showDataFromSQLDatabaseInGUI() {
        val sqlDataArrayList = getSQLDataArrayList()
        loadSQLDataArrayListInGUI(sqlDataArrayList)
    }

    //****************************  GET SQL DATA INTO ARRAYLIST FROM DATABASE  ****************************//

    private suspend fun getSQLDataArrayList(): ArrayList<String> {
        // Reset first so a true value left by an earlier lookup cannot reach the GUI step when
        // this query fails or matches nothing.
        FCDBData.apply { recordsFound = false }
        val sqlDataArrayList = ArrayList<String>()

        //Create coroutine to get database data and populate in arraylist
        withContext(Dispatchers.IO) {
            //Initialization
            var database: SQLiteDatabase? = null
            var result: Cursor? = null

            //Open database
            try {
                database = DatabaseHandler(activity, "piping_tables_ver_02.sqlite", 1).openDataBase()
                // The column comes from toBlockTag, while fromBlockTag is bound as a selection
                // argument. For example, fromBlockTag "A" and toBlockTag "B" read column B where
                // Block = 'A'.
                result = database!!.query(false, "oisd118table1", arrayOf(toBlockTag), "Block=?", arrayOf(fromBlockTag), null, null, null, null, null)
            } catch (e: SQLException) {
                // When the query throws, result stays null, so the else branch below marks no
                // records found.
                FCDBData.apply { dbOperationSuccess = false }
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            //Populate arraylist with data
            if (result != null) {
                FCDBData.apply { dbOperationSuccess = true }
                if (result.count > 0) {
                    FCDBData.apply { recordsFound = true }
                    result.moveToFirst()
                    // Only the first matching row is read, so the list holds at most one value.
                    sqlDataArrayList.add(result.getString(0))
                }
                //Close cursor and database
                result.close()
                database?.close()
            } else {
                FCDBData.apply { recordsFound = false }
                database?.close()
            }
            result?.close()
            database?.close()
        }
        return sqlDataArrayList
    }

    //****************************  LOAD ARRAYLIST INTO GUI  ****************************//

    private suspend fun loadSQLDataArrayListInGUI(sqlDataList: ArrayList<String>) {
        //Create coroutine to load database data into gui
        withContext(Dispatchers.Main) {
            // Within this flow recordsFound is set true only alongside adding an element, so index
            // 0 exists whenever this check passes.
            if (FCDBData.recordsFound && sqlDataList != null) {
                // A numeric cell such as "30" is shown as "30 Meters". Any other value is treated
                // as a note code and looked up separately.
                if (FCValidationFunctions.isNumeric(sqlDataList[0])) {
                    //Set results in gui
                    val distance = sqlDataList[0] + " Meters"
                    val fromBlock = "From : " + fromBlockName
                    val toBlock = "To : " + toBlockName
                    FCDialogBoxFunctions(activity).threeLineResultDialog("OISD 118 Table 1", "Interdistance Between Units", "", distance, fromBlock, toBlock)
                } else {
                    //Result is not numeric i.e. we got a note code. Pass it to oisd 118 table 1 note coroutine to get results
                    CoroutineScope(Dispatchers.IO).launch { OISD118Table1FetchNoteCoroutine(activity, sqlDataList[0], fromBlockName, toBlockName).showDataFromSQLDatabaseInGUI() }
                }
            } else {
                // Reached when the query failed or no row matched, so no dialog is shown.
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment") //Load DB error fragment
            }
        }
    }

}
