/*
 * Loads the active article categories in the background, then on the UI thread turns each row into
 * an ArticlesCategoryInfo shown through ArticlesCategoryListAdapter. Tapping a category stores it
 * in FCMainData.currentCategory, which the articles list loader queries by. The tap also saves the
 * tapped position and the first visible row in FCArticlesData, then opens the articles list
 * fragment. The saved first visible row restores the scroll position the next time this list is
 * built. A null cursor opens the database error fragment, and an empty result only closes the
 * cursor and database.
 */
package `in`.co.obtato.feelcom.content.articles

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import android.widget.ListView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class AsyncArticlesCategoryListLoad(
    private val activity: MainActivity,
    private val listView: ListView
): AsyncTask<Void, Void, Cursor>() {
    private var database: SQLiteDatabase? = null
    private val articlesCategoryInfoList = ArrayList<ArticlesCategoryInfo>()
    private lateinit var articlesCategoryListAdapter: ArticlesCategoryListAdapter

    override fun doInBackground(vararg params: Void?): Cursor? {
        var dataCursor: Cursor? = null
        try {
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()

            if (database == null) {
                throw NullPointerException()
            }

            // Returns only rows whose active column equals "yes". The loop below reads indexes 1
            // to 4 as category, white_icon, details and active.
            dataCursor = database!!.query(false, "piping_articles_categories",
                arrayOf("_id", "category", "white_icon", "details", "active"), "active=?", arrayOf("yes"),
                null, null, null, null, null)

        } catch (exception: SQLException) {
            Log.e(this.javaClass.toString(), "Error while connecting to database")
            // On failure the cursor stays null, and the error branch in onPostExecute does not
            // close the database, so it is closed here.
            database?.close()
        }

        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            val totalRows = dataCursor.count
            // With zero rows, no adapter or click listener is set, so the list keeps whatever it
            // showed before.
            if (totalRows > 0) {
                dataCursor.moveToFirst()

                // The loop is bounded by count and advances after each read, so the final
                // moveToNext only steps past the end without being read.
                for (rowCount in 0 until totalRows) {
                    val singleArticlesCategoryInfo = ArticlesCategoryInfo()

                    singleArticlesCategoryInfo.category = dataCursor.getString(1)
                    singleArticlesCategoryInfo.whiteIcon = dataCursor.getString(2)
                    singleArticlesCategoryInfo.details = dataCursor.getString(3)
                    singleArticlesCategoryInfo.active = dataCursor.getString(4)

                    articlesCategoryInfoList.add(singleArticlesCategoryInfo)
                    dataCursor.moveToNext()
                }

                dataCursor.close()
                database?.close()

                articlesCategoryListAdapter = ArticlesCategoryListAdapter(activity, articlesCategoryInfoList)
                listView.adapter = articlesCategoryListAdapter
                // Scrolls to the first visible row saved when a category was last tapped.
                listView.setSelection(FCArticlesData.articlesCategoryListFirstVisibleIndex)
                listView.setOnItemClickListener { _, _, position, _ ->
                    FCMainData.currentCategory = articlesCategoryInfoList[position].category
                    // Saved together with the first visible row so this screen can return to the
                    // same place later.
                    FCArticlesData.articlesCategoryListIndex = position
                    FCArticlesData.articlesCategoryListFirstVisibleIndex = listView.firstVisiblePosition

                    FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.content.articles.FCArticlesListFragment")
                }
            } else {
                dataCursor.close()
                database?.close()
            }

        } else {
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
