/*
 * Loads the MCQ categories for the current menu in the background and shows them as a list that
 * opens the questions screen. doInBackground queries piping_contents for rows whose type equals
 * FCMainData.currentMenu; onPostExecute copies title, detail, filter and deep link into
 * MCQCategory objects, closes the cursor and database, then binds the adapter. Tapping a row
 * writes the selection into shared FCMainData, FCDeepLinksData and FCMCQData fields before loading
 * the questions fragment. The saved first visible index is read back on each load, so the list
 * reopens at the same scroll position.
 */
package `in`.co.obtato.feelcom.content.mcq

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

class AsyncMCQCategoryLoad(private val activity: MainActivity, private val mcqCategoryListView: ListView)
    : AsyncTask<Void, Void, Cursor>() {

    private var database: SQLiteDatabase? = null
    private lateinit var mcqCategoryListAdapter: MCQCategoryListAdapter
    private val mcqCategoryList = ArrayList<MCQCategory>()

    /**
     * A SQLException leaves the cursor null, and onPostExecute shows the database error fragment
     * for that case.
     */
    override fun doInBackground(vararg v: Void): Cursor? {
        var cursor: Cursor? = null
        try {
            // Checking if database connected successfully.
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            cursor = database!!.query(false, "piping_contents",
                    arrayOf("_id", "title",
                            "detail", "filter",
                            "deep_link"), "type=?",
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
                // Column indices follow the projection order above: 1 title, 2 detail, 3 filter, 4
                // deep_link.
                for (count in 0 until rowCount) {
                    val mcqCategory = MCQCategory()
                    mcqCategory.title = dataCursor.getString(1)
                    mcqCategory.detail = dataCursor.getString(2)
                    mcqCategory.filter = dataCursor.getString(3)
                    mcqCategory.deepLink = dataCursor.getString(4)
                    mcqCategoryList.add(mcqCategory)
                    dataCursor.moveToNext()
                }
                // Closing here is possible because every row has already been copied into
                // mcqCategoryList, which the adapter and click handler use from now on.
                dataCursor.close()
                database?.close()
                mcqCategoryListAdapter = MCQCategoryListAdapter(activity, mcqCategoryList)
                mcqCategoryListView.adapter = mcqCategoryListAdapter
                // Restores the scroll position that the click handler below saved before leaving
                // this list.
                mcqCategoryListView.setSelection(FCMCQData.mcqCategoryListFirstVisibleIndex)

                mcqCategoryListView.onItemClickListener = object : AdapterView.OnItemClickListener {
                    override fun onItemClick(adapterView: AdapterView<*>?, v: View?, index: Int, id: Long) {
                        FCMainData.currentTitle = mcqCategoryList[index].title
                        FCMainData.currentFilter = mcqCategoryList[index].filter
                        FCDeepLinksData.currentDeepLink = mcqCategoryList[index].deepLink
                        // The tapped index and the current first visible position are stored so a
                        // later load of this list can scroll back to where the user was.
                        FCMCQData.mcqCategoryListIndex = index
                        FCMCQData.mcqCategoryListFirstVisibleIndex = mcqCategoryListView.firstVisiblePosition
                        FCMainData.entryPoint = ParentClass.MCQ
                        val functions = FCFragmentFunctions(activity)
                        functions.loadFragmentByName("in.co.obtato.feelcom.content.mcq.FCMCQQuestionsFragment")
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
