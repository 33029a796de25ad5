/*
 * Click listener that opens the pro app's store listing through FCFreePaidFunctions.
 */
package `in`.co.obtato.feelcom.tools.freepaid

import android.view.View
import `in`.co.obtato.feelcom.mainframe.MainActivity

class BuyProButtonClicker(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        FCFreePaidFunctions(activity).buyPro()
    }
}
