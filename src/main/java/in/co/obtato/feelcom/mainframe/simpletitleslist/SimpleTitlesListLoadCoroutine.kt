/*
 * Reads rows from the piping_contents table into SimpleTitleListItem objects, then shows them in
 * the RecyclerView or opens the database error fragment. The database work runs on the IO
 * dispatcher and the view work on the main dispatcher. showSimpleTitlesList runs the two steps in
 * order, so the view is only built once the list is complete. The load step records its outcome in
 * FCDBData.dbOperationSuccess and FCDBData.recordsFound, and the display step reads those flags to
 * choose its branch.
 */
package `in`.co.obtato.feelcom.mainframe.simpletitleslist

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SimpleTitlesListLoadCoroutine(private val activity: MainActivity,
                                    private val recyclerView: RecyclerView) {
    /**
     * Must be called from a coroutine; suspension keeps the read and the display strictly
     * sequential.
     */
    internal suspend fun showSimpleTitlesList() {
        val simpleTitlesList = getSimpleTitlesList()
        loadSimpleTitlesListView(simpleTitlesList)
    }

    /**
     * Builds the list inside the IO block and returns it after that block has finished, so the
     * caller always receives the fully read list. The list is empty when the query fails or
     * matches no rows.
     */
    private suspend fun getSimpleTitlesList(): ArrayList<SimpleTitleListItem> {
        var db: SQLiteDatabase? = null
        var queryData: Cursor? = null
        val simpleTitleList = ArrayList<SimpleTitleListItem>()
        withContext(Dispatchers.IO) {
            try {
                db = DatabaseHandler(activity, "peapp_common_ver_02.sqlite", 1)
                        .openDataBase()
                // Filter by menu type or by subject, depending on the current selection
                if (FCMainData.currentType == "type") {
                    // Selects rows whose type column equals FCMainData.currentMenu; the value is
                    // bound as a selection argument rather than spliced into the SQL.
                    queryData = db!!.query(false, "piping_contents", arrayOf("_id",
                            "type", "title", "small_icon", "javaclass", "filter", "detail",
                            "deep_link", "pro"), "type=?", arrayOf(FCMainData.currentMenu),
                            null, null, null, null, null)
                } else {
                    // Any currentType other than "type" takes this branch and filters by subject
                    // instead.
                    queryData = db!!.query(false, "piping_contents", arrayOf("_id",
                            "type", "title", "small_icon", "javaclass", "filter", "detail",
                            "deep_link", "pro"), "subject=?", arrayOf(FCMainData.currentSubject),
                            null, null, null, null, null)
                }
            } catch (sqlException: SQLException) {
                // Clearing the flag sends the display step to the error fragment. queryData stays
                // null, so the read block below is skipped.
                FCDBData.dbOperationSuccess = false
                db?.close()
                Log.e(javaClass.toString(), "Error while connecting to database")
            }

            if (queryData != null) {
                FCDBData.dbOperationSuccess = true
                val dataSize = queryData!!.count
                // A zero count sets recordsFound to false, which also leads to the error fragment
                // even though the query itself succeeded.
                if (dataSize > 0) {
                    FCDBData.recordsFound = true
                    queryData!!.moveToFirst()
                    // Reads exactly count rows after moveToFirst. Column indexes follow the
                    // projection order: 1 type, 2 title, 3 small_icon, 4 javaclass, 5 filter, 6
                    // detail, 7 deep_link, 8 pro; _id at 0 is not read.
                    for (i in 0 until dataSize) {
                        val simpleTitleListItem = SimpleTitleListItem()
                        val type = queryData!!.getString(1)
                        simpleTitleListItem.type = type
                        val title = queryData!!.getString(2)
                        simpleTitleListItem.title = title
                        val icon = queryData!!.getString(3)
                        simpleTitleListItem.whiteIcon = icon
                        val targetClass = queryData!!.getString(4)
                        simpleTitleListItem.targetclass = targetClass
                        val filter = queryData!!.getString(5)
                        simpleTitleListItem.filter = filter
                        val detail = queryData!!.getString(6)
                        simpleTitleListItem.detail = detail
                        val deeplink = queryData!!.getString(7)
                        simpleTitleListItem.deepLink = deeplink
                        val pro = queryData!!.getString(8)
                        simpleTitleListItem.proStatus = pro
                        simpleTitleList.add(simpleTitleListItem)
                        queryData!!.moveToNext()
                    }
                    // The cursor is closed before its database on both the filled and the empty
                    // path.
                    queryData!!.close()
                    db?.close()
                } else {
                    FCDBData.recordsFound = false
                    queryData!!.close()
                    db?.close()
                }
            }
        }
        return simpleTitleList
    }

    private suspend fun loadSimpleTitlesListView(simpleTitlesList: ArrayList<SimpleTitleListItem>) {
        withContext(Dispatchers.Main) {
            // Both flags must be true; for example, a successful query with zero rows still shows
            // the error fragment.
            if (FCDBData.dbOperationSuccess && FCDBData.recordsFound) {
                val adapter = SimpleTitlesRecyclerViewAdapter(simpleTitlesList, activity, recyclerView)
                val layoutManager = LinearLayoutManager(activity)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = adapter
                // Restores the first visible row that the adapter saved when an item was tapped,
                // so returning to the list keeps its scroll position.
                recyclerView.layoutManager?.scrollToPosition(SimpleTitlesListData.simpleTitlesFirstVisibleIndex)
            } else {
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
