package `in`.co.obtato.feelcom.support.fragment

import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCFragmentFunctions(private val activity: MainActivity) {

    /**
     * Every screen is a fragment named by its full class name; it replaces whatever is in the
     * activity's container.
     */
    fun loadFragmentByName(className: String) {
        val fragment = Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
        activity.webview = null
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }
}
