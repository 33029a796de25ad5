package `in`.co.obtato.feelcom.content.youtube

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCYoutubeFunctions(private val activity: MainActivity) {

    // Opens the video in the YouTube app, or its web page when no app takes vnd.youtube.
    fun openYoutubeVideo(youtubeID: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$youtubeID"))
            intent.putExtra("force_fullscreen", true)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$youtubeID"))
            intent.putExtra("force_fullscreen", true)
            activity.startActivity(intent)
        }
    }
}
