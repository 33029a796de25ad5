/*
 * Shares the text stored in FCShareData, followed by a separator and the app's store link.
 */
package `in`.co.obtato.feelcom.tools.share

import android.view.View

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.mainframe.MainActivity

class ShareTextButtonClicker(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Read at click time; an empty value sends only the separator and footer.
        val textToShare = FCShareData.textToShare + "\n--------------------------\nGet More in " + activity.getString(R.string.app_name) + " App https://play.google.com/store/apps/details?id=" + FreePaid.getPackageName()
        FCShareFunctions(activity).shareSimpleText(textToShare)
    }

}
