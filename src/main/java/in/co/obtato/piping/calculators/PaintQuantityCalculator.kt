/*
 * Estimates how much paint a pipe run needs and shows the result as an HTML report. onViewCreated
 * binds the layout, takes the hosting MainActivity, sets shared menu and feedback state, and wires
 * the calculate button. onStart makes two spinners copy preset percentages into their input
 * fields. A click reads length, NPD, dry film thickness, solids and loss percentages, then derives
 * surface area, wet film thickness, and theoretical and loss-adjusted volumes. It stores the
 * report in FCHtmlData and then loads a fragment by its class name.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorPaintQuantityBinding
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions.Companion.olDivStart
import `in`.co.obtato.feelcom.html.FCHtmlFunctions.Companion.pDivStart
import `in`.co.obtato.feelcom.html.FCHtmlFunctions.Companion.styleH1Element
import `in`.co.obtato.feelcom.html.FCHtmlFunctions.Companion.styleH2Element
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.piping.database.PipingData
import `in`.co.obtato.piping.functions.PipingFunctions.lengthToMM
import `in`.co.obtato.piping.functions.PipingFunctions.pipeSurfaceArea
import `in`.co.obtato.piping.functions.PipingFunctions.round

/**
 * The layout id passed to the Fragment constructor lets the framework inflate the view; binding
 * only wraps that inflated view in onViewCreated.
 */
class PaintQuantityCalculator : Fragment(R.layout.calculator_paint_quantity) {

    /**
     * Both lateinit fields are set in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var binding: CalculatorPaintQuantityBinding
    private var length = 0.0
    /**
     * Length converted to millimetres, so the area and volume maths all work in millimetres
     * whatever unit the user picked.
     */
    private var lengthMM = 0.0
    private var npdInch = 0.0
    private var npdSelectionIndex = 0
    private var dftMicrons = 0.0
    private var dftMM = 0.0
    private var wftMM = 0.0
    /**
     * Outer surface area in square millimetres, from pipeSurfaceArea.
     */
    private var pipeAreaSQMM = 0.0
    private var solidsPercent = 0.0
    private var paintLossPercent = 0.0
    /**
     * Volume including losses, in cubic millimetres; it is always at least the theoretical volume
     * when the loss is below 100 percent.
     */
    private var practicalPaintVolumeCubicMM = 0.0
    private var theoreticalPaintVolumeCubicMM = 0.0
    private var lengthString = ""
    private var lengthUnitString = ""
    private var dftString = ""
    private var paintLossPercentString = ""
    private var solidsPercentString = ""
    private val paintLossArray = arrayOf("10", "20", "30")
    private val solidsPercentageArray = arrayOf("60", "8", "40", "53", "45")
    private var resultHTML = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorPaintQuantityBinding.bind(view)
        // Throws ClassCastException if this fragment is hosted by any other activity type.
        activity = getActivity() as MainActivity
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.currentMenu = "Piping Calculators"
        AppFunctions(activity).setParentFragmentClass()
        activity.toolbar.title = "Paint Quantity"
        FCFeedBackData.commentSubject = "Paint Quantity Estimation"

        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())
    }

    /**
     * Listeners are attached in onStart, so each restart replaces the previous listener objects
     * with new ones.
     */
    override fun onStart() {
        super.onStart()
        binding.solidsPercentageView.spinnerView.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Writes the preset into the text field, so the user can still type a value
                    // after choosing one.
                    binding.solidsPercentageView.inputString = solidsPercentageArray[position]
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {}
            }
        binding.paintLossPercentageView.spinnerView.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    binding.paintLossPercentageView.inputString = paintLossArray[position]
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {}
            }
    }

    private inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Read before validation; it later indexes BWNPDListFractions to get the diameter in
            // inches.
            npdSelectionIndex = binding.npdView.selectionIndex
            var validationResult = true
            if (!binding.lengthView.isNonZeroInput) validationResult = false
            if (!binding.dftView.isNonZeroInput) validationResult = false
            if (!binding.paintLossPercentageView.isNonZeroInput) validationResult = false
            if (!binding.solidsPercentageView.isNonZeroInput) validationResult = false
            if (!validationResult) {
                return
            }
            lengthUnitString = binding.lengthView.unitString
            lengthString = binding.lengthView.inputString
            dftString = binding.dftView.inputString
            paintLossPercentString = binding.paintLossPercentageView.inputString
            solidsPercentString = binding.solidsPercentageView.inputString
            length = binding.lengthView.inputDouble
            dftMicrons = binding.dftView.inputDouble
            paintLossPercent = binding.paintLossPercentageView.inputDouble
            solidsPercent = binding.solidsPercentageView.inputDouble
            npdInch = PipingData.BWNPDListFractions[npdSelectionIndex]

            // lengthToMM interprets the length according to the unit string chosen in lengthView.
            lengthMM = lengthToMM(lengthUnitString, length)
            pipeAreaSQMM = pipeSurfaceArea(npdInch, lengthMM)
            // Microns to millimetres: 75 microns gives 0.075 mm.
            dftMM = dftMicrons / 1000
            // Only the solids stay in the dried film, so the wet film must be thicker: 0.075 mm at
            // 60 percent solids gives 0.075 / 0.6 = 0.125 mm.
            wftMM = dftMM / (solidsPercent / 100)
            // Square millimetres times millimetres gives cubic millimetres: 1,000,000 mm² (1 m²)
            // times 0.125 mm gives 125,000 mm³.
            theoreticalPaintVolumeCubicMM = pipeAreaSQMM * wftMM
            // A 20 percent loss gives 0.8, and 125,000 / 0.8 = 156,250 mm³ is the practical
            // volume.
            val usedPaintFraction = (100 - paintLossPercent) / 100
            practicalPaintVolumeCubicMM = theoreticalPaintVolumeCubicMM / usedPaintFraction
            val theoreticalPaintLiters = theoreticalPaintVolumeCubicMM / 1000000
            // 3.78541 liters per US gallon
            val theoreticalPaintGallons = theoreticalPaintLiters / 3.78541
            val theoreticalPaintCubicMeters = theoreticalPaintLiters / 1000
            val practicalPaintLiters = practicalPaintVolumeCubicMM / 1000000
            val practicalPaintGallons = practicalPaintLiters / 3.78541
            val practicalPaintCubicMeters = practicalPaintLiters / 1000
            // The report has four sections: theoretical quantity, quantity with losses, inputs,
            // and the worked calculation.
            resultHTML = styleH1Element("Paint Quantity Estimation")
            resultHTML += styleH2Element("Theoretical Paint Quantity")
            // Each olDivStart is paired with an "</ol></div>" string that closes both the list and
            // its wrapper.
            resultHTML += olDivStart()
            resultHTML += "<ol><li>Liters = <strong>" + round(
                theoreticalPaintLiters,
                6
            ) + "</strong></li>"
            resultHTML += "<li>Gallons = <strong>" + round(
                theoreticalPaintGallons,
                6
            ) + "</strong></li>"
            resultHTML += "<li>Cubic Meters = <strong>" + round(
                theoreticalPaintCubicMeters,
                6
            ) + "</strong></li>"
            resultHTML += "</ol></div>"
            resultHTML += styleH2Element("Actual Paint Quantity Including Losses")
            resultHTML += olDivStart()
            resultHTML += "<ol><li>Liters = <strong>" + round(
                practicalPaintLiters,
                6
            ) + "</strong></li>"
            resultHTML += "<li>Gallons = <strong>" + round(
                practicalPaintGallons,
                6
            ) + "</strong></li>"
            resultHTML += "<li>Cubic Meters = <strong>" + round(
                practicalPaintCubicMeters,
                6
            ) + "</strong></li>"
            resultHTML += "</ol></div>"
            resultHTML += styleH2Element("Input Data")
            resultHTML += olDivStart()
            resultHTML += "<ol>"
            // Lengths are always shown in metres, whatever input unit was chosen.
            resultHTML += "<li>Pipe Length = <strong>" + round(lengthMM / 1000, 3) + " Meters</strong></li>"
            resultHTML += "<li>Pipe NPD = <strong>" + round(npdInch, 2) + " Inch</strong></li>"
            resultHTML += "<li>Dry Film Thickness = <strong>" + round(
                dftMicrons,
                4
            ) + " Microns</strong></li>"
            resultHTML += "<li>Solids Percentage in Paint = <strong>" + round(
                solidsPercent,
                2
            ) + "%</strong></li>"
            resultHTML += "<li>Waste Percentage = <strong>" + round(
                paintLossPercent,
                2
            ) + "%</strong></li>"
            resultHTML += "</ol></div>"
            resultHTML += styleH2Element("Calculations")
            resultHTML += pDivStart()
            resultHTML += "<p>Area to be coverd by Pipe is Circumference of Pipe multiplied by its length.</p>"
            resultHTML += "<p><strong>Area Square MM = Pi X PipeDiaInch X 25.4 X PipeLengthMM</strong></p>"
            resultHTML += "<p>Area Square MM = i.e. 3.141 X " + round(
                npdInch,
                2
            ) + " X 25.4 X " + round(lengthMM, 0) + "</p>"
            resultHTML += "<p><strong>Area Square Meters = " + round(
                pipeAreaSQMM / 1000000,
                2
            ) + "</strong><p>"
            resultHTML += "<p>Dried paint contains only solids part of paint. So dry film thickness (DFT) is equal to wet film thickness (WFT) multiplied by fractional percentage of solids in paint.</p>"
            resultHTML += "<p><strong>DFT = WFT X (Solids Percentage/100)</strong></p>"
            resultHTML += "<p>So WFT = DFT / (Solids Percentage/100)</p>"
            resultHTML += "<p>WFT = " + round(
                dftMM,
                4
            ) + " / (" + round(solidsPercent, 2) + "/100) mm</p>"
            // WFT is converted back to microns for display: 0.125 mm shows as 125.
            resultHTML += "<p><strong>WFT = " + round(wftMM * 1000, 4) + " Microns</strong></p>"
            resultHTML += "<p>Theoretical Paint Volume required is Surface Area multiplied by WFT</p>"
            resultHTML += "<p><strong>Theoretical Paint Volume = " + round(
                theoreticalPaintLiters,
                3
            ) + " Liters</strong></p>"
            resultHTML += "<p>During actual paint application, loss of paint occurs which depends on type of painting method.</p>"
            resultHTML += "<p><strong>Percentage Loss in this case = " + round(
                paintLossPercent,
                2
            ) + "%</strong></p>"
            resultHTML += "<p>Used Paint Fraction = 1 - Lost Paint Fraction</p>"
            resultHTML += "<p><strong>Used Paint Fraction = " + round(
                usedPaintFraction,
                2
            ) + "</strong></p>"
            resultHTML += "<p>Actual Required Paint Volume = Theoretical Volume / Used Paint Fraction</p>"
            resultHTML += "<p><strong>Actual Paint Required = " + round(
                practicalPaintLiters,
                2
            ) + " Liters</strong><p></div>"
            // The same HTML goes to both the display string and the email string, and both are set
            // before the viewer fragment loads.
            FCHtmlData.setHTMLString(resultHTML)
            FCHtmlData.setEmailString(resultHTML)
            FCHtmlData.setWebviewTitle("Paint Quantity")
            // Makes this calculator the parent of the fragment loaded next.
            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewStringPrintEmail")
        }
    }
}
