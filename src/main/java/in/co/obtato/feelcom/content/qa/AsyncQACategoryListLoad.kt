/*
 * Loads the QA categories for the current menu in the background and lists them, opening the QA
 * screen on a tap. doInBackground queries piping_contents for rows whose type equals
 * FCMainData.currentMenu; onPostExecute copies title, filter and deep link into QACategoryInfo
 * objects, closes the cursor and database, then binds the adapter and click handler. The shared
 * FCMainData and FCDeepLinksData fields are written before the fragment is loaded, so they
 * describe the tapped row. Unlike the MCQ category list, no scroll position is saved or restored.
 */
package `in`.co.obtato.feelcom.content.qa

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.ParentClass
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class AsyncQACategoryListLoad(private val activity: MainActivity,
                              private val qaCategoryListView: ListView) : AsyncTask<Void, Void, Cursor>() {

    private var database: SQLiteDatabase? = null
    private lateinit var qaCategoryListAdapter: QACategoryListAdapter
    private val qaCategoryList = ArrayList<QACategoryInfo>()

    /**
     * Returns null if opening or querying throws SQLException; onPostExecute then closes any open
     * database and loads the error fragment.
     */
    override fun doInBackground(vararg v: Void): Cursor? {
        var cursor: Cursor? = null
        try {
            // Checking if database connected successfully.
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            cursor = database!!.query(false, "piping_contents",
                    arrayOf("_id", "title",
                            "filter", "deep_link"),
                    "type=?",
                    arrayOf(FCMainData.currentMenu), null, null, null, null, null)
        } catch (errMsg: SQLException) {
            Log.e(javaClass.toString(), "Error while connecting to database")
        }
        return cursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            val rowCount = dataCursor.count
            if (rowCount > 0) {
                // First Coulmn is primary key. Hence it is ignored.
                dataCursor.moveToFirst()
                // Indices match the projection: 1 title, 2 filter, 3 deep_link; the detail column
                // is not requested here.
                for (count in 0 until rowCount) {
                    val qaCategoryInfo = QACategoryInfo()
                    qaCategoryInfo.title = dataCursor.getString(1)
                    qaCategoryInfo.filter = dataCursor.getString(2)
                    qaCategoryInfo.deepLink = dataCursor.getString(3)
                    qaCategoryList.add(qaCategoryInfo)
                    dataCursor.moveToNext()
                }
                // The cursor can be closed here because each row is already held in
                // qaCategoryList, which the click handler indexes by list position.
                dataCursor.close()
                database?.close()
                qaCategoryListAdapter = QACategoryListAdapter(activity, qaCategoryList)
                qaCategoryListView.adapter = qaCategoryListAdapter

                qaCategoryListView.onItemClickListener = object : AdapterView.OnItemClickListener {
                    override fun onItemClick(adapterView: AdapterView<*>?, v: View?, index: Int, id: Long) {
                        // The title goes into currentCategory here, not currentTitle. The
                        // entryPoint QA is set before FCQAFragment is loaded.
                        FCMainData.currentCategory = qaCategoryList[index].title
                        FCMainData.currentFilter = qaCategoryList[index].filter
                        FCDeepLinksData.currentDeepLink = qaCategoryList[index].deepLink
                        FCMainData.entryPoint = ParentClass.QA
                        val functions = FCFragmentFunctions(activity)
                        functions.loadFragmentByName("in.co.obtato.feelcom.content.qa.FCQAFragment")
                    }
                }
            } else {
                dataCursor.close()
                database?.close()
            }
        } else {
            // Load Error Fragment
            database?.close()
            val functions = FCFragmentFunctions(activity)
            functions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
