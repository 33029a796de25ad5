package `in`.co.obtato.feelcom.html

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcWebviewLocalLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

/**
 * A page bundled in assets/html (FCHtmlData.localWebPage), titled FCHtmlData.webviewTitle. The
 * caller sets the parent; Back first steps back through the pages opened from its links.
 */
class FCWebViewLocal : Fragment(R.layout.fc_webview_local_layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FcWebviewLocalLayoutBinding.bind(view)
        val activity = getActivity() as MainActivity
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = FCHtmlData.webviewTitle

        // Links open in this view, so that they join its history.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.loadUrl(FCHtmlFunctions.htmlBaseUrl + FCHtmlData.localWebPage)
        activity.webview = binding.webview
    }
}
