/*
 * Builds plain-text ACTION_SEND intents and starts each one through a system chooser on the
 * activity. shareThisApp sends the store link. shareCurrentDeepLink wraps the deep link from
 * FCDeepLinksData in a dynamic link tagged with the package name, labelled with FCMainData's
 * current menu and title. shareSimpleText sends the text it is given.
 */
package `in`.co.obtato.feelcom.tools.share

import android.content.Intent

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData

class FCShareFunctions(private val activity: MainActivity) {

    /**
     * Both fields are rebuilt on each shareCurrentDeepLink call, so nothing carries over between
     * shares.
     */
    private var dynamicLinkString = ""
    private var shareMessage = ""

    internal fun shareThisApp() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        val appname = activity.getString(R.string.app_name)
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Download This $appname App https://play.google.com/store/apps/details?id=" + FreePaid.getPackageName())
        shareIntent.type = "text/plain"
        // createChooser shows the picker even when the user has a default share target.
        activity.startActivity(Intent.createChooser(shareIntent, "Share This App"))
    }

    internal fun shareCurrentDeepLink() {
        dynamicLinkString = "https://www.app-site.example/" + FCDeepLinksData.currentDeepLink
        dynamicLinkString = "https://YOUR_DYNAMIC_LINK_PREFIX.app.goo.gl/?link=" + dynamicLinkString + "&apn=" + FCShareData.currentPackageName
        shareMessage = "Check this '" + FCMainData.currentMenu + " : " + FCMainData.currentTitle + "' in Piping Engineering Android App: " + dynamicLinkString
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        shareIntent.type = "text/plain"
        activity.startActivity(Intent.createChooser(shareIntent, "Share This Info/Tool"))
    }

    internal fun shareSimpleText(text: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        activity.startActivity(Intent.createChooser(shareIntent, "Share This"))
    }
}
