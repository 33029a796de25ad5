/*
 * Loads the articles for the current category from a bundled SQLite database and shows them in a
 * ListView, or falls back to a database error fragment when nothing is found. showArticlesList
 * first reads rows on the IO dispatcher, then binds them on the Main dispatcher. The two steps
 * share state through FCDBData.recordsFound, which the query step sets and the display step reads,
 * so the query must finish before the list is built. Tapping a row stores the page address, title
 * and scroll position in shared objects before opening the page.
 */
package `in`.co.obtato.feelcom.content.articles

import android.app.Activity
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.widget.AdapterView
import android.widget.ListView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the hosting activity and the list to fill; showArticlesList is the only non-private entry
 * point and must be called from a coroutine.
 */
class ArticlesListCoroutine(val activity: MainActivity, val listView: ListView) {
    internal suspend fun showArticlesList() {
        val articlesList = getArticlesList();
        loadArticlesListView(articlesList)
    }

    /**
     * Returns an empty list when opening or querying fails or the category has no rows; the list
     * is returned only after the IO block completes.
     */
    private suspend fun getArticlesList(): ArrayList<ArticleInfo> {
        var articlesList: ArrayList<ArticleInfo>;
        articlesList = arrayListOf()
        withContext(Dispatchers.IO) {
            // Reset before querying so that a failure leaves it false and the display step shows
            // the error fragment.
            FCDBData.recordsFound = false
            var articlesCursor: Cursor? = null
            var articlesDB: SQLiteDatabase? = null

            try {
                val mDBHelper: DatabaseHandler =
                    DatabaseHandler(activity, "peapp_articles_ver_01.sqlite", 1)

                articlesDB = mDBHelper.openDataBase()
                // Selects rows whose category equals FCMainData.currentCategory; the column
                // indices 1 to 4 read below follow the order of this projection array, and index
                // 0, the _id column, is never read.
                articlesCursor = articlesDB!!.query(
                    false, "piping_articles_list",
                    arrayOf("_id", "title", "details", "icon", "html"),
                    "category=?", arrayOf(FCMainData.currentCategory), null, null, null, null, null
                )
            } catch (sqLException: SQLException) {
                // Reached when opening or querying throws SQLException; the cursor then stays
                // null, so no rows are added and the list stays empty.
                FCDBData.dbOperationSuccess = false;
                Log.e(javaClass.toString(), "Error while connecting to database");
            }


            if (articlesCursor != null) {
                FCDBData.dbOperationSuccess = true;
                val count = articlesCursor.count
                if (count > 0) {
                    FCDBData.recordsFound = true;
                    articlesCursor.moveToFirst()
                    // Reads exactly count rows and advances after each one, so 3 rows give indices
                    // 0, 1 and 2.
                    for (c in 0 until count) {
                        val articleInfo = ArticleInfo();

                        articleInfo.title = articlesCursor.getString(1)
                        articleInfo.details = articlesCursor.getString(2)
                        articleInfo.icon = articlesCursor.getString(3)
                        articleInfo.html = articlesCursor.getString(4)

                        articlesList.add(articleInfo)
                        articlesCursor.moveToNext()
                    }
                } else {
                    FCDBData.recordsFound = false;
                    articlesCursor.close();
                    articlesDB?.close();
                }
            }

            articlesCursor?.close()
            articlesDB?.close();
        }
        return articlesList
    }

    private suspend fun loadArticlesListView(articlesList: ArrayList<ArticleInfo>) {
        withContext(Dispatchers.Main) {
            // Both the flag and the list come from getArticlesList within the same
            // showArticlesList call.
            if (FCDBData.recordsFound && articlesList != null) {
                val articlesListAdapter: ArticlesListAdapter =
                    ArticlesListAdapter(activity as Activity, articlesList)
                listView.adapter = articlesListAdapter
                // Restores the scroll position saved on the last tap, so returning to the list
                // shows the same rows.
                listView.setSelection(FCArticlesData.articlesListFirstVisibleIndex)
                // Opens the tapped article and remembers the list position for returning
                listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                    FCHtmlData.internetWebPage = "https://www.content-host.example/amp/" + articlesList[i].html;
                    // Built the same way as the web page address, so the deep link matches the
                    // page that is opened.
                    FCDeepLinksData.currentDeepLink = "https://www.content-host.example/amp/" + articlesList[i].html;
                    // Records this list fragment as the parent so that navigation back can return
                    // here.
                    FCMainData.parentFragmentClass =
                        "in.co.obtato.feelcom.content.articles.FCArticlesListFragment"
                    FCMainData.currentTitle = articlesList[i].title
                    FCArticlesData.articlesListIndex = i
                    FCArticlesData.articlesListFirstVisibleIndex =
                        listView.firstVisiblePosition
                    FCHtmlFunctions().openPageInBrowser(activity, FCHtmlData.internetWebPage)
                }
            } else {
                // Reached when the query failed or the current category has no articles.
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
