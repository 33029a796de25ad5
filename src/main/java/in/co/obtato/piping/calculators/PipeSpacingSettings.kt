/*
 * Edits the pipe spacing calculator's settings, which are a scenario code plus a clear gap value
 * and its unit, all kept as string preferences. On view creation it loads the stored values into
 * radio buttons and a gap input with a unit selector. Save writes them back and returns to the
 * calculator fragment, while close returns without writing. It also updates the shared fragment
 * tracking in FCMainData.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.PscSettingsLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions

class PipeSpacingSettings : Fragment(R.layout.psc_settings_layout) {
    private lateinit var activity: MainActivity
    private lateinit var binding: PscSettingsLayoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PscSettingsLayoutBinding.bind(view)
        activity = getActivity() as MainActivity
        // The old current class must be copied into the parent slot before it is overwritten, or
        // both slots would hold this class.
        FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = "Pipe Spacing Calculator Settings"
        // Defaults apply when nothing is stored: a gap of "25", unit "MM" and scenario "LF".
        val clearGap = FCPreferencesFunctions(activity)
            .getStringPreference("CLEAR_GAP", "25")!!
        val clearGapUnit = FCPreferencesFunctions(activity)
            .getStringPreference("CLEAR_GAP_UNIT", "MM")
        val scenario = FCPreferencesFunctions(activity)
            .getStringPreference("pref_scenario", "LF")!!
        // A stored code matching none of these branches leaves every button unchecked, and "FBP"
        // maps to the bf button.
        when (scenario) {
            "LF" -> binding.lfRadioButton.isChecked = true
            "NF" -> binding.nfRadioButton.isChecked = true
            "FBP" -> binding.bfRadioButton.isChecked = true
            "FP1" -> binding.f1RadioButton.isChecked = true
            "FP2" -> binding.f2RadioButton.isChecked = true
        }
        binding.clearGapView.inputString = clearGap
        // Any unit other than "MM", including a null result, selects index 1.
        if (clearGapUnit == "MM")
            binding.clearGapView.setSelectionIndex(0)
        else
            binding.clearGapView.setSelectionIndex(1)
        binding.closeSettingsButton.setOnClickListener {
            FCFragmentFunctions(activity)
                .loadFragmentByName("in.co.obtato.piping.calculators.PipeSpacingCalculator")
        }
        // Each checked button writes its own code, so if none is checked the stored scenario stays
        // unchanged.
        binding.saveSettingsButton.setOnClickListener {
            if (binding.lfRadioButton.isChecked)
                FCPreferencesFunctions(activity)
                    .saveStringPreference("pref_scenario", "LF")
            if (binding.nfRadioButton.isChecked)
                FCPreferencesFunctions(activity)
                    .saveStringPreference("pref_scenario", "NF")
            if (binding.f1RadioButton.isChecked)
                FCPreferencesFunctions(activity)
                    .saveStringPreference("pref_scenario", "FP1")
            if (binding.f2RadioButton.isChecked)
                FCPreferencesFunctions(activity)
                    .saveStringPreference("pref_scenario", "FP2")
            if (binding.bfRadioButton.isChecked)
                FCPreferencesFunctions(activity)
                    .saveStringPreference("pref_scenario", "FBP")
            // The unit and scenario are saved before the gap is checked, so they persist even when
            // the gap is rejected.
            val unit = binding.clearGapView.unitString
            FCPreferencesFunctions(activity)
                .saveStringPreference("CLEAR_GAP_UNIT", unit)
            val string = binding.clearGapView.inputString
            // Only an empty string or a lone "." is rejected, so an input such as "12." is saved
            // as typed.
            if (string.isNotEmpty() && string != ".")
                FCPreferencesFunctions(activity)
                    .saveStringPreference("CLEAR_GAP", string)
            else {
                binding.clearGapView.setErrorString("Enter correct clear gap.")
                // Returning here keeps the user on this screen with no snackbar and no navigation.
                return@setOnClickListener
            }
            activity.showSnackBar("Settings Saved")
            FCFragmentFunctions(activity)
                .loadFragmentByName("in.co.obtato.piping.calculators.PipeSpacingCalculator")
        }
    }
}
