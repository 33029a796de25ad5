/*
 * Sends HTML text through the system share chooser as an email: the body becomes styled text
 * through Html.fromHtml and goes with the subject as extras of an ACTION_SEND intent.
 */
package `in`.co.obtato.feelcom.support.email

import android.content.Intent
import android.text.Html
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCEmailFunctions(private val activity: MainActivity) {

    // body is HTML (a calculator's result); it goes out as rich text.
    fun emailStringData(body: String, subject: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/html"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY))
        activity.startActivity(Intent.createChooser(emailIntent, "Email $subject"))
    }
}
