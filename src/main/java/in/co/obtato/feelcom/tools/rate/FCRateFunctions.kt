package `in`.co.obtato.feelcom.tools.rate

import android.content.Intent
import android.net.Uri
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCRateFunctions(private val activity: MainActivity) {

    // The store page of this build, where the app is rated (and found again).
    fun rateThisApp() {
        activity.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + FreePaid.getPackageName())))
    }
}
