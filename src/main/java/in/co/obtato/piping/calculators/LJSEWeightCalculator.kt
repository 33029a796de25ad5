/*
 * Computes the weight of a lap joint stub end from a chosen nominal pipe size, pattern and wall
 * thickness, then shows the result in a dialog with an HTML report. onViewCreated binds the layout
 * and writes menu and fragment state into shared FCMainData. onStart links the size spinner to the
 * wall-thickness view. Each click of the calculate button reads the inputs into fields, takes
 * size-dependent dimensions from four parallel tables by the spinner index, evaluates the formula
 * and builds the report.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorLjseWeightLayoutBinding
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.piping.functions.PipingFunctions

class LJSEWeightCalculator : Fragment(R.layout.calculator_ljse_weight_layout) {

    /**
     * Both are lateinit and set in onViewCreated, which the fragment lifecycle runs before onStart
     * and before any click can reach the handler that reads them.
     */
    private lateinit var mainActivity: MainActivity
    private lateinit var binding: CalculatorLjseWeightLayoutBinding
    /**
     * The four tables are parallel, with 21 entries each, and the npd spinner's selection index
     * reads the same position in all of them. Their order must match the spinner's items, and the
     * index must stay within 0..20 or the lookup throws.
     */
    private val bodmax = doubleArrayOf(22.8, 28.1, 35.0, 43.6, 49.9, 62.4, 75.3, 91.3, 104.0, 116.7, 144.3, 171.3, 222.1, 277.2, 328.0, 359.9, 411.0, 462.0, 514.0, 565.0, 616.0)
    /**
     * Barrel lengths used unless "Long Pattern" is selected; lpf holds the long-pattern values at
     * the same positions.
     */
    private val spf = doubleArrayOf(51.0, 51.0, 51.0, 51.0, 51.0, 64.0, 64.0, 64.0, 76.0, 76.0, 76.0, 89.0, 102.0, 127.0, 152.0, 152.0, 152.0, 152.0, 152.0, 152.0, 152.0)
    private val lpf = doubleArrayOf(76.0, 76.0, 102.0, 102.0, 102.0, 152.0, 152.0, 152.0, 152.0, 152.0, 203.0, 203.0, 203.0, 254.0, 254.0, 305.0, 305.0, 305.0, 305.0, 305.0, 305.0)
    private val lapdiag = doubleArrayOf(35.0, 43.0, 51.0, 64.0, 73.0, 92.0, 105.0, 127.0, 140.0, 157.0, 186.0, 216.0, 270.0, 324.0, 381.0, 413.0, 470.0, 533.0, 584.0, 641.0, 692.0)
    /**
     * These fields hold the inputs and results of the latest calculation, and each click
     * overwrites them.
     */
    private var patternString = ""
    private var wallThicknessString = ""
    private var wallThicknessUnitString = ""
    private var npdIndex = 0
    private var POD = 0.0
    private var npdString = ""
    private var lapdia = 0.0
    private var wallThickness = 0.0
    private var barrelLength = 0.0
    private var fittingWeightKg = 0.0
    private var fittingWeightPounds = 0.0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorLjseWeightLayoutBinding.bind(view)
        mainActivity = activity as MainActivity
        FCMainData.currentMenu = "Piping Calculators"
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        // The parent class is written into FCMainData before setParentFragmentClass is called.
        AppFunctions(mainActivity).setParentFragmentClass()
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        mainActivity.toolbar.title = "LJSE Weight"
        FCFeedBackData.commentSubject = "LJSE Weight Calculator"
        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())
    }

    override fun onStart() {
        super.onStart()
        // Each spinner selection passes the chosen size text to the wall-thickness view.
        binding.npdView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                binding.wallThicknessView.pipeNPD = binding.npdView.selectionText
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        binding.wallThicknessView.pipeMaterialType = "Stainless Steel"
    }

    private inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            patternString = binding.patternView.selectionText
            npdIndex = binding.npdView.selectionIndex
            npdString = binding.npdView.selectionText
            wallThicknessUnitString = binding.wallThicknessView.unit
            wallThicknessString = binding.wallThicknessView.wallThicknessString
            wallThickness = binding.wallThicknessView.wallThicknessMM

            // A zero thickness ends the click with no message and no result. The error snackbar
            // below only covers a negative weight.
            if (wallThickness == 0.0) return

            POD = bodmax[npdIndex]
            lapdia = lapdiag[npdIndex]
            barrelLength = spf[npdIndex]
            if (patternString == "Long Pattern") barrelLength = lpf[npdIndex]
            // Example for index 0, short pattern and 2 mm: (35² − 22.8²)/4 × 2 = 352.58, plus 2 ×
            // (22.8 − 2) × 51 = 2121.6, gives 2474.18. Multiplied by 2.51352e-05, that is about
            // 0.0622 kg, and the next line converts it to about 0.137 lb.
            fittingWeightKg = (((lapdia * lapdia - POD * POD) / 4 * wallThickness + wallThickness * (POD - wallThickness) * barrelLength) * 2.51352e-05)
            fittingWeightPounds = fittingWeightKg * 2.20462

            // The barrel term turns negative once the thickness exceeds POD, for example when a
            // value is entered in the wrong unit. It can then outweigh the first term and make the
            // weight negative.
            if (fittingWeightKg < 0.0) {
                mainActivity.showErrorSnackBar("Too much wall thickness. Check units.")
            } else {
                // Rounding to three places is only for display; the fields keep the unrounded
                // values.
                val weightKg = PipingFunctions.round(fittingWeightKg, 3).toString()
                val weightLbs = PipingFunctions.round(fittingWeightPounds, 3).toString()

                // HTML Output Preparation
                var htmlResult = FCHtmlFunctions.styleH1Element("Lap Joint Stub End Weight Calculation")

                htmlResult += FCHtmlFunctions.styleH2Element("Input Data")
                htmlResult += FCHtmlFunctions.olDivStart()
                // Each list sits in a block opened by olDivStart and closed with "</ol></div>", so
                // opening and closing markup must change together.
                htmlResult += "<ol><li>Nominal Pipe Dia of LJSE = <strong>" + npdString + "</strong></li>"
                htmlResult += "<li>LJSE Pattern = <strong>" + patternString + "</strong></li>"
                htmlResult += "<li>LJSE Wall Thickness = <strong>" + wallThicknessString + " " + wallThicknessUnitString + " </strong></li>"
                htmlResult += "</ol></div>"

                htmlResult += FCHtmlFunctions.styleH2Element("Result")
                htmlResult += FCHtmlFunctions.olDivStart()
                htmlResult += "<ol><li>LJSE Weight in KG = <strong>$weightKg</strong></li>"
                htmlResult += "<li>LJSE Weight in LBS = <strong>$weightLbs</strong></li>"
                htmlResult += "</ol></div>"

                htmlResult += FCHtmlFunctions.styleH2Element("Formula")
                htmlResult += FCHtmlFunctions.styleImageCard("images/lap_joint_stub_end_weight_calculation.jpg")
                htmlResult += FCHtmlFunctions.styleImageCard("images/lap-joint-stub-end-weight-formula.svg")

                // Title, subtitle, size and the two weight lines come first, then an empty string,
                // and the same htmlResult is passed for both of the last two arguments.
                FCDialogBoxFunctions(mainActivity).threeLineResultDialog(
                    "Lap Joint Stub End Weight",
                    "${patternString} Lap Joint Stub End",
                    "Size $npdString",
                    "Weight in KG = $weightKg",
                    "Weight in LBS = $weightLbs",
                    "", htmlResult, htmlResult)
            }
        }
    }
}
