/*
 * Queries the piping_contents table on a background thread, filtering by type or by subject
 * according to FCMainData.currentType. On the UI thread it copies the rows into
 * SimpleTitleListItem objects and binds them to listView through SimpleTitlesListAdapter. It then
 * restores the saved scroll position and installs a click handler. The handler records the chosen
 * row in FCMainData and FCDeepLinksData, then opens either a pro-feature web view or the row's own
 * fragment. The database is opened in doInBackground and closed in onPostExecute, so the field
 * carries the connection between the two threads. A null cursor leads to a database error fragment
 * instead.
 */
package `in`.co.obtato.feelcom.mainframe.simpletitleslist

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

class AsyncSimpleTitlesListLoad(private val activity: MainActivity, private val listView: ListView) : AsyncTask<Void, Void, Cursor?>()
{
    /**
     * Kept as a field so that onPostExecute can close the connection after reading the cursor.
     */
    private var database : SQLiteDatabase ?= null
    /**
     * Filled in cursor order and shared with the adapter. The click handler indexes it by list
     * position, so both must keep the same order.
     */
    private val simpleTitleListItems = ArrayList<SimpleTitleListItem>()
    private var simpleTitlesListAdapter: SimpleTitlesListAdapter ?= null

    /**
     * Returns null when an SQLException is caught. onPostExecute treats null as a database
     * failure.
     */
    override fun doInBackground(vararg dummy : Void) : Cursor ?
    {
        var dataCursor : Cursor ?= null

        try {
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()

            // When currentType is "type", rows whose type equals currentMenu are selected.
            // Otherwise rows whose subject equals currentSubject are selected.
            if (FCMainData.currentType == "type")
            {
                dataCursor = database!!.query(false, "piping_contents", arrayOf("_id", "type", "title", "small_icon", "javaclass", "filter", "detail", "deep_link", "pro"), "type=?", arrayOf(FCMainData.currentMenu), null, null, null, null)
            } else
            {
                dataCursor = database!!.query(false, "piping_contents", arrayOf("_id", "type", "title", "small_icon", "javaclass", "filter", "detail", "deep_link", "pro"), "subject=?", arrayOf(FCMainData.currentSubject), null, null, null, null)
            }
        } catch (e: SQLException) {
            // dataCursor stays null here, which routes onPostExecute to the error fragment.
            Log.e(this.javaClass.toString(), "Error while connecting to database")
        }

        return dataCursor
    }

    override fun onPostExecute(dataCursor : Cursor?)
    {
        if (dataCursor != null)
        {
            val dataCursorSize = dataCursor.count

            // With zero rows, the cursor and database are closed and no adapter is set on the
            // list.
            if (dataCursorSize > 0)
            {
                // column: _id
                // column: type
                // column: title
                // column: small_icon
                // column: javaclass
                // column: filter
                // column: detail
                // column: deep_link
                // column: pro

                dataCursor.moveToFirst()

                // The getString indexes follow the projection order, so 1 is type through 8 is
                // pro. Index 0 (_id) is not read.
                for (dataCursorIndex in 0 until dataCursorSize)
                {
                    val simpleTitleListItem = SimpleTitleListItem()

                    simpleTitleListItem.type = dataCursor.getString(1)
                    simpleTitleListItem.title = dataCursor.getString(2)
                    simpleTitleListItem.whiteIcon = dataCursor.getString(3)
                    simpleTitleListItem.targetclass = dataCursor.getString(4)
                    simpleTitleListItem.filter = dataCursor.getString(5)
                    simpleTitleListItem.detail = dataCursor.getString(6)
                    simpleTitleListItem.deepLink = dataCursor.getString(7)
                    simpleTitleListItem.proStatus = dataCursor.getString(8)

                    simpleTitleListItems.add(simpleTitleListItem)

                    // The loop runs count times from the first row, so the cursor never moves past
                    // the last row before it is read.
                    dataCursor.moveToNext()
                }

                // Closing is possible here because the items hold copied strings, not the cursor.
                dataCursor.close()

                if (database != null) {
                    database!!.close()
                }

                simpleTitlesListAdapter = SimpleTitlesListAdapter(activity, simpleTitleListItems)
                listView.adapter = simpleTitlesListAdapter
                // Scrolls back to the first visible row that the click handler saved on an earlier
                // visit.
                listView.setSelection(FCMainData.simpleTitlesFirstVisibleIndex)

                listView.onItemClickListener = object : AdapterView.OnItemClickListener
                {
                    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long)
                    {
                        // Selection details are written to shared objects before the fragment
                        // load, so they are in place when the new fragment is created.
                        FCMainData.currentTitle = simpleTitleListItems[position].title
                        FCMainData.currentFilter = simpleTitleListItems[position].filter
                        FCDeepLinksData.currentDeepLink = simpleTitleListItems[position].deepLink

                        val targetClass = simpleTitleListItems[position].targetclass

                        FCMainData.simpleTitlesIndex = position
                        // Saved for setSelection on the next load of this list.
                        FCMainData.simpleTitlesFirstVisibleIndex = listView.firstVisiblePosition
                        FCMainData.entryPoint = ParentClass.SIMPLETITLES

                        // Pro Version
                        if ((!FreePaid.proVersion) && (simpleTitleListItems[position].proStatus == "yes" ))
                        {
                            // Reached only when the free version is running and the row is flagged
                            // "yes". The page address is built from the deep link with a trailing
                            // slash. The current fragment class is recorded as the parent before
                            // the web view opens.
                            FCHtmlData.internetWebPage = "https://www.app-site.example/" + FCDeepLinksData.currentDeepLink + "/"
                            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass

                            val fCFragmentFunctions = FCFragmentFunctions(activity)
                            fCFragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.html.FCProFeatureWebview")
                        } else
                        {
                            val fCFragmentFunctions = FCFragmentFunctions(activity)
                            // targetclass is relative to "in.co.obtato.", so "feelcom.x.Y" loads
                            // "in.co.obtato.feelcom.x.Y".
                            fCFragmentFunctions.loadFragmentByName("in.co.obtato." + targetClass)
                        }
                    }
                }
            } else
            {
                // Resources are still released when the query matched nothing.
                dataCursor.close()

                if (database != null) {
                    database!!.close()
                }
            }
        } else
        {
            // A null cursor means the database could not be opened or queried.
            val fCFragmentFunctions = FCFragmentFunctions(activity)
            fCFragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
