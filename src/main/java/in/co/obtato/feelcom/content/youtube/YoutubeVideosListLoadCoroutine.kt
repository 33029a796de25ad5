/*
 * Reads the YouTube video rows for the current filter category from an SQLite database on the IO
 * dispatcher, then fills the RecyclerView on the main dispatcher. showYoutubeVideosListView runs
 * the query first and the view step second. The shared flag FCDBData.dbOperationSuccess, set
 * during the query, decides whether the list or the database error fragment is shown.
 * FCDBData.recordsFound records whether any row matched. The list scrolls back to
 * FCYoutubeData.youtubeVideoListFirstVisibleIndex, which the adapter saves when a row is tapped.
 */
package `in`.co.obtato.feelcom.content.youtube

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YoutubeVideosListLoadCoroutine(val activity: MainActivity, val recyclerView: RecyclerView) {
    internal suspend fun showYoutubeVideosListView() {
        val youtubeVideosList = getYoutubeVideosList()
        // The flag is read only after the query has finished. When it is false, null is passed on,
        // and the view step loads the error fragment in place of the list.
        loadYoutubeVideosListView(if (FCDBData.dbOperationSuccess) youtubeVideosList else null)
    }

    /**
     * Returns an empty list both when the query fails and when no rows match. The caller tells
     * these cases apart only through the FCDBData flags.
     */
    private suspend fun getYoutubeVideosList(): ArrayList<YoutubeVideoInfo> {
        var youtubeVideosList : ArrayList<YoutubeVideoInfo> = arrayListOf()

        withContext(Dispatchers.IO) {
            var database: SQLiteDatabase? = null
            var cursor: Cursor? = null

            try {
                val databaseName : String = "peapp_youtube_ver_01.sqlite"
                val databaseVersion : Int = 1
                val databaseHandler = DatabaseHandler(activity, databaseName, databaseVersion)
                database = databaseHandler.openDataBase()
                // The filter is the category equal to FCMainData.currentFilter. The getString
                // indexes below follow this projection order: 1 is title, 2 is detail and 3 is
                // youtube_id. Reordering the array therefore changes which field each index reads.
                // Only SQLException is caught here.
                cursor = database!!.query(false, "piping_youtube", arrayOf("_id", "title", "detail", "youtube_id"), "category=?", arrayOf(FCMainData.currentFilter), null, null, null, null, null)
            } catch (e: SQLException) {
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                val recordsCount : Int = cursor.count

                if (recordsCount > 0) {
                    FCDBData.recordsFound = true
                    // The cursor starts before its first row, so it must be moved there before the
                    // first getString.
                    cursor.moveToFirst()

                    // Reads exactly count rows and advances once per row. For example, with 3
                    // matches the rows at indexes 0, 1 and 2 are read, in query order.
                    for (index in 0 until recordsCount) {
                        val youtubeVideoInfo = YoutubeVideoInfo()
                        youtubeVideoInfo.title = cursor.getString(1)
                        youtubeVideoInfo.detail = cursor.getString(2)
                        youtubeVideoInfo.youtubeId = cursor.getString(3)
                        youtubeVideosList.add(youtubeVideoInfo)
                        cursor.moveToNext()
                    }
                    cursor.close()
                    database?.close()
                } else {
                    FCDBData.recordsFound = false
                    cursor.close()
                    database?.close()
                }
            }

            cursor?.close()
            database?.close()
        }
        return youtubeVideosList
    } // getYoutubeVideosList

    private suspend fun loadYoutubeVideosListView (youtubeVideosList : ArrayList<YoutubeVideoInfo>?) {
        withContext(Dispatchers.Main) {
            if (youtubeVideosList != null) {
                val adapter = YoutubeVideosRecyclerViewAdapter(youtubeVideosList, activity, recyclerView)
                // A new LinearLayoutManager is created on each load and replaces any earlier one.
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.adapter = adapter
                // Restores the first visible row saved by the adapter's click handler, so the user
                // returns to where they left the list.
                recyclerView.layoutManager?.scrollToPosition(FCYoutubeData.youtubeVideoListFirstVisibleIndex)
            } else {
                val fragmentFunctions = FCFragmentFunctions(activity)
                fragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    } // loadYoutubeVideosListView
} // YoutubeVideosListLoadCoroutine
