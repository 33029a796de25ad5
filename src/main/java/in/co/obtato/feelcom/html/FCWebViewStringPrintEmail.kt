/*
 * Result screen that renders FCHtmlData.HTMLString as FCWebViewString does and adds Print and
 * Email buttons. Both go through proOnly: in the pro build Print hands the HTML string and title
 * to FCPrintFunctions, while Email sends FCHtmlData.emailString, not the HTML, through
 * FCEmailFunctions. In the free build a tap only marks the button as pro and shows a toast.
 */
package `in`.co.obtato.feelcom.html

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcWebviewStringPrintEmailBinding
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.email.FCEmailFunctions
import `in`.co.obtato.feelcom.support.print.FCPrintFunctions

/**
 * A result page: the HTML in FCHtmlData.HTMLString with Print and Email buttons, titled
 * FCHtmlData.webviewTitle. The caller sets the parent.
 */
class FCWebViewStringPrintEmail : Fragment(R.layout.fc_webview_string_print_email) {

    /**
     * Set in onViewCreated before any button listener can run; proOnly needs it for the toast.
     */
    private lateinit var activity: MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FcWebviewStringPrintEmailBinding.bind(view)
        activity = getActivity() as MainActivity
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = FCHtmlData.webviewTitle

        binding.infowebview.loadDataWithBaseURL(FCHtmlFunctions.htmlBaseUrl,
            FCHtmlFunctions.htmlDocument(FCHtmlData.HTMLString), "text/html", "UTF-8", null)

        // The HTML, e-mail text and title are read from FCHtmlData at tap time, not when the view
        // was built.
        binding.printButton.setOnClickListener {
            proOnly(binding.printButton) { FCPrintFunctions(activity).createPrintJob(FCHtmlData.HTMLString, FCHtmlData.webviewTitle) }
        }
        binding.emailButton.setOnClickListener {
            proOnly(binding.emailButton) { FCEmailFunctions(activity).emailStringData(FCHtmlData.emailString, FCHtmlData.webviewTitle) }
        }
    }

    // As in FCDialogBoxFunctions.threeLineResultDialog: the free build dims the button, relabels
    // it "Pro" and says so, on every tap.
    private fun proOnly(button: Button, action: () -> Unit) {
        // proVersion is a compile-time constant, so each build always takes one branch.
        if (FreePaid.proVersion) {
            action()
        } else {
            button.alpha = 0.5F
            button.text = "Pro"
            activity.fctoast(message = "Pro Feature")
        }
    }
}
