/*
 * Reads the MCQ categories for the current menu from a bundled SQLite database on the IO
 * dispatcher. It then switches to the main thread to fill a ListView or show a database error
 * fragment. The list passes between the two steps as a return value, but whether records were
 * found travels through the shared FCDBData flags, so the load must finish before the view step
 * reads them. Tapping a row writes the chosen title, filter, deep link and list position into
 * shared data objects and opens the questions fragment. When the list is rebuilt, it uses those
 * saved positions for highlight and scroll.
 */
package `in`.co.obtato.feelcom.content.mcq

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.widget.ListView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MCQCategoryLoadCoroutine(private val activity: MainActivity, private val mcqCategoryListView: ListView) {

    /**
     * Main function for MCQ category.
     */
    internal suspend fun showMCQCategoryList() {
        val mcqCategoryList = getMCQCategoryList()
        loadMCQCategoryListView(mcqCategoryList)
    }

    /**
     * Opens sqlite database using [DatabaseHandler] and extract records created for main menu specified by [FCMainData.currentMenu].
     * The required data is saved in mcqCategoryList and returned.
     * @return Records from sqlite database as [ArrayList].
     */
    private suspend fun getMCQCategoryList(): ArrayList<MCQCategory> {
        val mcqCategoryList = ArrayList<MCQCategory>()

        withContext(Dispatchers.IO) {

            var cursor: Cursor? = null
            var myDbHelper: DatabaseHandler? = null
            var db: SQLiteDatabase? = null

            try {
                myDbHelper = DatabaseHandler(activity, "peapp_common_ver_02.sqlite", 1)
                db = myDbHelper!!.openDataBase()

                // Selects the rows whose type equals FCMainData.currentMenu; the column order
                // fixes the indices 1 to 4 read in the loop below.
                cursor = db!!.query(false, "piping_contents", arrayOf("_id", "title", "detail", "filter", "deep_link"), "type=?", arrayOf(FCMainData.currentMenu), null, null, null, null, null)
            } catch (e: SQLException) {
                FCDBData.dbOperationSuccess = false
                FCDBData.recordsFound = false
                Log.e(javaClass.toString(), "Error while connecting to database")
            }
            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                val rowsNum = cursor.count
                // An empty result also clears recordsFound, which gives the error fragment rather
                // than an empty list.
                if (rowsNum > 0) {
                    FCDBData.recordsFound = true
                    cursor.moveToFirst()

                    // Walks each row once, starting from the first and advancing after each copy;
                    // rowsNum bounds the loop, so the result of moveToNext is not checked.
                    for (i in 0 until rowsNum) {
                        val thisMCQCategory = MCQCategory()
                        thisMCQCategory.title = cursor.getString(1)
                        thisMCQCategory.detail = cursor.getString(2)
                        thisMCQCategory.filter = cursor.getString(3)
                        thisMCQCategory.deepLink = cursor.getString(4)
                        mcqCategoryList.add(thisMCQCategory)
                        cursor.moveToNext()
                    }
                } else
                    FCDBData.recordsFound = false
            }
            // The null-aware closes cover the path where opening or querying threw before these
            // variables were assigned.
            cursor?.close()
            db?.close()
        }
        return mcqCategoryList
    }

    /**
     * Builds list view for main menu by parsing given [mcqCategoryList]. If no records were found then
     * the database error fragment is loaded.
     */
    private suspend fun loadMCQCategoryListView(mcqCategoryList: ArrayList<MCQCategory>) {
        withContext(Dispatchers.Main) {
            if (FCDBData.recordsFound && mcqCategoryList != null) {
                val mcqCategoryListAdapter = MCQCategoryListAdapter(activity, mcqCategoryList)
                mcqCategoryListView.adapter = mcqCategoryListAdapter
                // Restores the scroll position saved when a row was last tapped, so returning to
                // this list shows the same part of it.
                mcqCategoryListView.setSelection(FCMCQData.mcqCategoryListFirstVisibleIndex)


                mcqCategoryListView.setOnItemClickListener { parent, view, position, id ->
                    FCMainData.currentTitle = mcqCategoryList[position].title
                    FCMainData.currentFilter = mcqCategoryList[position].filter
                    FCDeepLinksData.currentDeepLink = mcqCategoryList[position].deepLink
                    // The stored position makes MCQCategoryListAdapter highlight this row the next
                    // time the list is built.
                    FCMCQData.mcqCategoryListIndex = position
                    FCMCQData.mcqCategoryListFirstVisibleIndex = mcqCategoryListView.firstVisiblePosition
                    FCMainData.entryPoint = 7
                    FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.content.mcq.FCMCQQuestionsFragment")
                }
            } else
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")

        }
    }


}
