/*
 * Each public method opens a fixed social profile address with an ACTION_VIEW intent, so Android
 * picks the app or browser that handles it.
 */
package `in`.co.obtato.feelcom.social

import android.content.Intent
import android.net.Uri
import `in`.co.obtato.feelcom.mainframe.MainActivity

/**
 * Opens the app's social pages outside the app, in their own app or the browser.
 */
class FCSocialFunctions(private val activity: MainActivity) {

    fun visitFacebookPage() = visit("https://www.facebook.example/pipingengineering")

    fun visitFacebookGroup() = visit("https://www.facebook.example/groups/pipingengineering")

    fun visitInstagramAccount() = visit("https://www.instagram.example/pipingengineering")

    fun visitTwitterAccount() = visit("https://www.twitter.example/pipingengineering")

    fun openYoutubeChannel() = visit("https://www.youtube.example/c/pipingengineering")

    fun visitLinkedinProfile() = visit("https://www.linkedin.example/company/pipingengineering")

    private fun visit(url: String) {
        // The address is passed as it is, and the system chooses which installed app opens it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
