package `in`.co.obtato.feelcom.html

import android.view.View
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

// Opens a screen's notes page on the web; Back returns to the screen.
class WebNotesButtonClicker(private val activity: MainActivity, private val url: String) : View.OnClickListener {
    override fun onClick(v: View) {
        FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
        FCHtmlFunctions().openPageInBrowser(activity, url)
    }
}
