/*
 * Loads the videos of the current category from the piping_youtube table off the main thread and
 * shows them in a list where each row opens its video when tapped. doInBackground queries the rows
 * whose category equals FCMainData.currentFilter. onPostExecute copies them into YoutubeVideoInfo
 * objects, closes the cursor and database, sets the adapter and restores the earlier scroll
 * position. A tap stores the tapped index and the first visible row in FCYoutubeData so that a
 * later load can scroll back, and then launches the video. A query that throws SQLException sets
 * FCDBData.dbOperationSuccess to false and shows the database error fragment.
 */
package `in`.co.obtato.feelcom.content.youtube

import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import java.util.ArrayList

class AsyncYoutubeVideosListLoad(
    private val activity: MainActivity,
    private val listView: ListView) : AsyncTask<Void, Void, Cursor>() {

    private val youtubeVideosInfoList = ArrayList<YoutubeVideoInfo>()
    /**
     * Opened on the background thread and closed on the UI thread, so it has to live across both
     * callbacks.
     */
    private var database: SQLiteDatabase? = null
    private lateinit var youtubeVideosListAdapter: YoutubeVideosListAdapter

    /**
     * The category is a bound argument, so its value is never spliced into the SQL text. Column
     * indexes follow the projection: 1 is title, 2 is detail and 3 is youtube_id.
     */
    override fun doInBackground(vararg v: Void): Cursor? {
        return try {
            database = DatabaseHandler(activity,
                "piping_common_15.sqlite").openDataBase()
            database!!.query(
                false,
                "piping_youtube",
                arrayOf("_id",
                    "title",
                    "detail",
                    "youtube_id"),
                "category=?",
                arrayOf(FCMainData.currentFilter),
                null,
                null,
                null,
                null,
                null)
        } catch (sqlException: SQLException) {
            // Only SQLException is caught, so other exceptions from opening or querying are not
            // turned into a null result.
            FCDBData.dbOperationSuccess = false
            Log.e(javaClass.toString(), "Error while connecting to database")
            null
        }
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            val dataCursorSize = dataCursor.count
            if (dataCursorSize > 0) {
                dataCursor.moveToFirst()
                for (dataCursorPosition in 0 until dataCursorSize) {
                    val youtubeVideoInfo = YoutubeVideoInfo()
                    youtubeVideoInfo.title = dataCursor.getString(1)
                    youtubeVideoInfo.detail = dataCursor.getString(2)
                    youtubeVideoInfo.youtubeId = dataCursor.getString(3)
                    youtubeVideosInfoList.add(youtubeVideoInfo)
                    dataCursor.moveToNext()
                }
                dataCursor.close()
                database?.close()
                youtubeVideosListAdapter = YoutubeVideosListAdapter(activity, youtubeVideosInfoList)
                listView.adapter = youtubeVideosListAdapter
                // Restores the first visible row saved by the last item click. It is read from
                // shared state, so it outlives this task and the list being rebuilt.
                listView.setSelection(FCYoutubeData.youtubeVideoListFirstVisibleIndex)
                // On item click listener
                listView.onItemClickListener =
                    AdapterView.OnItemClickListener { _: AdapterView<*>?, itemView: View, position: Int, _: Long ->
                        FCYoutubeData.youtubeVideoListIndex = position
                        // Saved before the external activity starts, so coming back to this screen
                        // reopens the list at the same scroll position through setSelection above.
                        FCYoutubeData.youtubeVideoListFirstVisibleIndex = listView.firstVisiblePosition
                        // Calling youtube application
                        val youtubeIdTextView = itemView.findViewById<View>(
                            R.id.youtube_id_view) as TextView
                        // The id comes from the tapped row's view, not from youtubeVideosInfoList,
                        // so this depends on the adapter putting youtube_id into
                        // R.id.youtube_id_view.
                        val youtubeId = youtubeIdTextView.text.toString()
                        // Initializing youtube url
                        val youtubeUrl = "http://www.youtube.com/watch?v=$youtubeId"
                        try {
                            // Opening the youtube url with Youtube App (If Installed)
                            val intent = Intent(Intent.ACTION_VIEW)
                            // Tries the vnd.youtube scheme first. For id "abc" this is
                            // "vnd.youtube:abc", which only an installed YouTube app can handle.
                            intent.data = Uri.parse("vnd.youtube:$youtubeId")
                            intent.putExtra("force_fullscreen", true)
                            activity.startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            // Opening the youtube url with Web Browser (If Youtube App is not Installed)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(youtubeUrl)
                            intent.putExtra("force_fullscreen", true)
                            activity.startActivity(intent)
                        }
                    }
            } else {
                // For an empty category the resources are released, and the list keeps whatever
                // adapter it had, with no click listener set by this task.
                dataCursor.close()
                database?.close()
            }
        } else {
            database?.close()
            FCFragmentFunctions(activity).loadFragmentByName(
                "in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }


}
