package `in`.co.obtato.feelcom.tools.freepaid

import android.content.Intent
import android.net.Uri
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCFreePaidFunctions(private val activity: MainActivity) {

    // The pro version is a separate app: its store listing.
    fun buyPro() {
        activity.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=in.co.obtato.pipingengineeringpro")))
    }
}
