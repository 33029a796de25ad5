/*
 * Click listener that starts Google sign-in through the activity's shared googleAuthFunctions
 * instance.
 */
package `in`.co.obtato.feelcom.tools.googlelogin

import android.view.View
import `in`.co.obtato.feelcom.mainframe.MainActivity

class LoginButtonClicker(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.googleAuthFunctions.login()
    }
}
