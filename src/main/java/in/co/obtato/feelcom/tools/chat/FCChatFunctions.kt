/*
 * Opens the quick chat screen by putting FCQuickChatFragment in place of the current fragment
 * through FCFragmentFunctions.
 */
package `in`.co.obtato.feelcom.tools.chat

import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class FCChatFunctions(private val activity: MainActivity) {
    fun showQuickChat() {
        FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.chat.FCQuickChatFragment")
    }
}
