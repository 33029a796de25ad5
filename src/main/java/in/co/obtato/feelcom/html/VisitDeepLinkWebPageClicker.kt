package `in`.co.obtato.feelcom.html

import android.view.View
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData

// Opens the web page of what is on screen (its deep link); Back returns to the screen.
class VisitDeepLinkWebPageClicker(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
        FCHtmlFunctions().openPageInBrowser(activity, "https://www.app-site.example/${FCDeepLinksData.currentDeepLink}/")
    }
}
