/*
 * Shows the dimension settings screen, where radio buttons choose the pipe size standard (NPS or
 * DN) and the units (mm or inch). On creation it records navigation in FCMainData, sets the
 * toolbar title and pre-checks one button of each pair from the values held in DimStatics. Each
 * click listener then writes the chosen value to DimStatics for the running app and to a string
 * preference, so both always receive the same literal.
 */
package `in`.co.obtato.piping.dimensions

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.DimensionsSettingsLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions

class DimSettingsFragment : Fragment(R.layout.dimensions_settings_layout) {
    private lateinit var binding: DimensionsSettingsLayoutBinding
    private lateinit var activity: MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DimensionsSettingsLayoutBinding.bind(view)
        activity = getActivity() as MainActivity

        // The old current class must be copied into the parent before it is overwritten; reversing
        // the two lines would make the parent equal this fragment.
        FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
        FCMainData.currentFragmentClass = javaClass.canonicalName!!

        activity.toolbar.title = "Dimensions Settings"

        // Only the exact string "NPS" checks the NPS button, so any other value, including an
        // unexpected one, shows DN as selected.
        if (DimStatics.currentPipeSizeStandard == "NPS") binding.npsRadioButton.isChecked = true
        else binding.dnRadioButton.isChecked = true

        // Likewise only "mm" selects millimetres, and every other value shows inch.
        if (DimStatics.currentUnits == "mm") binding.mmRadioButton.isChecked = true
        else binding.inchRadioButton.isChecked = true

        binding.mmRadioButton.setOnClickListener{
            // The isChecked guard means the value is stored only when this button ends up checked
            // after the click.
            if (binding.mmRadioButton.isChecked) {
                DimStatics.currentUnits = "mm"
                // A new preferences helper is built on each click, and the key "dimensionunits"
                // must match whatever reads the setting back.
                FCPreferencesFunctions(activity).saveStringPreference("dimensionunits", "mm")
            }
        }

        binding.inchRadioButton.setOnClickListener{
            if (binding.inchRadioButton.isChecked) {
                DimStatics.currentUnits = "inch"
                FCPreferencesFunctions(activity).saveStringPreference("dimensionunits", "inch")
            }
        }

        binding.npsRadioButton.setOnClickListener{
            if (binding.npsRadioButton.isChecked) {
                DimStatics.currentPipeSizeStandard = "NPS"
                // The key "pipesizestandard" holds "NPS" or "DN", the same strings compared when
                // the radio buttons are pre-checked.
                FCPreferencesFunctions(activity).saveStringPreference("pipesizestandard", "NPS")
            }
        }

        binding.dnRadioButton.setOnClickListener{
            if (binding.dnRadioButton.isChecked) {
                DimStatics.currentPipeSizeStandard = "DN"
                FCPreferencesFunctions(activity).saveStringPreference("pipesizestandard", "DN")
            }
        }
    }
}
