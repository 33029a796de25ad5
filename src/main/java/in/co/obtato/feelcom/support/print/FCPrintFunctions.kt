/*
 * Prints HTML through Android's print framework by way of a WebView. createWebViewPrintJob prints
 * a WebView that already exists. createPrintJob renders an HTML body in an off-screen WebView and
 * starts the job only after the page finishes loading. The activity's webview field keeps that
 * off-screen view alive between the load call and the callback.
 */
package `in`.co.obtato.feelcom.support.print

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCPrintFunctions(private val activity: MainActivity) {

    /**
     * The job is named after FCHtmlData.webviewTitle with " Document" appended, and default
     * attributes leave paper size and the other settings to the print dialog.
     */
    fun createWebViewPrintJob(webView: WebView) {
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter: PrintDocumentAdapter = webView.createPrintDocumentAdapter(FCHtmlData.webviewTitle)

        val printAttributes = PrintAttributes.Builder().build()
        val jobName = FCHtmlData.webviewTitle + " Document"

        printManager.print(jobName, printAdapter, printAttributes)
    }

    fun createPrintJob(htmlBodyString: String, printJobName: String) {

        val webView = WebView(activity)
        val htmlDocument = FCHtmlFunctions.htmlDocument(htmlBodyString)

        // The client is set before loading so that the finish callback is in place when the page
        // completes.
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {

                // If the print service is unavailable nothing is printed, but the reference is
                // still released.
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager

                printManager?.let {
                    val printAdapter = webView.createPrintDocumentAdapter(printJobName)
                    val printAttributes = PrintAttributes.Builder().build()
                    it.print(printJobName, printAdapter, printAttributes)
                }

                // The PrintDocumentAdapter has been handed to the PrintManager,
                // so the WebView reference can be released
                activity.webview = null
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }
        }

        webView.loadDataWithBaseURL(FCHtmlFunctions.htmlBaseUrl, htmlDocument, "text/HTML", "UTF-8", null)

        // Keep a reference to WebView object until you pass the PrintDocumentAdapter
        // to the PrintManager
        activity.webview = webView
    }

}
