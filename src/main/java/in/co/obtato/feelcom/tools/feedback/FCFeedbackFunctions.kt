/*
 * Opens the feedback form by loading FCFeedBackFragment in place of the current screen through
 * FCFragmentFunctions.
 */
package `in`.co.obtato.feelcom.tools.feedback

import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class FCFeedbackFunctions(private val activity: MainActivity) {
    fun showFeedBack() {
        FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.feedback.FCFeedBackFragment")
    }
}
