package `in`.co.obtato.feelcom.html

import android.content.Context
import android.net.ConnectivityManager
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.tools.share.FCShareFunctions

class FCHtmlFunctions() {
    private var activity: MainActivity? = null

    constructor(activity: MainActivity) : this() {
        this.activity = activity
    }

    // Opens the page in the app's own web screen; callers set its parent and title first.
    fun openPageInBrowser(activity: MainActivity, url: String) {
        FCHtmlData.internetWebPage = url
        FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewInternet")
    }

    fun visitBlogInBrowser(activity: MainActivity) {
        openPageInBrowser(activity, "https://www.articles.example/")
    }

    fun isInternetAvailable(activity: MainActivity): Boolean {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun shareWebViewLink() {
        FCShareFunctions(activity!!).shareSimpleText(FCDeepLinksData.fullDeepLink ?: FCHtmlData.internetWebPage)
    }

    companion object {
        // Base URL for HTML strings, so that the style sheets and asset paths below resolve.
        const val htmlBaseUrl = "file:///android_asset/html/"
        // A whole page around an HTML fragment, styled by the app's two style sheets.
        fun htmlDocument(body: String): String =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>" +
                "<link href='survesoft.css' rel='stylesheet' type='text/css'/><link href='peapp.css' rel='stylesheet' type='text/css'/>" +
                "</head><body>$body</body></html>"
        fun styleH1Element(text: String): String = "<h1>$text</h1>"
        fun styleH2Element(text: String): String = "<h2>$text</h2>"
        fun styleH3Element(text: String): String = "<h3>$text</h3>"
        fun olDivStart(): String = "<div class=\"list-card\">"
        fun pDivStart(): String = "<div class=\"text-card\"><p>"
        fun tableTagStart(): String = "<table class=\"result-table\">"
        fun tableRow(label: String, value: String): String = "<tr><td>$label</td><td>$value</td></tr>"
        // Asset path from the assets root, e.g. "images/hydro_volume.jpg".
        fun styleImageCard(assetPath: String): String =
            "<div class=\"image-card\"><img src=\"file:///android_asset/$assetPath\" width=\"100%\"/></div>"
    }
}
