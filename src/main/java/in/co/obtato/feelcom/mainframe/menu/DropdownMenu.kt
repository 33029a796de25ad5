/*
 * Routes the main activity's options-menu choices to share, rate, purchase and account actions.
 * Share, rate and buy each build a new helper around the activity, while login, logout and account
 * deletion go through the activity's own googleAuthFunctions.
 */
package `in`.co.obtato.feelcom.mainframe.menu

import android.view.MenuItem

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.tools.freepaid.FCFreePaidFunctions
import `in`.co.obtato.feelcom.tools.rate.FCRateFunctions
import `in`.co.obtato.feelcom.tools.share.FCShareFunctions

class DropdownMenu internal constructor(private val activity: MainActivity) {

    /**
     * Returns true for every item id, including ids no branch matches, so the nullable Boolean
     * result never carries null here.
     */
    fun goMenu(item: MenuItem): Boolean? {
        when (item.itemId) {
            R.id.menu_item_share -> {
                FCShareFunctions(activity).shareThisApp()
                return true
            }
            R.id.menu_item_rate -> {
                FCRateFunctions(activity).rateThisApp()
                return true
            }
            R.id.menu_item_buy -> {
                FCFreePaidFunctions(activity).buyPro()
                return true
            }
            R.id.menu_item_login -> {
                activity.googleAuthFunctions.login()
                return true
            }
            R.id.menu_item_logout -> {
                activity.googleAuthFunctions.logout()
                return true
            }
            R.id.menu_item_delete_account -> {
                activity.googleAuthFunctions.deleteUser()
                return true
            }
        }
        return true
    }
}
