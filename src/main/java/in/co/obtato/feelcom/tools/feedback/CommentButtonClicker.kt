/*
 * Click listener that opens the feedback form screen through FCFeedbackFunctions, whatever view
 * was clicked.
 */
package `in`.co.obtato.feelcom.tools.feedback

import android.view.View

import `in`.co.obtato.feelcom.mainframe.MainActivity

class CommentButtonClicker(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        FCFeedbackFunctions(activity).showFeedBack()
    }
}
