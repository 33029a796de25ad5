package `in`.co.obtato.feelcom.support.notifications

import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCNotificationsFunctions(private val activity : MainActivity) {

    fun handleFirebaseNotification () {
        // Only "visit" is handled. The filter value is the page to open and must be present, or
        // the non-null assertion throws.
        if (FCFirebaseData.operation == "visit") {
            FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
            FCHtmlData.internetWebPage = FCFirebaseData.filter!!
            FCMainData.currentTitle = "Piping Engineering"
            FCHtmlFunctions().openPageInBrowser(activity, FCHtmlData.internetWebPage)
        }
    }



}
