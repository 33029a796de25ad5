package `in`.co.obtato.feelcom.tools.keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCKeyboardFunctions(private val activity: MainActivity) {

    // Hides the soft keyboard of whatever view has the focus, so a result is not hidden under it.
    fun hideKeyboard() {
        val view = activity.currentFocus ?: return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
