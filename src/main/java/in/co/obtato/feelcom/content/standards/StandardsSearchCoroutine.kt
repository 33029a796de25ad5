/*
 * Loads the list of piping standards from a bundled SQLite database and shows it in a searchable
 * list. showStandardsSearchList is the entry point: it first fetches rows on the IO dispatcher,
 * then builds the adapter on the main thread. The fetch and the display step share state through
 * FCDBData.dbOperationSuccess, which the fetch sets and the entry point reads afterwards. When
 * that flag is false, the error fragment takes the place of the list.
 */
package `in`.co.obtato.feelcom.content.standards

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

class StandardsSearchCoroutine (
    private val activity: MainActivity,
    private val standardsSearchListView: ListView,
    private val standardsSearchBox: EditText) {

    /**
     * The fetch must finish first because it sets the shared flag read here; on failure null is
     * passed so the error fragment shows instead of an empty list.
     */
    internal suspend fun showStandardsSearchList() {
        val standardsInfoList = getStandardsInfoList()
        loadStandardsInfoListView(if (FCDBData.dbOperationSuccess) standardsInfoList else null)
    }

    /**
     * Runs the query on the IO dispatcher and returns the collected rows; if opening or querying
     * throws SQLException, the list comes back empty and the flag is set false.
     */
    private suspend fun getStandardsInfoList(): ArrayList<StandardInfo> {
        val standardsInfoList = ArrayList<StandardInfo>()
        withContext(Dispatchers.IO) {
            var database: SQLiteDatabase? = null
            var cursor: Cursor? = null
            var col1: String
            var col2: String
            var col3: String
            var webLink: String
            try {
                val databaseHelper = DatabaseHandler(
                    activity, "peapp_standards_ver_01.sqlite",
                    1
                )
                // Fetch list of standards from the database and store into an arrayList
                database = databaseHelper.openDataBase()
                // Selects every row with no selection, grouping or ordering, so rows arrive in
                // whatever order the table yields.
                cursor = database!!.query(
                    false,
                    "piping_standards",
                    arrayOf("_id", "standard_category", "standard_number",
                        "standard_title", "web_link"),
                    null, null, null, null, null, null, null
                )
            } catch (sqlException: SQLException) {
                FCDBData.dbOperationSuccess = false
                Log.e(
                    javaClass.toString(),
                    "Error while connecting to database"
                )
            }
            // A null cursor means the query never completed; the flag is set true only here, so a
            // null cursor without an exception leaves the flag's earlier value in place.
            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                while (cursor.moveToNext()) {
                    // Columns are read by position in the projection: index 0 (_id) is skipped,
                    // and 1 to 4 map to category, number, title and web link.
                    col1 = cursor.getString(1)
                    col2 = cursor.getString(2)
                    col3 = cursor.getString(3)
                    webLink = cursor.getString(4)
                    val standardsInfo = StandardInfo()
                    standardsInfo.category = col1
                    standardsInfo.number = col2
                    standardsInfo.title =
                        col3
                    standardsInfo.webLink = webLink
                    standardsInfoList.add(standardsInfo)
                }
                if (cursor != null) {
                    cursor.close()
                }
                if (database != null) {
                    database.close()
                }
            }
            if (cursor != null) {
                cursor.close()
            }
            if (database != null) {
                database.close()
            }
        }
        return standardsInfoList
    }

    private suspend fun loadStandardsInfoListView(standardsInfoList: ArrayList<StandardInfo>?) {
        // The adapter and listener touch views, so this block must run on the main thread.
        withContext(Dispatchers.Main) {
            if (standardsInfoList != null) {
                val standardsSearchListAdapter = StandardsSearchListAdapter(activity, standardsInfoList)
                standardsSearchListView.adapter = standardsSearchListAdapter

                // On each text change the whole current text goes to the adapter's filter, which
                // narrows the shown rows.
                standardsSearchBox.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                        standardsSearchListAdapter.filter.filter(cs)
                    }

                    override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                    }

                    override fun afterTextChanged(arg0: Editable) {
                    }
                })
            } else {
                // Replace the main layout with the data error fragment
                FCFragmentFunctions(
                    activity
                ).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
