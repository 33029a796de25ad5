/*
 * Shows each YoutubeVideoInfo as a row with its title, its detail, a thumbnail that Picasso loads
 * from the video id, and a coloured left bar that cycles through five colours. Tapping a row saves
 * its position and the list's first visible position in FCYoutubeData. This adapter uses the saved
 * position to highlight the row, and the list loader uses the first visible position to scroll
 * back. The tap then opens the video through the vnd.youtube URI scheme, falling back to a web
 * URL. Because holders are reused, every view property is set again on each bind.
 */
package `in`.co.obtato.feelcom.content.youtube

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.recyclerview.FCRecyclerViewFunctions

class YoutubeVideosRecyclerViewAdapter(private val recyclerDataArrayList: ArrayList<YoutubeVideoInfo>, val activity: MainActivity, val recyclerView: RecyclerView):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Opaque ARGB colours. toInt() is needed because these literals exceed Int.MAX_VALUE and are
     * typed as Long in Kotlin.
     */
    private val leftBarColors = intArrayOf(0xffffdc89.toInt(), 0xffff89b5.toInt(), 0xff668de5.toInt(), 0xff5ad0e5.toInt(), 0xffcff381.toInt())
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.fc_youtube_video_row, parent, false
        )
        return RecyclerViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only RecyclerViewHolder instances.
        val viewHolder = holder as YoutubeVideosRecyclerViewAdapter.RecyclerViewHolder
        //Highlighting the row of the video last opened
        if (position == FCYoutubeData.youtubeVideoListIndex) {
            // Only the row whose position equals FCYoutubeData.youtubeVideoListIndex gets the light
            // primary background; every other row is reset to white because holders are reused.
            viewHolder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimaryLight))
        } else {
            viewHolder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite))
        }
        viewHolder.titleView.text = recyclerDataArrayList[position].title
        viewHolder.detailView.text = recyclerDataArrayList[position].detail
        val videoImagePath = "https://img.youtube.com/vi/"+recyclerDataArrayList[position].youtubeId+"/default.jpg"
        // The same drawable is shown while the thumbnail loads and if loading fails.
        Picasso.get().load(videoImagePath).placeholder(R.drawable.youtube_video).error(R.drawable.youtube_video).into(viewHolder.iconView)
        // For example, position 7 gives 7 % 5 = 2, the third colour, so rows 2, 7 and 12 share a
        // bar colour.
        val rowIndex = position % 5 //5 is the number of colors in colors array. Change accordingly
        viewHolder.leftBar.setBackgroundColor(leftBarColors[rowIndex])
        // The lambda captures the position as it was when this row was bound.
        viewHolder.listRowParentView.setOnClickListener { onListItemClicked(position) }
    } // onBindViewHolder

    override fun getItemCount(): Int {
        return recyclerDataArrayList.size
    }

    private fun onListItemClicked(position: Int) {
        FCYoutubeData.youtubeVideoListIndex = position
        val recyclerViewFunctions = FCRecyclerViewFunctions()
        // Saved so that the list, when rebuilt, can scroll back to this point.
        FCYoutubeData.youtubeVideoListFirstVisibleIndex = recyclerViewFunctions.getFirstVisiblePosition(recyclerView)
        val youtubeID = recyclerDataArrayList[position].youtubeId
        val videoURL = "http://www.youtube.com/watch?v="+youtubeID
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // If no installed activity handles vnd.youtube, startActivity throws
            // ActivityNotFoundException, and the catch block retries with the web watch URL.
            intent.data = Uri.parse("vnd.youtube:" + youtubeID)
            intent.putExtra("force_fullscreen", true)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(videoURL)
            intent.putExtra("force_fullscreen", true)
            activity.startActivity(intent)
        }
    }

    /**
     * Looks up the row's child views once, when the holder is created, so onBindViewHolder does
     * not search the view tree on each bind.
     */
    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var listRowParentView: LinearLayout = itemView.findViewById(R.id.listRowParentView)
        var leftBar: ImageView = itemView.findViewById(R.id.left_bar)
        var titleView: TextView = itemView.findViewById(R.id.titleView)
        var detailView: TextView = itemView.findViewById(R.id.detailView)
        var iconView: ImageView = itemView.findViewById(R.id.iconView)
    }// Class RecyclerViewHolder
}
