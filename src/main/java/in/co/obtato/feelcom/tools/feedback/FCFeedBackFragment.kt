/*
 * Shows a feedback form with name, email and message fields, checks them when the send button is
 * tapped, and posts them as an HTTP form request. onViewCreated records this fragment as the
 * current one in FCMainData, prefills name and email from the signed-in Firebase user, and adds
 * text watchers that clear a field's error as soon as it is edited. A tap runs SendButtonClicker,
 * which checks all three fields and then calls sendFeedback. sendFeedback checks connectivity and
 * hands off to sendEmail, which queues a Volley POST. A reply containing "Thank you" loads the
 * fragment that was current before this one.
 */
package `in`.co.obtato.feelcom.tools.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.auth.FirebaseAuth
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcFeedbackFragmentBinding
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions
import `in`.co.obtato.feelcom.support.validation.FCValidationFunctions
import java.util.Hashtable

class FCFeedBackFragment : Fragment(R.layout.fc_feedback_fragment) {
    internal lateinit var activity: MainActivity
    private lateinit var binding: FcFeedbackFragmentBinding

    private companion object {
        /**
         * Kept in the companion object, so one queue is shared by every instance of this fragment
         * and outlives any single view.
         */
        private var sharedQueue: RequestQueue? = null
    }

    /**
     * All three flags are rewritten on each send tap, and feedback is sent only when all of them
     * are true.
     */
    internal var validEmail = false
    internal var validFeedback = false
    internal var validName = false

    /**
     * These fields are filled from the form on each tap and again in sendFeedback. getParams reads
     * them later, when Volley builds the request body.
     */
    private var userName = ""
    private var userEmail = ""
    private var userComments = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcFeedbackFragmentBinding.bind(view)

        activity = getActivity() as MainActivity
        // The previous current class becomes the parent, which the success path loads to leave
        // this screen. It must be saved before currentFragmentClass is overwritten, or the parent
        // would point back at this fragment.
        FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        activity.toolbar.title = "Feedback"


        // The banner ad is hidden while the form is shown.
        if (activity.adView != null) {
            activity.adView!!.visibility = View.GONE
        }

        // The three watchers differ only in which field they clear. Clearing on every change
        // removes the error text that SendButtonClicker set, as soon as the user edits that field.
        binding.nameEntryView.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.nameEntryView.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.emailEntryView.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.emailEntryView.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.feedbackEntryView.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.feedbackEntryView.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.feedbackSend.setOnClickListener(SendButtonClicker())

        val user = FirebaseAuth.getInstance().currentUser
        user?.let {
            // Prefill name and email address from the signed-in user
            it.displayName?.let {
                binding.nameEntryView.editText?.setText(it)
            }

            it.email?.let {
                binding.emailEntryView.editText?.setText(it)
            }
        }
        // FCMainData.currentTitle shown here is the same value sent as the feelcom_subject
        // parameter.
        binding.subjectView.setHeaderTitle(FCMainData.currentTitle);
    }

    /**
     * Field text is read again here rather than reused from the click handler, so the values sent
     * are the ones on screen at this moment.
     */
    fun sendFeedback() {
        if (FCHtmlFunctions().isInternetAvailable(activity)) {
            userName = binding.nameEntryView.editText?.text.toString()
            userEmail = binding.emailEntryView.editText?.text.toString()
            userComments = binding.feedbackEntryView.editText?.text.toString()
            sendEmail()
        } else {
            activity.dialogBoxFunctions.showPleaseWaitAlert("Error !", "", "", "Internet Connection Not Available.")
        }
    }

    private fun sendEmail() {
        activity.dialogBoxFunctions.showPleaseWaitAlert("Your Feedback", "Please wait. Sending your feedback.", "", "")
        // The endpoint comes from the "feedback_url" preference and falls back to the built-in
        // default when that preference is unset.
        val url = FCPreferencesFunctions(activity).getStringPreference("feedback_url", "https://www.app-backend.example/api/email/app_feedback_email.php")

        val responseListener = Response.Listener<String> { response ->
            activity.dialogBoxFunctions.dismissPleaseWaitAlert()
            // Success is decided only by the substring "Thank you" in the body. Any other
            // successful reply, an empty body for example, shows the could-not-send alert instead.
            if (response.contains("Thank you")) {
                activity.dialogBoxFunctions.showPleaseWaitAlert("Success !", "", activity.resources.getString(R.string.thankyouforfeedback), "")
                FCFragmentFunctions(activity).loadFragmentByName(FCMainData.parentFragmentClass)
            } else {
                activity.dialogBoxFunctions.alertStringResource(R.string.couldnotsendfeedback)
            }
        }

        // Network failures and error HTTP statuses land here rather than in responseListener.
        val responseErrorListener = Response.ErrorListener {
            activity.dialogBoxFunctions.dismissPleaseWaitAlert()
            activity.dialogBoxFunctions.showPleaseWaitAlert("Error !", "", "", activity.resources.getString(R.string.couldnotsendfeedback))
        }

        val stringRequest = object : StringRequest(Request.Method.POST, url, responseListener, responseErrorListener) {
            // Volley calls this while encoding the body, so the values sent are the user fields as
            // they are at send time.
            override fun getParams(): Map<String, String> {
                val params = Hashtable<String, String>()
                params["feelcom_app_name"] = "Piping Engineering"
                params["feelcom_full_name"] = userName
                params["feelcom_email_address"] = userEmail
                params["feelcom_subject"] = FCMainData.currentTitle
                params["feelcom_message"] = userComments
                return params
            }
        }
        // One request queue is created on first send and reused for later sends.
        val requestQueue = sharedQueue ?: Volley.newRequestQueue(activity.applicationContext).also { sharedQueue = it }
        requestQueue.add(stringRequest)
    }

    // Validates the form fields and sends the feedback once all of them are valid
    internal inner class SendButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            userEmail = binding.emailEntryView.editText?.text.toString()

            if (FCValidationFunctions.isValidEmail(userEmail)) {
                validEmail = true
            } else {
                validEmail = false
                binding.emailEntryView.error = "Invalid Email ID"
            }

            userName = binding.nameEntryView.editText?.text.toString()
            // The check counts raw characters with no trimming. "Al" passes, "A" fails, and two
            // spaces pass.
            if (userName.length >= 2) {
                validName = true
            } else {
                validName = false
                binding.nameEntryView.error = "Invalid Name"
            }

            userComments = binding.feedbackEntryView.editText?.text.toString()
            if (userComments.length >= 2) {
                validFeedback = true
            } else {
                validFeedback = false
                binding.feedbackEntryView.error = "Invalid Feedback"
            }
            // All three checks run before this test, so every invalid field shows its error at
            // once instead of stopping at the first one.
            if (validEmail && validName && validFeedback) {
                sendFeedback()
            }
        }
    }
}
