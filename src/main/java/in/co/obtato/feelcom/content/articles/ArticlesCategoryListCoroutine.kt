/*
 * Loads the active article categories from a bundled SQLite database on the IO dispatcher, then
 * binds them to the given ListView on the main thread through ArticlesCategoryListAdapter. The two
 * steps pass data through the returned list and through the shared FCDBData.recordsFound flag,
 * which the query sets and the loader reads to choose between showing the list and showing the
 * database error fragment. Tapping a row stores the chosen category and the list positions in
 * FCMainData and FCArticlesData, then opens the articles list fragment.
 */
package `in`.co.obtato.feelcom.content.articles

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.widget.AdapterView
import android.widget.ListView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticlesCategoryListCoroutine(private val activity: MainActivity, private val listView: ListView) {

    /**
     * Must be called from a coroutine; it suspends for the database read and then for the UI
     * update, so the list is bound, or the error screen shown, only after both finish.
     */
    internal suspend fun showArticlesCategoryList() {
        /*
      articlesCategoryList variable contains the list of records returned from the database
      */
        val articlesCategoryList = getArticlesCategoryList()
        loadArticlesCategoryListView(articlesCategoryList)
    }

    //Gets data from database
    private suspend fun getArticlesCategoryList(): ArrayList<ArticlesCategoryInfo> {

        // Created outside withContext so that an empty list is returned when the query fails or
        // matches nothing.
        val articlesCategoryList = ArrayList<ArticlesCategoryInfo>()

        withContext(Dispatchers.IO) {
            // Reset before querying so that a true value left by an earlier call cannot make a
            // failed or empty result look populated.
            FCDBData.recordsFound = false
            var cursor: Cursor?
            var db: SQLiteDatabase? = null
            try {
                //Connect to database
                cursor = DatabaseHandler(activity, "peapp_articles_ver_01.sqlite", 1).openDataBase()!!.run {
                    db = this
                    this.query(false, "piping_articles_categories",
                            arrayOf("_id", "category", "white_icon", "details", "active"), // string array of column names
                            "active=?", arrayOf("yes"), null, null, null,
                            null, null)
                }
            } catch (sqle: SQLException) {
                // On SQLException the cursor is set to null, so the reading block is skipped and
                // recordsFound stays false, which sends the loader to the error screen.
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
                cursor = null
            }

            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                val recordCount = cursor.count
                if (recordCount > 0) {
                    FCDBData.recordsFound = true
                    cursor.moveToFirst()
                    // Columns are read by index, so indexes 1 to 4 must match the order of the
                    // column array; index 0, _id, is not copied. Three matching rows give a
                    // three-item list in cursor order.
                    for (i in 0 until recordCount) {
                        val articlesCategoryRecord = ArticlesCategoryInfo()
                        articlesCategoryRecord.category = cursor.getString(1)
                        articlesCategoryRecord.whiteIcon = cursor.getString(2)
                        articlesCategoryRecord.details = cursor.getString(3)
                        articlesCategoryRecord.active = cursor.getString(4)
                        articlesCategoryList.add(articlesCategoryRecord)
                        cursor.moveToNext()
                    }
                    cursor.close()
                    if (db != null) {
                        db.close()
                    }
                } else {
                    FCDBData.recordsFound = false
                    cursor.close()
                    if (db != null) {
                        db.close()
                    }
                }
            }
            if (cursor != null) cursor.close()
            if (db != null) db.close()
        }
        return articlesCategoryList
    }

    //Loads data into list view
    private suspend fun loadArticlesCategoryListView(articlesCategoryList: ArrayList<ArticlesCategoryInfo>?) {

        withContext(Dispatchers.Main) {

            // A failed query and a query with zero active rows both end in FCDBErrorFragment, so
            // the adapter is never given an empty list.
            if (FCDBData.recordsFound && articlesCategoryList != null) {

                /*
                Create instance of the custom list adapter
                 */
                val articlesCategoryListAdapter = ArticlesCategoryListAdapter(activity, articlesCategoryList)
                /*
                Assign the adapter to the list view
                 */
                listView.adapter = articlesCategoryListAdapter
                // Restores the scroll position that the click handler saved the last time the user
                // left this screen.
                listView.setSelection(FCArticlesData.articlesCategoryListFirstVisibleIndex)

                /*
                Callback method to be invoked when an item in this AdapterView has been clicked
                Implement on item click listener for the list items
                 */

                listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->

                    //take out the selected item from list view
                    FCMainData.currentCategory = articlesCategoryList[position].category
                    // The stored position lets other screens know which category row was chosen.
                    FCArticlesData.articlesCategoryListIndex = position
                    FCArticlesData.articlesCategoryListFirstVisibleIndex = listView.firstVisiblePosition
                    // The articles screen is opened by its class name after the category and
                    // positions are stored, so it can read them.
                    FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.content.articles.FCArticlesListFragment")
                }
            } else {
                //Show DB error screen
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
