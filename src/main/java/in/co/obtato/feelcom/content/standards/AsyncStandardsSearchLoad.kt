/*
 * Loads every row of the piping_standards table on a background thread and shows the rows in a
 * searchable list. doInBackground opens the database and returns the cursor, or null if an
 * SQLException is thrown. onPostExecute then runs on the UI thread. It copies the rows into
 * StandardInfo objects, closes the cursor and database, sets the adapter, and makes the search box
 * filter it. A null cursor shows the database error fragment instead.
 */
package `in`.co.obtato.feelcom.content.standards

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ListView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class AsyncStandardsSearchLoad(private val activity: MainActivity, private val standardsSearchListView: ListView, private val standardsSearchBox: EditText) : AsyncTask<Void, Void, Cursor>() {
    private var database: SQLiteDatabase? = null
    private lateinit var standardsSearchListAdapter: StandardsSearchListAdapter
    private val standardsInfoList = ArrayList<StandardInfo>()

    @SuppressLint("Recycle")
    override fun doInBackground(vararg v: Void): Cursor? {
        var dataCursor: Cursor? = null
        /* Performing background data loading here*/
        try {
            /* Connecting to Database */
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            // The query has no selection, so all categories are returned, unlike the per-title
            // list load.
            dataCursor = database!!.query(false, "piping_standards", arrayOf("_id", "standard_category", "standard_number", "standard_title", "web_link"), null, null, null, null, null, null, null)
        } catch (e: SQLException) {
            Log.e(javaClass.toString(), "Error while connecting to database")
            // This is null if openDataBase itself threw; otherwise it closes the connection left
            // open when the query failed.
            database?.close()
        }
        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        /* If database is loaded successfully, datacursor is not null
        *  Closing datacursor and database.
        *  */
        if(dataCursor != null) {
            while (dataCursor.moveToNext()) {
                val tempInfo = StandardInfo()
                // The indices follow the projection order above: 1 is category, 2 number, 3 title,
                // 4 web_link. Column 0, _id, is not read.
                tempInfo.category = dataCursor.getString(1)
                tempInfo.number = dataCursor.getString(2)
                tempInfo.title = dataCursor.getString(3)
                tempInfo.webLink = dataCursor.getString(4)

                standardsInfoList.add(tempInfo)
            }

            /* After loading the query, closing the cursor and the database.*/
            dataCursor.close()
            database?.close()

            standardsSearchListAdapter = StandardsSearchListAdapter(activity, standardsInfoList)
            standardsSearchListView.adapter = standardsSearchListAdapter


            // filter the listview according to search text
            standardsSearchBox.addTextChangedListener(object : TextWatcher {
                // Each text change passes the whole current text to the adapter's filter. The
                // watcher is attached only after the adapter is assigned, so the lateinit field is
                // always set here.
                override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                    standardsSearchListAdapter.filter.filter(cs)
                }

                override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int,
                                               arg3: Int) {
                }

                override fun afterTextChanged(arg0: Editable) {
                }
            })
        }
        else {
            /* If we get exception while loading database, displaying message and error fragment*/
            val fragmentFunctions = FCFragmentFunctions(activity)
            // Reached only when doInBackground returned null.
            fragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
