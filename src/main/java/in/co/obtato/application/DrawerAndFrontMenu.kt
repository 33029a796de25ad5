package `in`.co.obtato.application

import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

/**
 * Opens what a home tile or drawer row names: its javaclass is the screen, a titles list for the
 * menu (currentMenu, filtered by currentType) or a tool.
 */
class DrawerAndFrontMenu(private val activity: MainActivity) {
    fun runFrontAndDrawerMenuItem() {
        FCFragmentFunctions(activity).loadFragmentByName(FCMainData.gridAndDrawerItemClass)
    }
}
