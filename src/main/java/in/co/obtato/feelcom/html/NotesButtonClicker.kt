/*
 * When clicked, stores a page title and local page in FCHtmlData, records the current fragment as
 * the parent, and then loads FCWebViewLocal by class name.
 */
package `in`.co.obtato.feelcom.html

import android.view.View

import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class NotesButtonClicker (private val activity: MainActivity, private val pageTitle: String, private val localPage: String): View.OnClickListener {
    override fun onClick(v: View) {
        FCHtmlData.webviewTitle = pageTitle
        FCHtmlData.localWebPage = localPage
        FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
        FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewLocal")
    }

}
