/*
 * Computes a pipe insulation thickness, the insulation volume per meter and a chart thickness from
 * user inputs, then shows the worked solution as an HTML page. The fragment binds its views in
 * onViewCreated and registers the conductivity spinner listener in onStart. The calculate button's
 * click handler does the rest: it reads and validates the inputs, converts Fahrenheit to Celsius,
 * solves the radial conduction formula for a hollow cylinder and builds the HTML string. The page
 * goes to the viewer through the shared FCHtmlData and FCMainData fields, which must be set before
 * the viewer fragment is loaded by name.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorInsulationThicknessBinding
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.piping.database.PipingData
import `in`.co.obtato.piping.functions.PipingFunctions

import kotlin.math.exp

class InsulationThicknessCalculator :
    Fragment(R.layout.calculator_insulation_thickness) {

    /**
     * Assigned in onViewCreated; the spinner listener and the click handler both read views
     * through it, so neither may run before the view is created.
     */
    private lateinit var binding: CalculatorInsulationThicknessBinding
    private lateinit var activity: MainActivity

    /**
     * These public fields hold the inputs and results of the latest calculation; every accepted
     * click overwrites them before the HTML is built.
     */
    var npdSelectionIndex: Int = 0
    var selectedInsulationPosition: Int = 0
    var exponential: Double = 0.0
    var opTemp: Double = 0.0
    var insWallTemp: Double = 0.0
    var allowedHeatLoss: Double = 0.0
    var conductivity: Double = 0.0
    var pod: Double = 0.0
    var insRadius: Double = 0.0
    var insThickness: Double = 0.0
    var insulationVolume: Double = 0.0
    var chartThickness: Int = 0

    var hlossString: String = ""
    var fotString: String = ""
    var iwtString: String = ""
    var itcString: String = ""
    var resultHTML: String = ""


    /**
     * Pipe radius in meters, derived from the selected pipe size in the click handler.
     */
    var pRadius: Double = 0.0
    var fotUnitString: String = ""
    var iwtUnitString: String = ""

    /**
     * Indexed directly by the conductivity spinner position, so the resource array needs at least
     * as many entries as the spinner has items.
     */
    private lateinit var conductivityArray: Array<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorInsulationThicknessBinding.bind(view)
        activity = getActivity() as MainActivity

        // The click handler later copies this into FCMainData.parentFragmentClass before the
        // result page is loaded.
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.currentMenu = "Piping Calculators"
        AppFunctions(activity).setParentFragmentClass()

        activity.toolbar.title = "Insulation Thickness"
        FCMainData.currentTitle = "Insulation Thickness Calculator"
        FCFeedBackData.commentSubject = "Insulation Thickness Calculator"

        conductivityArray = activity.resources.getStringArray(R.array.insulation_conductivity)


        binding.notesCalculateButtonBar.calculateButton
            .setOnClickListener(CalculateButtonClicker())
    }

    override fun onStart() {
        super.onStart()

// Conductivity Selection

        binding.itcView.spinnerView.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Choosing a material copies its conductivity string into the conductivity input,
                // which the click handler then reads both as itcString and as inputDouble.
                val conductivityValue = conductivityArray[position]
                binding.itcView.setInputString(conductivityValue)
            }

            // With nothing selected the conductivity input keeps whatever it already holds.
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }


    } //onStart ends


    /**
     * Inner class so the handler can write the fragment's result fields and reach binding and
     * activity.
     */
    private inner class CalculateButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {

            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            // Raw strings and unit labels are captured before validation; hlossString and
            // itcString are later echoed verbatim in the HTML instead of the parsed numbers.
            npdSelectionIndex = binding.npdView.selectionIndex
            fotUnitString = binding.fotView.unitString
            iwtUnitString = binding.iwtView.unitString
            selectedInsulationPosition =
                binding.itcView.selectionIndex
            hlossString = binding.hlossView.inputString
            fotString =  binding.fotView.inputString
            iwtString = binding.iwtView.inputString
            itcString = binding.itcView.inputString


// inputs validation & conversion


            var inputOkay = true

            // Every check runs even after one fails, and any failure makes the handler return
            // without computing or navigating; heat loss must be nonzero because it is the divisor
            // in the exponent.
            if ( !binding.hlossView.isNonZeroInput() ) inputOkay = false
            if ( !binding.fotView.isDoubleInput() ) inputOkay = false
            if ( !binding.itcView.isNonZeroInput() ) inputOkay = false
            if ( !binding.iwtView.isDoubleInput() ) inputOkay = false

            if ( !inputOkay ) { return }

            opTemp = binding.fotView.inputDouble

            insWallTemp = binding.iwtView.inputDouble

            allowedHeatLoss = binding.hlossView.inputDouble

            conductivity = binding.itcView.inputDouble

            // The selected entry is treated as an outside diameter in inches by the conversion
            // below.
            pod = PipingData.BWNPDListFractions[npdSelectionIndex]

            // Halves the diameter and converts inches to meters, e.g. 4.5 in gives 4.5 × 25.4 /
            // 2000 = 0.05715 m.
            pRadius = pod * 25.4 /2000

            // Only the exact label "Deg.F" triggers conversion; otherwise the value is taken as
            // Celsius, e.g. 212 becomes (212 − 32) / 1.8 = 100.
            if (fotUnitString == "Deg.F") opTemp = (opTemp - 32) / 1.8

            if (iwtUnitString == "Deg.F") insWallTemp = (insWallTemp - 32) / 1.8


// CALCULATION

            exponential = conductivity * 6.282 *
                    ((opTemp - insWallTemp) / allowedHeatLoss)
            // From Q/N = 2πk(Tp − Ti) / ln(Ri/Rp), Ri = Rp·e^(2πk(Tp − Ti)/(Q/N)), with 6.282 used
            // for 2π; e.g. k = 0.04, Tp = 100, Ti = 50, Q/N = 20 gives exponent 0.6282 and Ri ≈
            // 0.05715 × 1.874 ≈ 0.1071 m. If Ti exceeds Tp the exponent is negative and the
            // thickness comes out negative.
            insRadius = pRadius * exp(exponential) // Radius of insulation
            insThickness =
                insRadius - pRadius // thinkness of insulation in Meters
            // After this step insThickness is in millimeters while insRadius and pRadius stay in
            // meters, e.g. 0.04996 m becomes about 49.96 mm.
            insThickness *= 1000 // thinkness of insulation in mm
            // Annular area times one meter of pipe, with 3.141 for π, e.g. 3.141 × (0.1071² −
            // 0.05715²) ≈ 0.0258 cubic meters.
            insulationVolume =
                (insRadius * insRadius - pRadius * pRadius) * 3.141

// Thickness as per typical project insulation chart

            chartThickness = PipingFunctions.insThicknessFromChart(pod,opTemp)

// OUTPUT

            resultHTML = FCHtmlFunctions.styleH1Element("Insulation Thickness Calculation")
            // The H1 assignment above restarts resultHTML on every click; each list opened with
            // olDivStart is closed by a literal "</ol></div>".
            resultHTML += FCHtmlFunctions.olDivStart()
            resultHTML += "<ol><li>Calculated Insulation Thickness = <strong>" + PipingFunctions.round(
                insThickness,
                2
            ) + " mm</strong></li>"
            resultHTML += "<li>Insulation Quantity per meter length of pipe = <strong>" + PipingFunctions.round(
                insulationVolume,
                4
            ) + " cubic meters</strong></li>"
            // The chart value was looked up with the outside diameter and the operating
            // temperature after any Fahrenheit conversion.
            resultHTML += "<li>Insulation Thickness as per Typical Project Insulation Chart = <strong>" + chartThickness + " mm</strong></li>"
            resultHTML += "</ol></div>"
            resultHTML += FCHtmlFunctions.styleH2Element("Calculation Explanation")

            resultHTML += FCHtmlFunctions.styleImageCard("images/insulation_thickness_drawing.jpg")

            resultHTML += FCHtmlFunctions.pDivStart()
            resultHTML += "<p>Insulation thickness is calculated using fxcal_24dp derived from Fourier's equation for heat conduction," +
                    " for steady state heat transfer : radial heat conduction across hollow cylinder.</p></div>"

            resultHTML += FCHtmlFunctions.styleImageCard("images/insulation_thickness_formula.jpg")

            resultHTML += FCHtmlFunctions.pDivStart()
            resultHTML += "<p>Where:</p></div>"
            resultHTML += FCHtmlFunctions.olDivStart()
            resultHTML += "<ol>"
            resultHTML += "<li><strong>Q</strong>\u00A0:\u00A0Total heat transfer through pipe.</li>"
            resultHTML += "<li><strong>N</strong>\u00A0:\u00A0Length of Pipe.</li>"
            resultHTML += "<li><strong>Tp</strong> : Operating temperature of fluid inside pipe.</li>"
            resultHTML += "<li><strong>Ti</strong> : Maximum temperature allowed on the outside surface of insulation. Typically 50°C.</li>"
            resultHTML += "<li><strong>Rp</strong> : Radius of Pipe.</li>"
            resultHTML += "<li><strong>Ri</strong> : Radius of Insulation.</li>"
            resultHTML += "<li><strong>k</strong>\u00A0: Thermal conductivity of insulating material.</li>"
            resultHTML += "</ol></div>"

            resultHTML += FCHtmlFunctions.pDivStart()
            resultHTML += "<p><strong> We have following values in this calculation</strong></p></div>"

            resultHTML += FCHtmlFunctions.olDivStart()
            resultHTML += "<ol>"
            // The heat loss and conductivity are shown exactly as typed, while the temperatures
            // are shown after conversion and rounding.
            resultHTML += "<li><strong>Q/N</strong> : Allowed heat transfer per meter of pipe = " + hlossString + " W/m</li>"
            resultHTML += "<li><strong>Tp</strong> : " + PipingFunctions.round(opTemp, 2) + " °C</li>"
            resultHTML += "<li><strong>Ti</strong> : " + PipingFunctions.round(insWallTemp, 2) + " °C</li>"
            // pod / 2 and pRadius are printed unrounded, so long decimals can appear here.
            resultHTML += "<li><strong>Rp</strong> : " + pod + "/2 = " + pod / 2 + " inches = " + pod / 2 + " * 25.4 / 1000 = " + pRadius+ " meters</li>"
            resultHTML += "<li><strong>k</strong> : " + itcString + " W/m.K. same as " + itcString + " W/m.C</li>"
            resultHTML += "</ol></div>"

            resultHTML += FCHtmlFunctions.pDivStart()
            resultHTML += "<p><strong>So:</strong></p>"

            // Substitutes the inputs into the formula, leaving Ri symbolic so the next line can
            // state its solved value.
            resultHTML += "<p>" + hlossString + " = 2\u03C0 " + "\u00D7 " + itcString + " " + "\u00D7 (" + PipingFunctions.round(opTemp, 2) + "-" + PipingFunctions.round(insWallTemp, 2) + ") \u00F7 ln(R" +
                    "i/" + pRadius + ")</p>"

            resultHTML += "<p><strong>Ri = " + PipingFunctions.round(insRadius, 4) + " m</strong></p>"

            resultHTML += "<p>Hence, insulation thickness = Ri - Rp = " + PipingFunctions.round(insRadius, 4) +
            " - " + pRadius + " = " + PipingFunctions.round(insRadius - pRadius,4 ) + " meters</p>"

            resultHTML += "<p><strong>Insulation thickness = " + PipingFunctions.round(insThickness, 2) +
                    " mm</strong></p>"
            resultHTML += "<p>Insulation Quantity per meter length of pipe = <strong>\u03C0 X (square(Insulation Radius)-square(Pipe Radius)) = " +  PipingFunctions.round(
                insulationVolume,
                4
            ) + " cubic meters</strong></p></div>"

            // The same page is used both for display and for email; these shared fields must be
            // filled before the viewer fragment is loaded, since it is opened only by its class
            // name.
            FCHtmlData.HTMLString = resultHTML
            FCHtmlData.emailString = resultHTML
            FCHtmlData.webviewTitle = "Insulation Thickness"
            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass

            FCFragmentFunctions(activity)
                .loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewStringPrintEmail")

        }//Onclick of Calculate Button ends
    } // CALCULATE Button ends

} //InsulationThicknessCalculator ends
