/*
 * Shows the page named by FCHtmlData.internetWebPage in a WebView with JavaScript on, plus a
 * progress bar and a share button. onCreateView wires everything in one pass and starts the load.
 * Chrome client progress flows through setValue into the bar, and a share tap stores the current
 * URL in FCDeepLinksData before FCHtmlFunctions shares it.
 */
package `in`.co.obtato.feelcom.html

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData

class FCWebViewInternet : Fragment() {

    private lateinit var shareButton: ImageButton
    private lateinit var webview: WebView
    private lateinit var fragmentView: View
    private lateinit var activity: MainActivity
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.webview_internet_layout, container, false)
        fragmentView = view
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        activity = getActivity() as MainActivity
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = FCMainData.currentTitle

        progress = fragmentView.findViewById(R.id.progressBar)
        // WebChromeClient reports progress from 0 to 100, so with this max the values pass through
        // unscaled.
        progress.max = 100

        webview  = fragmentView.findViewById(R.id.webview)
        activity.webview = webview
        webview.webChromeClient = MyWebViewClient()
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to another app.
        webview.webViewClient = WebViewClient()
        webview.settings.javaScriptEnabled = true
        webview.loadUrl(FCHtmlData.internetWebPage)
        progress.progress = 0

        shareButton = fragmentView.findViewById(R.id.shareButton)
        shareButton.setOnClickListener(ShareLinkClicker())

        return fragmentView
    }

    private inner class ShareLinkClicker: View.OnClickListener {
        override fun onClick(v: View) {
            // The URL is null until a page has started loading; a tap that early shares the
            // page being loaded.
            FCDeepLinksData.fullDeepLink = webview.url
            FCHtmlFunctions(activity).shareWebViewLink()
        }
    }

    fun setValue(myprogress: Int) {
        progress.progress = myprogress
    }

    /**
     * Forwards every progress report to setValue, so the bar tracks the load, then passes the call
     * on.
     */
    private inner class MyWebViewClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            setValue(newProgress)
            super.onProgressChanged(view, newProgress)
        }
    }

}
