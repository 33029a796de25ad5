/*
 * Reads the rows of the piping_contents table that match the current menu and shows them in the
 * given RecyclerView. showMainTitlesList runs two steps in a fixed order: a query on the IO
 * dispatcher that fills a list of MainTitlesListItem, then the view work on the Main dispatcher.
 * The steps share the returned list and the FCDBData flags dbOperationSuccess and recordsFound.
 * The load step sets those flags, and the display step reads them to choose between the list and
 * the error fragment. Both steps suspend, so the caller must start showMainTitlesList from a
 * coroutine.
 */
package `in`.co.obtato.feelcom.mainframe.maintitleslist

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

/**
 * The activity serves as the database context and as the host for fragments, and the RecyclerView
 * receives the built list.
 */
class MainTitlesListLoadCoroutine(val activity: MainActivity, val recyclerView: RecyclerView) {

    /**
     * withContext returns only after its block ends, so the list is fully built before any view is
     * touched.
     */
    internal suspend fun showMainTitlesList(){
        val mainTitlesList = getMainTitlesList()
        loadMainTitlesListView(mainTitlesList)
    }

    // Get table records
    private suspend fun getMainTitlesList(): ArrayList<MainTitlesListItem> {
        // The list is created outside the IO block so that it outlives that block. It stays empty
        // if the query fails or finds no rows.
        val mainTitlesList = ArrayList<MainTitlesListItem>()
        withContext(Dispatchers.IO) {
            var db: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                var fcSQLiteHelper =
                    DatabaseHandler(activity, "peapp_common_ver_02.sqlite", 1)
                db = fcSQLiteHelper.openDataBase()
                // When currentType is exactly "type", rows are matched on the type column; any
                // other value matches on subject. Both branches bind currentMenu as the single
                // argument and set no ordering.
                if (FCMainData.currentType =="type") {
                    cursor = db!!.query(false, "piping_contents",
                        arrayOf("_id", "title", "icon_folder", "javaclass", "filter", "detail", "deep_link", "ext", "pro"),
                        "type=?", arrayOf(FCMainData.currentMenu), null, null, null, null, null)
                }
                else {
                    cursor = db!!.query(false, "piping_contents",
                        arrayOf("_id", "title", "icon_folder", "javaclass", "filter", "detail", "deep_link", "ext", "pro"),
                        "subject=?", arrayOf(FCMainData.currentMenu), null, null, null, null, null)
                }
            } catch (e: SQLException) {
                // After a query error the cursor is still null, so the reading block below is
                // skipped and the display step sees this false flag.
                FCDBData.dbOperationSuccess = false
                db?.close()
                Log.e(javaClass.toString(), "Error while connecting to database")
            }
            if (cursor != null) {
                // A non-null cursor counts as success even when it holds zero rows. The row count
                // decides recordsFound separately.
                FCDBData.dbOperationSuccess = true
                val numRows = cursor.count
                if (numRows > 0) {
                    FCDBData.recordsFound = true
                    // With 3 matching rows, the loop reads rows 0, 1 and 2 in turn, advancing once
                    // per pass from the first row.
                    cursor.moveToFirst()
                    // Column indexes follow the projection order of the query
                    for (i in 0 until numRows) {
                        val mainTitlesListItem = MainTitlesListItem()
                        // Index 0 (_id) is fetched but never read. The item fields start at index
                        // 1 for title and run through index 8 for pro.
                        mainTitlesListItem.title = cursor.getString(1)
                        mainTitlesListItem.iconFolder = cursor.getString(2)
                        mainTitlesListItem.javaclass = cursor.getString(3)
                        mainTitlesListItem.filter = cursor.getString(4)
                        mainTitlesListItem.detail = cursor.getString(5)
                        mainTitlesListItem.deepLink = cursor.getString(6)
                        mainTitlesListItem.iconExtension = cursor.getString(7)
                        mainTitlesListItem.proStatus = cursor.getString(8)
                        mainTitlesList.add(mainTitlesListItem)
                        cursor.moveToNext()
                    }
                    // The cursor is closed only after every row has been copied into items.
                    cursor.close()
                    db?.close()
                }
                else{
                    FCDBData.recordsFound = false
                    cursor.close()
                    db?.close()
                }
            }
        }
        return mainTitlesList
    }

    // call adapter
    private suspend fun loadMainTitlesListView(mainTitlesList: ArrayList<MainTitlesListItem>) {
        withContext(Dispatchers.Main) {
            // Both flags must be true to show the list. With zero rows recordsFound is false, so
            // the error fragment appears instead of an empty list.
            if (FCDBData.dbOperationSuccess && FCDBData.recordsFound) {

                // adapter
                val mainTitlesRecyclerViewAdapter = MainTitlesRecyclerViewAdapter(mainTitlesList, activity, recyclerView)

                // layout manager
                val linearLayoutManager = LinearLayoutManager(activity)

                // load recycler view
                recyclerView.layoutManager = linearLayoutManager
                recyclerView.adapter = mainTitlesRecyclerViewAdapter
                // Restores the first visible position that the adapter's click handler saved, so
                // the list reopens where the user left it.
                recyclerView.layoutManager?.scrollToPosition(FCMainTitlesData.mainTitlesFirstVisibleIndex)

            } else {
                //Load no data fragment
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }

}
