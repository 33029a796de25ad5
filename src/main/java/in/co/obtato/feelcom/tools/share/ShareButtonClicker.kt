/*
 * Click listener that calls FCShareFunctions.shareCurrentDeepLink for whatever view was clicked.
 */
package `in`.co.obtato.feelcom.tools.share

import android.view.View

import `in`.co.obtato.feelcom.mainframe.MainActivity

class ShareButtonClicker(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        FCShareFunctions(activity).shareCurrentDeepLink()
    }

}
