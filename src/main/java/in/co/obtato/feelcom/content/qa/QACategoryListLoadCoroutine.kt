/*
 * Reads Q&A category rows for the current menu from a local SQLite database on the IO dispatcher,
 * then on the main thread either binds them to a ListView or shows a database error screen.
 * showQACategoryList runs the two steps in order. getQACategoryList fills a list and sets shared
 * flags in FCDBData, and loadQACategoryListView reads the recordsFound flag to pick its branch.
 * Clicking a row copies that row's fields into shared FCMainData and FCDeepLinksData state before
 * opening the Q&A list fragment.
 */
package `in`.co.obtato.feelcom.content.qa

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QACategoryListLoadCoroutine(private val activity: MainActivity, private val qaCategoryListView: ListView) {

    internal suspend fun showQACategoryList() {
        val qaCategoryList = getQACategoryList()
        loadQACategoryListView(qaCategoryList)
    }

    /**
     * Returns an empty list when the query fails or matches no rows; the caller tells these apart
     * only through the FCDBData flags, not through the return value.
     */
    private suspend fun getQACategoryList(): ArrayList<QACategoryInfo> {
        val qaCategoryList = ArrayList<QACategoryInfo>()
        withContext(Dispatchers.IO) {
            var cursor: Cursor? = null
            var dbAccess: SQLiteDatabase? = null
            try {
                val databaseHandler = DatabaseHandler(activity, "peapp_common_ver_02.sqlite", 1)
                dbAccess = databaseHandler.openDataBase()
                // Selects rows whose type equals the current menu; _id sits at index 0 but is
                // never read, so indices 1 to 3 below are title, filter and deep_link.
                cursor = dbAccess!!.query(false, "piping_contents", arrayOf("_id", "title",
                        "filter", "deep_link"), "type=?",
                        arrayOf(FCMainData.currentMenu), null, null, null, null, null)
            } catch (exception: SQLException) {
                FCDBData.dbOperationSuccess = false
                FCDBData.recordsFound = false
                dbAccess?.close()
                Log.e(javaClass.toString(), "Error while connecting to database")
            }
            // A null cursor means the query threw, so the flags set in the catch block stay as
            // they are.
            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                val recordCount = cursor.count
                if (recordCount > 0) {
                    FCDBData.recordsFound = true
                    cursor.moveToFirst()
                    // moveToFirst before the loop and moveToNext after each read walk exactly
                    // recordCount rows; with 3 rows, the reads happen at positions 0, 1 and 2.
                    for (i in 0 until recordCount) {
                        val info = QACategoryInfo()
                        info.title = cursor.getString(1)
                        info.filter = cursor.getString(2)
                        info.deepLink = cursor.getString(3)
                        qaCategoryList.add(info)
                        cursor.moveToNext()
                    }
                    cursor.close()
                    dbAccess?.close()
                } else {
                    FCDBData.recordsFound = false
                    cursor.close()
                    dbAccess?.close()
                }
            }
        }
        return qaCategoryList
    }

    private suspend fun loadQACategoryListView(qaCategoryList: ArrayList<QACategoryInfo>) {
        withContext(Dispatchers.Main) {
            // recordsFound was set by getQACategoryList, so this branch depends on that method
            // having run first.
            if (FCDBData.recordsFound && qaCategoryList != null) {
                val qaCategoryListAdapter = QACategoryListAdapter(activity, qaCategoryList)
                qaCategoryListView.adapter = qaCategoryListAdapter
                // The clicked position is used as an index into the same list handed to the
                // adapter.
                qaCategoryListView.onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
                    FCMainData.currentCategory = qaCategoryList[position].title
                    FCMainData.currentTitle = qaCategoryList[position].title
                    FCMainData.currentFilter = qaCategoryList[position].filter
                    FCDeepLinksData.currentDeepLink = qaCategoryList[position].deepLink
                    // Marks the Q&A category list as the entry point
                    FCMainData.entryPoint = 8
                    val fragmentFunctions = FCFragmentFunctions(activity)
                    fragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.content.qa.FCQARecyclerViewFragment")
                }
            } else {
                // Reached when the query failed or matched no rows.
                val fragmentFunctions = FCFragmentFunctions(activity)
                fragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
