/*
 * Shows a web page inside a fragment, with a load progress bar and a buy button. onCreateView
 * inflates the layout, records this class as the current fragment, sets the toolbar title from
 * FCMainData and hands its WebView to the activity. It then installs a chrome client that forwards
 * load progress to the bar, and loads FCHtmlData.internetWebPage.
 */
package `in`.co.obtato.feelcom.html

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.tools.freepaid.BuyProButtonClicker

class FCProFeatureWebview : Fragment() {
    internal lateinit var fragmentView: View
    internal lateinit var webview: WebView
    private lateinit var progress: ProgressBar
    private lateinit var activity: MainActivity
    private lateinit var buyProButton: Button

    /**
     * Sets the shared deep-link field to the page's current URL before calling shareWebViewLink.
     */
    private inner class ShareLinkClicker : View.OnClickListener {

        override fun onClick(v: View) {
            FCDeepLinksData.fullDeepLink = webview.url
            FCHtmlFunctions(this@FCProFeatureWebview.activity).shareWebViewLink()
        }

    }

    /**
     * This is a WebChromeClient despite its name. It receives progress updates from 0 to 100,
     * which fit the bar's max of 100.
     */
    private inner class MyWebViewClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            this@FCProFeatureWebview.setValue(newProgress)
            super.onProgressChanged(view, newProgress)
        }

    }

    fun setValue(myprogress: Int) {
        progress.progress = myprogress
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.pro_feature_internet_webview, container, false)

        activity = this.getActivity() as MainActivity
        // CopyServerTable reloads this fragment by this name after a successful sync.
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        activity.toolbar.title = FCMainData.currentTitle

        buyProButton = fragmentView.findViewById(R.id.buyProButton)
        buyProButton.setOnClickListener(BuyProButtonClicker(activity))

        progress = fragmentView.findViewById(R.id.progressBar)
        progress.max = 100
        webview = fragmentView.findViewById(R.id.webview)
        activity.webview = webview
        webview.webChromeClient = MyWebViewClient()
        // With a plain WebViewClient set, links the user taps load inside this view rather than in
        // an external browser.
        webview.webViewClient = WebViewClient()
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webview.loadUrl(FCHtmlData.internetWebPage)
        // The bar is reset to 0 after loading starts, and progress callbacks then move it up.
        progress.progress = 0

        return fragmentView
    }
}
