/*
 * Shows a screen where the user picks a P number, either directly or through a pipe material, and
 * on Calculate renders the matching preheat table. onViewCreated binds the views and wires the
 * button; onStart then attaches spinner listeners that write the chosen key into pNumber. The
 * click handler passes pNumber to PreheatTemperatureData.getPreheatTemp, places the HTML in the
 * shared FCHtmlData fields, and loads the web view fragment by class name.
 */
package `in`.co.obtato.piping.tables

import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.TableWeldingPreheatTemperaturesBinding
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class WeldingPreheatTemperatures // Required empty public constructor
    : Fragment(
	R.layout.table_welding_preheat_temperatures
                 ) {
private lateinit var binding: TableWeldingPreheatTemperaturesBinding
internal lateinit var activity: MainActivity
// "Select" is the unset marker. It stays until a spinner picks a non-zero position, and Calculate
// refuses to run while it remains.
private var pNumber: String = "Select"

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	super.onViewCreated(view, savedInstanceState)
	
	binding = TableWeldingPreheatTemperaturesBinding.bind(view)
	activity = getActivity() as MainActivity
	// Recorded so the click handler can pass it on as the parent of the web view fragment.
	FCMainData.currentFragmentClass = javaClass.canonicalName!!
	activity.toolbar.title = "Preheat Temperature"
	FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
	
	// Set Calculate Button OnClickListener
	binding.notesCalculateButtonBar.calculateButton.setOnClickListener(
		CalculateButtonClicker()
	                                                                  )
}

override fun onStart() {
	super.onStart()
	
	// The two spinners are alternatives. A choice in one resets the other to position 0 and
	// replaces pNumber; that reset (position 0) leaves pNumber alone.
	binding.pnoView.spinnerView.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
		override fun onItemSelected(
			parentView: AdapterView<*>?,
			selectedItemView: View?,
			position: Int,
			id: Long
		                           ) {
			if (position == 0) return
			binding.materialView.spinnerView.setSelection(0)
			pNumber = binding.pnoView.selectionText
		}
		
		override fun onNothingSelected(parentView: AdapterView<*>?) {}
	}
	binding.materialView.spinnerView.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
		override fun onItemSelected(
			parentView: AdapterView<*>?,
			selectedItemView: View?,
			position: Int,
			id: Long
		                           ) {
			if (position == 0) return
			binding.pnoView.spinnerView.setSelection(0)
			// The material spinner position indexes pNumbers directly, so the material list and
			// pNumbers must share order and length, both with a placeholder at 0.
			pNumber = PreheatTemperatureData.pNumbers[position]
		}
		
		override fun onNothingSelected(parentView: AdapterView<*>?) {}
	}
}

/**
 * Calculate Button OnClickListener
 */
private inner class CalculateButtonClicker: View.OnClickListener {
	override fun onClick(v: View) {
		if ((pNumber == "Select")) {
			activity.fctoast("Please select P Number or Pipe Material")
			return
		}
		
		FCHtmlData.HTMLString = PreheatTemperatureData.getPreheatTemp(pNumber)
		// The emailed text is the same HTML as the displayed page.
		FCHtmlData.emailString = FCHtmlData.HTMLString
		FCHtmlData.webviewTitle = "Preheat Temperatures"
		FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
		FCFragmentFunctions(activity).loadFragmentByName(
			"in.co.obtato.feelcom.html.FCWebViewStringPrintEmail"
		                                                    )
	}
}
}
