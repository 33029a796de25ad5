package `in`.co.obtato.feelcom.support.backbutton

import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class FCBackButtonFunctions(private val activity: MainActivity) {

    // Back opens the screen's parent; on the home screen (no parent) a second press exits.
    fun goBack() {
        if (FCMainData.parentFragmentClass == "none") {
            FCMainData.backpressCount++
            if (FCMainData.backpressCount > 1) activity.finish()
            else activity.fctoast("Press Back again to exit")
        } else {
            FCFragmentFunctions(activity).loadFragmentByName(FCMainData.parentFragmentClass)
        }
    }
}
