/*
 * Loads the articles of the category held in FCMainData.currentCategory, which is set when a
 * category is tapped, and lists them through ArticlesListAdapter. doInBackground returns the query
 * cursor. onPostExecute copies title, details, icon and html into ArticleInfo objects, closes the
 * cursor and database, binds the adapter and restores the saved scroll position. Tapping an
 * article builds a web address from its html column and stores it for the internet web view and
 * the deep links. It also records this fragment as the parent, saves the title and list positions,
 * and then opens the web view fragment.
 */
package `in`.co.obtato.feelcom.content.articles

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
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class AsyncArticlesListLoad(
    private val activity: MainActivity,
    private val listView: ListView
): AsyncTask<Void, Void, Cursor>() {
    private var database: SQLiteDatabase? = null
    private val articlesInfoList = ArrayList<ArticleInfo>()
    private lateinit var articlesListAdapter: ArticlesListAdapter

    override fun doInBackground(vararg params: Void?): Cursor? {
        var dataCursor: Cursor? = null
        try {
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()

            if (database == null) {
                throw NullPointerException()
            }

            // Filters on the category stored by the category list, so that value must be set
            // before this task runs. Columns 1 to 4 are read below as title, details, icon and
            // html.
            dataCursor = database!!.query(false, "piping_articles_list",
                arrayOf("_id", "title", "details", "icon", "html"), "category=?", arrayOf(FCMainData.currentCategory),
                null, null, null, null, null)

        } catch (exception: SQLException) {
            Log.e(this.javaClass.toString(), "Error while connecting to database")
        }

        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            val totalRows = dataCursor.count
            // With zero rows, the cursor and database are closed and no adapter or listener is
            // attached.
            if (totalRows > 0) {
                dataCursor.moveToFirst()

                // Reads exactly count rows, moving forward after each one.
                for (rowCount in 0 until totalRows) {
                    val singleArticlesInfo = ArticleInfo()

                    singleArticlesInfo.title = dataCursor.getString(1)
                    singleArticlesInfo.details = dataCursor.getString(2)
                    singleArticlesInfo.icon = dataCursor.getString(3)
                    singleArticlesInfo.html = dataCursor.getString(4)

                    articlesInfoList.add(singleArticlesInfo)
                    dataCursor.moveToNext()
                }

                dataCursor.close()
                database?.close()

                articlesListAdapter = ArticlesListAdapter(activity, articlesInfoList)
                listView.adapter = articlesListAdapter
                // Restores the first visible row that was saved on the last article tap.
                listView.setSelection(FCArticlesData.articlesListFirstVisibleIndex)
                listView.setOnItemClickListener { _, _, position, _ ->
                    FCHtmlData.internetWebPage = "https://www.articles-site.example/amp/${articlesInfoList[position].html}"
                    FCDeepLinksData.currentDeepLink = "https://www.articles-site.example/amp/${articlesInfoList[position].html}"

                    // Records this list fragment's class name as the parent of the screen being
                    // opened.
                    FCMainData.parentFragmentClass = "in.co.obtato.feelcom.content.articles.FCArticlesListFragment"

                    FCMainData.currentTitle = articlesInfoList[position].title
                    FCArticlesData.articlesListIndex = position
                    // Saved so that setSelection can bring the list back to this scroll position
                    // when it is rebuilt.
                    FCArticlesData.articlesListFirstVisibleIndex = listView.firstVisiblePosition

                    FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewInternet")
                }
            } else {
                dataCursor.close()
                database?.close()
            }

        } else {
            // Covers the case where the database opened but the query threw, leaving it open with
            // a null cursor.
            database?.close()
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
