/*
 * Opens the app settings screen on any click.
 */
package `in`.co.obtato.feelcom.tools.settings

import android.view.View

import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class AppSettingsButtonClicker(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // The string must match FCAppSettings' package and class name, including after any rename.
        FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.settings.FCAppSettings")
    }

}
