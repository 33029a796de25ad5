package `in`.co.obtato.feelcom.content.standards

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import android.widget.ListView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

/**
 * This class loads the standards of the current title from the database. It's a background task
 * Database is closed and updated to adapter and adapter is set to ListView if data is not null.
 * If data is null, it loads fragment which shows appropriate message to user.
 * It receives two kinds of data as input
 * 1. MainActivity
 * 2. List view
 * */
class AsyncStandardsListLoad(private val activity: MainActivity, private val standardsListView: ListView) : AsyncTask<Void, Void, Cursor>() {
    /**
     * Opened in doInBackground and closed in onPostExecute, after the rows are copied out or when
     * the query failed; stays null if opening threw.
     */
    private var database: SQLiteDatabase? = null
    private lateinit var standardsListAdapter: StandardsListAdapter
    private val standardsInfoList = ArrayList<StandardInfo>()

    @SuppressLint("Recycle")
    override fun doInBackground(vararg v: Void): Cursor? {
        var dataCursor: Cursor? = null
        /* Performing background data loading here*/
        try {
            /* Connecting to Database */
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            // onPostExecute reads columns by position (1 number, 2 title, 3 web_link), so this
            // array order must not change. Rows are limited to the category in
            // FCMainData.currentTitle as it is when the task runs.
            dataCursor = database!!.query(false, "piping_standards", arrayOf("_id", "standard_number", "standard_title", "web_link"), "standard_category=?", arrayOf(FCMainData.currentTitle), null, null, null, null, null)
        } catch (e: SQLException) {
            Log.e(javaClass.toString(), "Error while connecting to database")
        }

        // Null means the open or the query failed, and onPostExecute shows the error fragment for
        // it.
        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        /* If database is loaded successfully, datacursor is not null
         *  Closing datacursor and database.
         *  */
        if (dataCursor != null) {
            // A fresh cursor sits before the first row, so moveToNext visits every row; with no
            // rows the list is just left empty.
            while (dataCursor.moveToNext()) {
                val tempInfo = StandardInfo()
                tempInfo.number = dataCursor.getString(1)
                tempInfo.title = dataCursor.getString(2)
                tempInfo.webLink = dataCursor.getString(3)

                standardsInfoList.add(tempInfo)
            }

            /* After loading the query, closing the cursor and the database.*/
            dataCursor.close()
            database?.close()

            standardsListAdapter = StandardsListAdapter(activity, standardsInfoList)
            standardsListView.adapter = standardsListAdapter

            // Restores the position saved by the click handler below, so coming back from the web
            // page keeps the list where it was.
            standardsListView.setSelection(FCStandardsData.standardsListFirstVisibleIndex)

            standardsListView.setOnItemClickListener { _, _, position, _ ->
                FCHtmlData.internetWebPage = standardsInfoList[position].webLink

                // "NA" marks standards without a link; tapping them does nothing.
                if(FCHtmlData.internetWebPage != "NA") {

                    /* Saving position of the item*/
                    FCStandardsData.standardsListIndex = position


                    /* Saving parent class name for web view button */
                    FCMainData.parentFragmentClass = "in.co.obtato.feelcom.content.standards.FCStandardsListFragment"

                    /* Saving first visible item of the list view */
                    FCStandardsData.standardsListFirstVisibleIndex = standardsListView.firstVisiblePosition

                    /* Loading the web view*/
                    val fragmentFunctions = FCFragmentFunctions(activity)
                    fragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewInternet")
                }
            }

        }
        else {
            /* If we get exception while loading database, displaying message and error fragment*/
            database?.close()
            val fragmentFunctions = FCFragmentFunctions(activity)
            fragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
