/*
 * Calculates the weight of a butt-weld reducer from its two nominal pipe sizes, its material and
 * its wall thickness, then shows the result in a dialog with an HTML report. onViewCreated binds
 * the layout and attaches the calculate listener. onStart wires the spinners so the wall-thickness
 * view follows the large size and the material. On each click the listener copies every input into
 * fields before computing. Sizes are looked up by spinner position in two parallel tables, so the
 * spinner order and table order must stay aligned.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorBwreducerWeightLayoutBinding
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.piping.functions.PipingFunctions

import kotlin.math.pow
import kotlin.math.sqrt

class BWReducerWeightCalculator: Fragment(
    R.layout.calculator_bwreducer_weight_layout
) {

    private lateinit var binding: CalculatorBwreducerWeightLayoutBinding
    private lateinit var activity: MainActivity

    /**
     * Inputs and intermediate results are overwritten on every click, so they only hold the last
     * calculation.
     */
    private var npd1Index = 0
    private var npd2Index = 0
    private var pod1Double = 0.0
    private var pod2Double = 0.0
    private var reducerLengthDouble = 0.0
    private var wallThicknessDouble = 0.0

    /**
     * Material factor that scales the shell volume to kilograms, chosen in onClick.
     */
    private var firstMultiplier = 0.0
    private var fittingWeightKg = 0.0
    private var fittingWeightPounds = 0.0

    /**
     * Outside diameters in millimetres, 33 entries indexed by NPD spinner position; reducerLength
     * below must keep the same length and order.
     */
    private val od = doubleArrayOf(
        21.3, 26.7, 33.4, 42.2, 48.3, 60.3, 73.0, 88.9, 101.6,
        114.3, 141.3, 168.3, 219.1, 273.0, 323.8, 355.6, 406.4,
        457.0, 508.0, 559.0, 610.0, 660.0, 711.0, 762.0, 813.0,
        864.0, 914.0, 965.0, 1016.0, 1067.0, 1118.0, 1168.0, 1219.0
    )
    /**
     * End-to-end reducer length in millimetres for each large-end size. Entry 0 is zero, but it is
     * never read as a large end because onClick requires the large index to exceed the small one.
     */
    private val reducerLength = doubleArrayOf(
        0.0, 38.0, 51.0, 51.0, 64.0, 76.0, 89.0, 89.0,
        102.0, 102.0, 127.0, 140.0, 152.0, 178.0, 203.0,
        330.0, 356.0, 381.0, 508.0, 508.0, 508.0, 610.0,
        610.0, 610.0, 610.0, 610.0, 610.0, 610.0, 610.0,
        610.0, 610.0, 711.0, 711.0
    )

    private var wallThicknessString = ""
    private var npd1String = ""
    private var npd2String = ""
    private var materialString = ""
    private var wallThicknessUnitString = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorBwreducerWeightLayoutBinding.bind(view)
        // The cast throws if the host is another activity type, and the non-null assertion throws
        // if the fragment is detached.
        activity = (getActivity() as MainActivity?)!!
        FCMainData.currentMenu = "Piping Calculators"
        AppFunctions(activity).setParentFragmentClass()
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = "BW Reducer Weight"
        FCMainData.currentTitle = "BW Reducer Weight Calculator"
        FCFeedBackData.setCommentSubject(FCMainData.currentTitle)
        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(
            CalculateButtonClicker()
        )
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set in onStart, so they are reassigned each time the fragment starts.
        binding.largeNpdView.spinnerView.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // The wall-thickness view is keyed to the large end, since its thickness is used
                // for the whole fitting.
                binding.wallThicknessView.setPipeNPD(binding.largeNpdView.selectionText)
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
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

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
        // Preselecting the second size puts the large spinner above index 0 and normally triggers
        // the listener above, which seeds the wall-thickness view.
        binding.largeNpdView.spinnerView.setSelection(1)
    }

    private inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(view: View) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            materialString = binding.materialView.selectionText
            npd1String = binding.largeNpdView.selectionText
            npd2String = binding.smallNpdView.selectionText
            npd1Index = binding.largeNpdView.selectionIndex
            npd2Index = binding.smallNpdView.selectionIndex
            wallThicknessUnitString = binding.wallThicknessView.unit
            wallThicknessString = binding.wallThicknessView.wallThicknessString
            // Only the exact text "Carbon Steel" gets the first factor; every other material gets
            // the second.
            firstMultiplier = if (materialString == "Carbon Steel") {
                1.32320
            } else {
                1.34848
            }
            wallThicknessDouble = binding.wallThicknessView.wallThicknessMM
            // A zero thickness ends the calculation with no message and no dialog.
            if (wallThicknessDouble == 0.0) {
                return
            }
            // Equal sizes or a reversed order are rejected, because the large index must be
            // strictly greater.
            if (npd1Index <= npd2Index) {
                activity.showErrorSnackBar("Check Reducer Sizes")
            } else {
                pod1Double = od[npd1Index]
                pod2Double = od[npd2Index]
                // The length comes from the large-end size only.
                reducerLengthDouble = reducerLength[npd1Index]
                // Slant length of the conical reducer wall
                val calculationByFormula = sqrt(
                    reducerLengthDouble.pow(2)
                            + ((pod1Double - pod2Double).pow(2) / 4)
                )
                // Mean circumference sum times slant times thickness gives the shell volume, and
                // D1+D2-2t is the sum of the mean diameters. Example: indices 1 and 0 give 26.7
                // and 21.3 mm with length 38, so the slant is sqrt(1444+7.29)≈38.096. With t=3 and
                // carbon steel, 1.3232×3×42×38.096/100000≈0.0635 kg.
                fittingWeightKg = firstMultiplier * wallThicknessDouble *
                        (pod1Double + pod2Double - 2 * wallThicknessDouble) *
                        calculationByFormula / 100000
                // 2.20462 converts kilograms to pounds, so the example above gives about 0.140 lb.
                fittingWeightPounds = fittingWeightKg * 2.20462
                // The weight turns negative only when twice the thickness exceeds D1+D2, which
                // usually means a unit mix-up.
                if (fittingWeightKg < 0) {
                    activity.showErrorSnackBar("Too much wall thickness. Check units.")
                } else {
                    // Both weights are rounded to three decimals, and the same text goes to the
                    // dialog and to the report.
                    val fittingWeightKgText = PipingFunctions.round(fittingWeightKg, 3).toString()
                    val fittingWeightLBText = PipingFunctions.round(fittingWeightPounds, 3).toString()
                    // The report is assembled as an HTML string: an input list, a result list and
                    // the formula images, each list inside a div opened by olDivStart.
                    var resultText = FCHtmlFunctions.styleH1Element("BW Reducer Weight Calculation")
                    resultText = resultText + FCHtmlFunctions.styleH2Element("Input Data")
                    resultText = resultText + FCHtmlFunctions.olDivStart()
                    resultText = resultText + ("<ol>" +
                            "<li>Large NPD of Reducer = " +
                            "<strong>$npd1String</strong></li>")
                    resultText = resultText + ("<li>Small NPD of Reducer = " +
                            "<strong>$npd2String</strong></li>")
                    resultText = resultText + ("<li>Reducer Material of Construction = " +
                            "<strong>$materialString</strong></li>")
                    resultText = resultText + ("<li>Reducer Wall Thickness = " +
                            "<strong>$wallThicknessString $wallThicknessUnitString " +
                            "</strong></li>")
                    resultText = resultText + "</ol></div>"
                    resultText = resultText + FCHtmlFunctions.styleH2Element("Result")
                    resultText = resultText + FCHtmlFunctions.olDivStart()
                    resultText = resultText + ("<ol><li>Elbow Weight in KG = " +
                            "<strong>$fittingWeightKgText</strong></li>")
                    resultText = resultText + ("<li>Elbow Weight in LBS = " +
                            "<strong>$fittingWeightLBText</strong></li>")
                    resultText = resultText + "</ol></div>"
                    resultText = resultText + FCHtmlFunctions.styleH2Element("Formula")
                    resultText = resultText +
                            FCHtmlFunctions.styleImageCard("images/bw_reducer_weight_calculation.jpg")
                    resultText = resultText +
                            FCHtmlFunctions.styleImageCard("images/butt-weld-reducer-weight-formula-1.svg")
                    resultText = resultText +
                            FCHtmlFunctions.styleImageCard("images/butt-weld-reducer-weight-formula-2.svg")
                    val dialogBox = FCDialogBoxFunctions(activity)
                    // The material and size pair form the dialog subtitle lines, and the rounded
                    // weights fill the two result lines.
                    dialogBox.threeLineResultDialog(
                        "BW Reducer Weight",
                        "$materialString Reducer",
                        "$npd1String by $npd2String",
                        "Weight in KG = $fittingWeightKgText",
                        "Weight in LBS = $fittingWeightLBText",
                        "", resultText, resultText
                    )
                }
            }
        }
    }
}
