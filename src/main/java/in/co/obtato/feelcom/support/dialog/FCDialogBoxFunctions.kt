/*
 * Builds and shows the activity's dialogs: plain message alerts, a titled result alert, a
 * layout-based result dialog with optional email and print actions, and a please-wait dialog whose
 * state is picked by which message is non-empty. Every dialog is created against the MainActivity
 * passed in and gets the same window animation style, and most also get a transparent window
 * background so the themed layout draws its own shape. The please-wait dialog is stored on the
 * activity's pleaseWaitAlertDialog field, so dismissPleaseWaitAlert and hideProgressDialog can
 * close it later. The complain methods write to the error log and then go through alert.
 */
package `in`.co.obtato.feelcom.support.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.email.FCEmailFunctions
import `in`.co.obtato.feelcom.support.print.FCPrintFunctions

/**
 * Keeps no state of its own; the only shared state is the activity's pleaseWaitAlertDialog and
 * progressView.
 */
class FCDialogBoxFunctions(private val activity: MainActivity) {

    fun alert(message: String) {
        val bld = AlertDialog.Builder(
            activity, R.style.MyAlertDialogTheme
        ).create()
        bld.setTitle("Message")
        bld.setMessage(message)
        // The empty listener is enough, because an AlertDialog closes itself when any of its
        // buttons is clicked.
        bld.setButton(AlertDialog.BUTTON_NEUTRAL, "OK") { _, _ ->
        }
        // The animation is set before show() so that it applies to the opening transition.
        bld.window!!.attributes.windowAnimations = R.style.AlertDialogAnimationStyle
        bld.show()
    }

    fun showResultDialog(title: String, result: String) {
        val bld = AlertDialog.Builder(
            activity, R.style.MyAlertDialogTheme
        ).create()
        bld.setTitle(title)
        bld.setMessage(result)
        bld.setButton(AlertDialog.BUTTON_NEUTRAL, "OK") { _, _ ->
        }
        //Dialog Window Transparent
        bld.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bld.window!!.attributes.windowAnimations = R.style.AlertDialogAnimationStyle
        bld.show()
    }

    /**
     * Each empty text argument hides its view with GONE, so the layout collapses around it. For
     * example, subtitle2 = "" and resultLine3 = "" leave the title, one subtitle and two result
     * lines. Likewise, the email and print buttons appear only when emailString or htmlString is
     * non-empty.
     */
    fun threeLineResultDialog(
        title: String,
        subtitle1: String,
        subtitle2: String,
        resultLine1: String,
        resultLine2: String = "",
        resultLine3: String = "",
        htmlString: String = "",
        emailString: String = "",
    ) {
        // This is a plain Dialog with a custom layout, so every id looked up below must exist in
        // dialog_calculator_result. The views are typed as non-null, so a missing id fails with an
        // exception here.
        val bld = Dialog(activity, R.style.Dialog)
        bld.setContentView(R.layout.dialog_calculator_result)

        // title View
        val titleView = bld.findViewById<TextView>(R.id.titleView)
        titleView.text = title

        // Sub Title 1 & 2
        val subTitleView1: TextView = bld.findViewById(R.id.subtitle1)
        val subTitleView2: TextView = bld.findViewById(R.id.subtitle2)
        if (subtitle1.isEmpty()) {
            subTitleView1.visibility = View.GONE
        } else {
            subTitleView1.text = subtitle1
        }
        if (subtitle2.isEmpty()) {
            subTitleView2.visibility = View.GONE
        } else {
            subTitleView2.text = subtitle2
        }

        // Result View
        val resultView1: TextView = bld.findViewById(R.id.resultLine1)
        val resultView2: TextView = bld.findViewById(R.id.resultLine2)
        val resultView3: TextView = bld.findViewById(R.id.resultLine3)
        if (resultLine1.isEmpty()) {
            resultView1.visibility = View.GONE
        } else {
            resultView1.text = resultLine1
        }
        if (resultLine2.isEmpty()) {
            resultView2.visibility = View.GONE
        } else {
            resultView2.text = resultLine2
        }
        if (resultLine3.isEmpty()) {
            resultView3.visibility = View.GONE
        } else {
            resultView3.text = resultLine3
        }

        // Button
        val emailButton: Button = bld.findViewById(R.id.emailButton)
        if (emailString.isEmpty()) {
            emailButton.visibility = View.GONE
        } else {
            emailButton.setOnClickListener {
                // The pro check runs on each tap, not when the dialog is built. A free user sees
                // the button, and tapping it dims it, relabels it and toasts. The button stays
                // clickable, so every tap repeats the toast.
                if (FreePaid.proVersion) {
                    FCEmailFunctions(activity).emailStringData(emailString, title)
                } else {
                    emailButton.alpha = 0.5F
                    emailButton.text = "Pro"
                    activity.fctoast(message = "Pro Feature")
                }
            }
        }
        val printButton: Button = bld.findViewById(R.id.printButton)
        if (htmlString.isEmpty()) {
            printButton.visibility = View.GONE
        } else {
            printButton.setOnClickListener {
                if (FreePaid.proVersion) {
                    FCPrintFunctions(activity).createPrintJob(htmlString, title)
                } else {
                    printButton.alpha = 0.5F
                    printButton.text = "Pro"
                    activity.fctoast(message = "Pro Feature")
                }
            }
        }
        val okButton: Button = bld.findViewById(R.id.okButton)
        // This is the only way this method's code closes the dialog; starting an email or print
        // job leaves it open.
        okButton.setOnClickListener {
            bld.dismiss()
        }

        bld.window!!.attributes.windowAnimations = R.style.AlertDialogAnimationStyle
        bld.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bld.show()
    }

    internal fun showPleaseWaitAlert(
        title: String,
        waitMessage: String,
        successMessage: String,
        errorMessage: String
    ) {
        // The dialog lives on the activity so other methods can close it later; each call replaces
        // the stored reference with a new dialog.
        activity.pleaseWaitAlertDialog = Dialog(activity, R.style.MyAlertDialogTheme)
        activity.pleaseWaitAlertDialog?.setContentView(R.layout.dialog_please_wait_alert)

        // Initialize Views
        val titleViewParent = activity.pleaseWaitAlertDialog?.findViewById<LinearLayout>(R.id.title_view_parent)
        val errorViewParent = activity.pleaseWaitAlertDialog?.findViewById<LinearLayout>(R.id.error_view_parent)
        val titleView = activity.pleaseWaitAlertDialog?.findViewById<TextView>(R.id.title_view)
        val errorTitleView = activity.pleaseWaitAlertDialog?.findViewById<TextView>(R.id.error_title_view)
        titleView?.text = title
        errorTitleView?.text = title

        val progressBar = activity.pleaseWaitAlertDialog?.findViewById<ProgressBar>(R.id.progress_circle)
        val waitView = activity.pleaseWaitAlertDialog?.findViewById<TextView>(R.id.wait_view)
        val successView = activity.pleaseWaitAlertDialog?.findViewById<TextView>(R.id.success_view)
        val errorView = activity.pleaseWaitAlertDialog?.findViewById<TextView>(R.id.error_view)
        val okButtonView = activity.pleaseWaitAlertDialog?.findViewById<Button>(R.id.ok_button)
        okButtonView?.setOnClickListener {
            activity.pleaseWaitAlertDialog?.dismiss()
        }

        // Show wait message if there is any
        if (waitMessage.isNotEmpty()) {
            errorViewParent?.visibility = View.GONE
            titleViewParent?.visibility = View.VISIBLE
            waitView?.visibility = View.VISIBLE
            waitView?.text = waitMessage
            errorView?.visibility = View.GONE
            successView?.visibility = View.GONE
            okButtonView?.visibility = View.GONE
        }

        // hide everything and show success message if there is any
        if (successMessage.isNotEmpty()) {
            errorViewParent?.visibility = View.GONE
            titleViewParent?.visibility = View.VISIBLE
            waitView?.visibility = View.GONE
            progressBar?.visibility = View.GONE
            errorView?.visibility = View.GONE
            successView?.visibility = View.VISIBLE
            successView?.text = successMessage
        }

        // hide everything and show error message if there is any
        if (errorMessage.isNotEmpty()) {
            errorViewParent?.visibility = View.VISIBLE
            titleViewParent?.visibility = View.VISIBLE
            errorView?.visibility = View.VISIBLE
            errorView?.text = errorMessage
            waitView?.visibility = View.GONE
            progressBar?.visibility = View.GONE
            successView?.visibility = View.GONE
        }

        activity.pleaseWaitAlertDialog?.window!!.attributes.windowAnimations = R.style.AlertDialogAnimationStyle
        activity.pleaseWaitAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity.pleaseWaitAlertDialog?.show()
    }

    /**
     * Closes whichever dialog showPleaseWaitAlert stored last; does nothing if none has been
     * created.
     */
    internal fun dismissPleaseWaitAlert() {
        activity.pleaseWaitAlertDialog?.dismiss()
    }

    /**
     * Ends a wait shown for a server sync: the please-wait dialog and the progress view.
     */
    fun hideProgressDialog() {
        activity.pleaseWaitAlertDialog?.dismiss()
        // progressView is nullable, so an activity without one skips this step.
        activity.progressView?.visibility = View.GONE
    }

    /**
     * The resource is resolved when the method is called; an id that doesn't exist makes getString
     * throw Resources.NotFoundException.
     */
    fun alertStringResource(stringResource: Int) {
        val bld = AlertDialog.Builder(activity, R.style.MyAlertDialogTheme).create()
        bld.setTitle("Message")
        bld.setMessage(activity.resources.getString(stringResource))
        bld.setButton(AlertDialog.BUTTON_NEUTRAL, "OK") { _, _ ->
        }
        bld.window!!.attributes.windowAnimations = R.style.AlertDialogAnimationStyle
        //Dialog Window Transparent
        bld.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bld.show()
    }

    fun complain(message: String) {
        // complain("No network") logs "No network" under the tag "ERROR : " and shows "Error: No
        // network" in a dialog titled "Message".
        Log.e("ERROR : ", message)
        alert("Error: $message")
    }

    fun complainStringResource(stringResource: Int) {
        // The resource is looked up once for the log and again for the alert; both calls return
        // the same text.
        Log.e("ERROR : ", activity.resources.getString(stringResource))
        alert("Error: " + activity.resources.getString(stringResource))
    }
}
