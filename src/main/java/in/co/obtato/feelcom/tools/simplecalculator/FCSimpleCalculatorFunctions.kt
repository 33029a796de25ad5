/*
 * Shows the simple calculator as a dialog over the current screen, tagged FCSimpleCalculator.
 */
package `in`.co.obtato.feelcom.tools.simplecalculator

import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCSimpleCalculatorFunctions(private val activity: MainActivity) {
    fun showSimpleCalculator() {
        FCSimpleCalculator().show(activity.supportFragmentManager, "FCSimpleCalculator")
    }
}
