/*
 * Shows a dialog holding a single-spinner layout, titled with the heading stored in
 * FCDialogBoxData.dialogHeading. It must run as a shown dialog, because onViewCreated dereferences
 * the dialog with !!. The OK button's click handler has an empty body.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.DialogSingleSpinnerLayoutBinding
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxData

class ElbowLRBox  : DialogFragment(R.layout.dialog_single_spinner_layout) {

    private lateinit var binding: DialogSingleSpinnerLayoutBinding
    private lateinit var activity: MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding =  DialogSingleSpinnerLayoutBinding.bind(view)

        activity = getActivity() as MainActivity

        val dialogBox = dialog!!
        dialogBox.setTitle(FCDialogBoxData.dialogHeading)
        binding.okButton.setOnClickListener(OkButtonClicker())
    }

    private inner class OkButtonClicker : View.OnClickListener {
        override fun onClick(view: View) {

        }
    }
}
