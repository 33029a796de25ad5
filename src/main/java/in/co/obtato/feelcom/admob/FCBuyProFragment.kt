/*
 * Pro upgrade screen: it makes the screen that was current its parent, the place Back goes, then
 * marks itself current, titles the toolbar and wires its buy button to FCFreePaidFunctions.buyPro
 * and its cancel button to goBack.
 */
package `in`.co.obtato.feelcom.admob

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcBuyProLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.backbutton.FCBackButtonFunctions
import `in`.co.obtato.feelcom.tools.freepaid.FCFreePaidFunctions

/**
 * Shown in the free build in place of a pro-only item: buy the pro version, or go back to the list.
 */
class FCBuyProFragment : Fragment(R.layout.fc_buy_pro_layout) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FcBuyProLayoutBinding.bind(view)
        val activity = getActivity() as MainActivity
        // Order matters: the parent must be read from currentFragmentClass before the next line
        // overwrites it with this screen.
        FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = "Pro Feature"
        binding.buyProButton.setOnClickListener { FCFreePaidFunctions(activity).buyPro() }
        binding.cancelButton.setOnClickListener { FCBackButtonFunctions(activity).goBack() }
    }
}
