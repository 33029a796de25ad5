/*
 * Loads the titles that belong to the currently selected menu from piping_contents on a background
 * thread and lists them. The query is driven by FCMainData.currentType and currentMenu, which the
 * front-grid click handler sets. onPostExecute copies the rows into MainTitlesListItem objects,
 * closes the resources and attaches the adapter. It also restores the list to its saved scroll
 * position. A click saves the chosen row and the scroll state into FCMainData. It then opens
 * either a pro-feature web page, for pro-only rows in the free build, or the fragment named by the
 * row's javaclass.
 */
package `in`.co.obtato.feelcom.mainframe.maintitleslist

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.ParentClass
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

/**
 * Project : FeeLCOM
 * Description : class loads the titles of the current menu into the main titles list.
 */
class AsyncMainTitlesListLoad : AsyncTask<Void, Void, Cursor?> {
    private var listView: ListView
    private var activity: MainActivity
    private lateinit var mainTitlesListAdapter: MainTitlesListAdapter
    /**
     * Filled in onPostExecute and indexed by click position, so its order must match the adapter
     * built from it.
     */
    private val titleListItems: ArrayList<MainTitlesListItem> = ArrayList<MainTitlesListItem>()
    /**
     * Left open after doInBackground because the returned cursor reads from it; it is closed in
     * onPostExecute.
     */
    private var database: SQLiteDatabase? = null

    constructor(activity: MainActivity, listView: ListView) : super(){
        this.activity = activity
        this.listView = listView
    }

    override fun doInBackground(vararg params: Void?): Cursor? {
        var dataCursor: Cursor? = null
        try {
            val databaseHandler = DatabaseHandler(activity, "piping_common_15.sqlite")
            database = databaseHandler.openDataBase()
            val columns = arrayOf(
                    "_id",
                    "title",
                    "icon_folder",
                    "javaclass",
                    "filter",
                    "detail",
                    "deep_link",
                    "ext",
                    "pro")
            // The menu type chooses the filter column. If currentType equals "type", rows whose
            // type column matches currentMenu are selected; for any other value, the subject
            // column is matched instead. For example, a currentType of "type" and a currentMenu of
            // "X" select rows where type equals "X". currentMenu is passed as a bound argument,
            // not joined into the SQL.
            if (FCMainData.currentType == "type") {
                dataCursor = database!!.query(false, "piping_contents", columns, "type=?", arrayOf(FCMainData.currentMenu), null, null, null, null, null)
            } else {
                dataCursor = database!!.query(false, "piping_contents", columns, "subject=?", arrayOf(FCMainData.currentMenu), null, null, null, null, null)
            }
        } catch (excep: SQLException) {
            // dataCursor stays null here, so onPostExecute shows the database error fragment.
            Log.e(javaClass.toString(), "Database Error Occured")
        }
        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            val rowCount = dataCursor.count
            if (rowCount > 0) {
                dataCursor.moveToFirst()
                for (counter in 0 until rowCount) {
                    val titlesListItem = MainTitlesListItem()
                    // Indexes follow the columns array. Index 0, _id, is queried but not copied
                    // into the item.
                    titlesListItem.title = dataCursor.getString(1)
                    titlesListItem.iconFolder = dataCursor.getString(2)
                    titlesListItem.javaclass = dataCursor.getString(3)
                    titlesListItem.filter = dataCursor.getString(4)
                    titlesListItem.detail = dataCursor.getString(5)
                    titlesListItem.deepLink = dataCursor.getString(6)
                    titlesListItem.iconExtension = dataCursor.getString(7)
                    titlesListItem.proStatus = dataCursor.getString(8)
                    titleListItems.add(titlesListItem)
                    dataCursor.moveToNext()
                }
                dataCursor.close()
                database?.close()
                mainTitlesListAdapter = MainTitlesListAdapter(activity, titleListItems)
                listView.adapter = mainTitlesListAdapter
                // Restores the first visible row saved by the last click, so returning to this
                // list keeps the earlier scroll position.
                listView.setSelection(FCMainData.mainTitlesFirstVisibleIndex)
                listView.onItemClickListener = object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        FCMainData.currentTitle = titleListItems[position].title
                        FCMainData.currentFilter = titleListItems[position].filter
                        FCDeepLinksData.currentDeepLink = titleListItems[position].deepLink
                        val javaclass = titleListItems[position].javaclass
                        // The click position and the first visible row are saved so a later load
                        // can restore the scroll position.
                        FCMainData.mainTitlesIndex = position
                        FCMainData.mainTitlesFirstVisibleIndex = listView.firstVisiblePosition
                        // Records that the next screen was reached from this titles list.
                        FCMainData.entryPoint = ParentClass.MAINTITLES
                        // The web-view path is taken only when the build is free and proStatus is
                        // exactly "yes"; otherwise the row's own fragment is opened. The current
                        // fragment class is stored as the parent before the switch.
                        if(!FreePaid.proVersion && titleListItems[position].proStatus == "yes") {
                            // The page address is a fixed site root, followed by the row's deep
                            // link and a trailing slash.
                            FCHtmlData.internetWebPage = "https://www.reference-site.example/" + FCDeepLinksData.currentDeepLink + "/"
                            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
                            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.html.FCProFeatureWebview")
                        }else{
                            // javaclass holds the fragment class name below the "in.co.obtato."
                            // package prefix.
                            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato." + javaclass)
                        }
                    }
                }
            } else {
                // An empty result only closes the cursor and database. No adapter is attached and
                // no message is shown.
                dataCursor.close()
                database?.close()
            }
        } else {
            // A null cursor means the query failed, so the database error fragment replaces the
            // list.
            val fcFragmentFunctions = FCFragmentFunctions(activity)
            fcFragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }

    }
}
