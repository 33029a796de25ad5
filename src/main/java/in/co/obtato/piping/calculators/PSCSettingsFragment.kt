/*
 * Shows two radio button pairs, one for the pipe size standard (NPS or DN) and one for units (mm
 * or inch). On creation it checks the buttons that match the current values in DimStatics. Each
 * click writes the chosen value both to DimStatics and to a string preference, under the key
 * "pipesizestandard" or "dimensionunits". It also records itself as the current fragment class in
 * FCMainData.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

class PSCSettingsFragment: Fragment() {
	
	private lateinit var activity: MainActivity
	private lateinit var mmRadioButton: RadioButton
	private lateinit var inchRadioButton: RadioButton
	private lateinit var npsRadioButton: RadioButton
	private lateinit var dnRadioButton: RadioButton
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.dimensions_settings_layout, container, false)
		activity = getActivity() as MainActivity
		// The old current class is copied into the parent slot before being overwritten; in the
		// reverse order, the parent would end up equal to this fragment.
		FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
		FCMainData.currentFragmentClass = javaClass.canonicalName!!
		activity.toolbar.title = "Dimensions Settings"
		npsRadioButton = view.findViewById(R.id.npsRadioButton)
		dnRadioButton = view.findViewById(R.id.dnRadioButton)
		mmRadioButton = view.findViewById(R.id.mmRadioButton)
		inchRadioButton = view.findViewById(R.id.inchRadioButton)
		// Any standard other than exactly "NPS", including an unset or empty value, checks DN; in
		// the same way, units fall back to inch unless exactly "mm".
		if (DimStatics.currentPipeSizeStandard == "NPS") npsRadioButton.isChecked = true else dnRadioButton.isChecked = true
		if (DimStatics.currentUnits == "mm") mmRadioButton.isChecked = true else inchRadioButton.isChecked = true
		mmRadioButton.setOnClickListener {
			// The isChecked test guards the write, so only a click that leaves this button checked
			// changes DimStatics and the preference.
			if (mmRadioButton.isChecked) {
				DimStatics.currentUnits = "mm"
				FCPreferencesFunctions(activity).saveStringPreference("dimensionunits", "mm")
			}
		}
		inchRadioButton.setOnClickListener {
			if (inchRadioButton.isChecked) {
				DimStatics.currentUnits = "inch"
				FCPreferencesFunctions(activity).saveStringPreference("dimensionunits", "inch")
			}
		}
		npsRadioButton.setOnClickListener {
			if (npsRadioButton.isChecked) {
				DimStatics.currentPipeSizeStandard = "NPS"
				FCPreferencesFunctions(activity).saveStringPreference("pipesizestandard", "NPS")
			}
		}
		dnRadioButton.setOnClickListener {
			if (dnRadioButton.isChecked) {
				DimStatics.currentPipeSizeStandard = "DN"
				FCPreferencesFunctions(activity).saveStringPreference("pipesizestandard", "DN")
			}
		}
		return view
	}
	
}
