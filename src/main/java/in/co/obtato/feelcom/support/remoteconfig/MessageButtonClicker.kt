package `in`.co.obtato.feelcom.support.remoteconfig

import android.view.View
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

class MessageButtonClicker(
    private val activity: MainActivity,
    private val title: String,
    private val url: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        // This is recorded on every click, even when the remote flag blocks opening the link.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        // Only peapp_clickable decides whether the URL opens. The link is read at the tap, since
        // the home screen builds this listener before the remote config fetch completes.
        if(FCRemoteConfigData.messageClickable) {
            val mHtmlFunctions = FCHtmlFunctions()
            mHtmlFunctions.openPageInBrowser(activity, FCRemoteConfigData.messageLink)
        }
    }
}
