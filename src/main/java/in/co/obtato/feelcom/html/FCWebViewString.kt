/*
 * Fragment that marks itself as the current screen, titles the toolbar from
 * FCHtmlData.webviewTitle and renders FCHtmlData.HTMLString, wrapped by
 * FCHtmlFunctions.htmlDocument, in its web view.
 */
package `in`.co.obtato.feelcom.html

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcWebviewLocalLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

/**
 * Shows the HTML in FCHtmlData.HTMLString, styled by the app's style sheets, titled
 * FCHtmlData.webviewTitle. The caller sets the parent.
 */
class FCWebViewString : Fragment(R.layout.fc_webview_local_layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FcWebviewLocalLayoutBinding.bind(view)
        val activity = getActivity() as MainActivity
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = FCHtmlData.webviewTitle

        // The asset base URL lets the relative style sheet links of htmlDocument resolve in
        // assets/html; the string is read only here, when the view is created.
        binding.webview.loadDataWithBaseURL(FCHtmlFunctions.htmlBaseUrl,
            FCHtmlFunctions.htmlDocument(FCHtmlData.HTMLString), "text/html", "UTF-8", null)
    }
}
