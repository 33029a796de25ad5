/*
 * Loads abbreviation rows from a bundled SQLite database into a list view with a live search box.
 * The table is read on the IO dispatcher first, and only then does the code switch to the Main
 * dispatcher to build the adapter. The two steps share the FCDBData.recordsFound flag as well as
 * the returned list, so the read must finish before the GUI step runs. If no records were found,
 * an error fragment is loaded instead.
 */
package `in`.co.obtato.feelcom.content.abbreviations

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ListView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AbbreviationsListLoadCoroutine(val activity: MainActivity,
                                     val abbreviationsListView: ListView,
                                     val searchBox: EditText) {

    internal suspend fun showDataFromSQLDatabaseInGUI() {
        val sqlData: ArrayList<AbbreviationInfo>? = getSQLDataArrayList()
        loadSQLDataArrayListInGUI(sqlData)
    }

    private suspend fun getSQLDataArrayList(): ArrayList<AbbreviationInfo>? {
        val abbreviationsInfoList = ArrayList<AbbreviationInfo>()

        // Reset first, so a result from an earlier load cannot decide what this load shows.
        FCDBData.recordsFound = false

        withContext(Dispatchers.IO) {
            val dbFile = "peapp_abbreviations_ver_01.sqlite"
            //If the name of the database have to changed, just change here
            var db: SQLiteDatabase? = null
            var getData: Cursor? = null
            try {
                db = DatabaseHandler(activity, dbFile, 1).openDataBase()!! //Open the database
                val sqlQuery = "SELECT _id, short, long FROM piping_abbreviations"
                // Column 0 (_id) is never read; the loop takes short from index 1 and long from
                // index 2.
                getData = db.rawQuery(sqlQuery, null)
            } catch (sqlGetData: SQLException) {
                FCDBData.dbOperationSuccess = false
                Log.e(javaClass.toString(), "Error while connecting to database")
            }

            // A null cursor means the query failed, so recordsFound stays false. A cursor with
            // zero rows marks the operation a success but still leaves recordsFound false, and the
            // GUI step treats that the same as a failure.
            if (getData != null) {
                var abbreviationInfo: AbbreviationInfo
                FCDBData.dbOperationSuccess = true
                if (getData.count > 0) {
                    FCDBData.recordsFound = true
                    while (getData.moveToNext()) {
                        abbreviationInfo = AbbreviationInfo()
                        abbreviationInfo.abbreviation = getData.getString(1)
                        abbreviationInfo.fullForm = getData.getString(2)
                        abbreviationsInfoList.add(abbreviationInfo)
                    }
                }
                getData.close()
                db?.close()
            } else {
                FCDBData.recordsFound = false
                db?.close()
            }

            getData?.close()
            db?.close()
        }

        // The list is never null; it is empty when nothing was read, so the GUI step decides on
        // recordsFound.
        return abbreviationsInfoList
    }

    private suspend fun loadSQLDataArrayListInGUI(sqlDataList: ArrayList<AbbreviationInfo>?) {
        withContext(Dispatchers.Main) {
            // Switches to Main because views are touched here.
            if (FCDBData.recordsFound && sqlDataList != null) {
                val adapter = AbbreviationsListAdapter(activity, sqlDataList)
                abbreviationsListView.adapter = adapter
                searchBox.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                        // Each text change re-filters on the whole current text of the search box.
                        adapter.filter.filter(cs)
                    }

                    override fun afterTextChanged(arg0: Editable) {}
                    override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
                })
            } else {
                val fragmentFunctions = FCFragmentFunctions(activity)
                // The error fragment is chosen by its class name string.
                fragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
