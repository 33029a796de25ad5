package `in`.co.obtato.feelcom.support.update

import android.view.View
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.tools.rate.FCRateFunctions

// The update is taken from the app's store page.
class UpdateAppButtonClicker(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        FCRateFunctions(activity).rateThisApp()
    }
}
