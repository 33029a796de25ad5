/*
 * Computes the weight of a butt-weld pipe cap from the nominal size, material and wall thickness
 * chosen on screen, and shows the result in a dialog with an HTML report. onViewCreated binds the
 * layout, records the screen in the shared FCMainData navigation state and attaches the calculate
 * handler. onStart wires the NPD and material spinners so each choice is passed on to the wall
 * thickness view. On calculate, the selected NPD position indexes parallel lookup tables for OD
 * and cap length. The weight is then derived from those dimensions, the wall thickness and the
 * density.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorBwcapWeightLayoutBinding
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.support.math.FCMath
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData

class BWCapWeightCalculator : Fragment(R.layout.calculator_bwcap_weight_layout) {

    /**
     * Assigned in onViewCreated; the click handler relies on it for snackbars and dialogs.
     */
    private lateinit var activity: MainActivity
    private lateinit var binding: CalculatorBwcapWeightLayoutBinding

    /**
     * Fields below are overwritten on every calculate click and only carry values from the reading
     * of inputs to the report.
     */
    private var npdIndex = 0
    private var fittingWeightKg = 0.0
    private var fittingWeightPounds = 0.0
    private var wtDouble = 0.0
    private var clDouble = 0.0
    private var podDouble = 0.0
    private var materialDensity = 0.0

    // Outside diameters in mm, indexed by the selected NPD position.
    private var od = doubleArrayOf(21.3, 26.7, 33.4, 42.2, 48.3, 60.3, 73.0, 88.9, 101.6, 114.3, 141.3, 168.3, 219.1, 273.0, 323.8, 355.6, 406.4, 457.0, 508.0, 559.0, 610.0, 660.0, 711.0, 762.0, 813.0, 864.0, 914.0, 965.0, 1016.0, 1067.0, 1118.0, 1168.0, 1219.0)
    /**
     * All four tables hold 33 entries and are read with the same npdIndex, so the NPD spinner
     * order must match their order and its index must stay within 0..32.
     */
    private var capLengthE = doubleArrayOf(25.0, 25.0, 38.0, 38.0, 38.0, 38.0, 38.0, 51.0, 64.0, 64.0, 76.0, 89.0, 102.0, 127.0, 152.0, 165.0, 178.0, 203.0, 229.0, 254.0, 267.0, 267.0, 267.0, 267.0, 267.0, 267.0, 267.0, 305.0, 305.0, 305.0, 343.0, 343.0, 343.0)
    private var capLengthE1 = doubleArrayOf(25.0, 25.0, 38.0, 38.0, 38.0, 44.0, 51.0, 64.0, 76.0, 76.0, 89.0, 102.0, 127.0, 152.0, 178.0, 191.0, 203.0, 229.0, 254.0, 254.0, 305.0, 267.0, 267.0, 267.0, 267.0, 267.0, 267.0, 305.0, 305.0, 305.0, 343.0, 343.0, 343.0)
    /**
     * From index 21 on the limit is 0.0, so any positive thickness picks capLengthE1; there the E
     * and E1 tables hold equal values, so the result is unaffected.
     */
    private var limitingWallThickness = doubleArrayOf(4.57, 3.81, 4.57, 4.83, 5.08, 5.59, 7.11, 7.62, 8.13, 8.64, 9.65, 10.92, 12.7, 12.7, 12.7, 12.7, 12.7, 12.7, 12.7, 12.7, 12.7, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)

    private var wallThicknessString = ""
    private var npdString = ""
    private var materialString = ""
    private var wallThicknessUnitString = ""
    /**
     * Read on each click but not used in the calculation.
     */
    private var useStandardThickness = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorBwcapWeightLayoutBinding.bind(view)
        activity = getActivity() as MainActivity
        FCMainData.currentMenu = "Piping Calculators"
        FCMainData.parentFragmentClass =
            "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        AppFunctions(activity).setParentFragmentClass()
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = "BW Cap Weight"
        FCMainData.currentTitle = "BW Cap Weight Calculator"
        FCFeedBackData.setCommentSubject("BW Cap Weight Calculator")

        // Inputs are read only when this button is pressed, not when the spinners change.
        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(
            CalculateButtonClicker()
        )

    }

    override fun onStart() {

        super.onStart()
        // Keeps the wall thickness view's schedule data in step with the chosen nominal size.
        binding.npdView.spinnerView.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {

                binding.wallThicknessView.setPipeNPD(binding.npdView.selectionText)

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }

        }

        // Passes the material type on so the wall thickness view can adjust to it.
        binding.materialView.spinnerView.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {

                binding.wallThicknessView.setPipeMaterialType(binding.materialView.selectionText)

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }

        }

    }

    private inner class CalculateButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {

            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            useStandardThickness = binding.wallThicknessView.standardThicknessSelected()
            materialString = binding.materialView.selectionText
            npdIndex = binding.npdView.selectionIndex
            npdString = binding.npdView.selectionText
            wallThicknessUnitString = binding.wallThicknessView.unit
            // Any material other than exactly "Carbon Steel" is treated as 8.0 g/cm³.
            materialDensity = if (materialString == "Carbon Steel") 7.85 else 8.0
            wtDouble = binding.wallThicknessView.wallThicknessMM
            // A zero thickness ends the calculation with no message and no dialog.
            if (wtDouble == 0.0)
                return
            wallThicknessString = binding.wallThicknessView.wallThicknessString
            // The thickness decides which length table applies. For example, NPD index 0 with 3.0
            // mm is within the 4.57 mm limit, so E = 25.0 mm.
            clDouble = if (wtDouble <= limitingWallThickness[npdIndex]) capLengthE[npdIndex] else capLengthE1[npdIndex]
            podDouble = od[npdIndex]
            // The mm³ volume term times g/cm³ gives units of 1e-6 kg, hence the division. Index 0,
            // 3.0 mm, carbon steel: (21.3 + 25.0)² = 2143.69. Multiplied by 3.0, 0.78525 and 7.85,
            // then divided by 1e6, this gives about 0.0396 kg, or about 0.0874 lb.
            fittingWeightKg = materialDensity * 0.78525 * (podDouble + clDouble) * (podDouble + clDouble) * wtDouble / 1000000
            fittingWeightPounds = fittingWeightKg * 2.20462
            // Density and the squared term are never negative, so this branch is reached only when
            // the wall thickness value is negative.
            if (fittingWeightKg < 0) {
                activity.showErrorSnackBar("Too much wall thickness. Check units.")
            } else {
                // Both weights are rounded to three places for the summary lines and the report.
                val kgText = FCMath.round(fittingWeightKg, 3).toString()
                val lbsText = FCMath.round(fittingWeightPounds, 3).toString()
                var htmlCodeString = FCHtmlFunctions.styleH1Element("BW Cap Weight Calculation")
                htmlCodeString += FCHtmlFunctions.styleH2Element("Input Data")
                htmlCodeString += FCHtmlFunctions.olDivStart()
                htmlCodeString += "<ol><li>Nominal Pipe Dia of Cap = <strong>$npdString</strong></li>"
                htmlCodeString += "<li>Cap Material of Construction = <strong>$materialString</strong></li>"
                htmlCodeString += "<li>Material Density Used = <strong>$materialDensity g/cm\u00b3</strong></li>"
                htmlCodeString += "<li>Cap Wall Thickness = <strong>$wallThicknessString $wallThicknessUnitString</strong></li>"
                htmlCodeString += "</ol></div>"
                htmlCodeString += FCHtmlFunctions.styleH2Element("Dimensions")
                htmlCodeString += FCHtmlFunctions.olDivStart()
                htmlCodeString += "<ol><li>Cap OD in mm = <strong>$podDouble</strong></li>"
                htmlCodeString += "<li>Cap Length E in mm = <strong>$clDouble</strong></li>"
                htmlCodeString += "</ol></div>"
                htmlCodeString += FCHtmlFunctions.styleH2Element("Result")
                htmlCodeString += FCHtmlFunctions.olDivStart()
                htmlCodeString += "<ol><li>Cap Weight in KG = <strong>$kgText</strong></li>"
                htmlCodeString += "<li>Cap Weight in LBS = <strong>$lbsText</strong></li>"
                htmlCodeString += "</ol></div>"
                htmlCodeString += FCHtmlFunctions.styleH2Element("Formula")
                htmlCodeString += FCHtmlFunctions.styleImageCard("images/bw_cap_weight_calculation.jpg")
                htmlCodeString += FCHtmlFunctions.styleImageCard("images/butt-weld-cap-weight-formula.svg")
                val fcDialogBoxFunctions = FCDialogBoxFunctions(activity)
                // The summary lines carry material, size and both weights, and the same HTML
                // report is passed for both content arguments.
                fcDialogBoxFunctions.threeLineResultDialog("BW Cap Weight", "$materialString Cap", "Size $npdString", "Weight in KG = $kgText", "Weight in LBS = $lbsText", "", htmlCodeString, htmlCodeString)
            }
        }
    }

}
