/*
 * Computes the volume of water needed to fill a pipe of a given nominal diameter and length for a
 * hydrotest, then reports it in liters, US gallons and cubic meters. onViewCreated binds the
 * layout, records the screen in the shared FCMainData state and attaches the click handler, which
 * relies on the binding and activity set there. onStart links the size spinner to the manual
 * diameter field, so picking a size fills that field. On each press, the handler reads the fields,
 * stops on empty or zero input, converts everything to millimetres and works out the cylinder
 * volume. It then builds an HTML report, stores it in FCHtmlData and shows it in a result dialog.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorHydrotestVolumeBinding
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.support.math.FCMath
import `in`.co.obtato.feelcom.tools.keyboard.FCKeyboardFunctions
import `in`.co.obtato.piping.database.PipingData

class HydrotestVolumeCalculator : Fragment(R.layout.calculator_hydrotest_volume) {

    private lateinit var activity : MainActivity

    private lateinit var binding : CalculatorHydrotestVolumeBinding

    /**
     * These public fields hold the inputs from the last Calculate press. Each click overwrites
     * them, and until the first click they stay zero or empty.
     */
    var npd : Double = 0.0

    var length : Double = 0.0

    var npdString : String = ""

    var lengthString : String = ""

    var lengthUnitString : String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CalculatorHydrotestVolumeBinding.bind(view)

        // The hosting activity must be a MainActivity, or this cast throws.
        activity = getActivity() as MainActivity
        activity.toolbar.title = "Hydrotest Water Volume"

        FCMainData.currentTitle = "Hydrotest Water Volume Calculator"
        FCMainData.currentMenu = "Piping Calculators"
        FCMainData.currentFragmentClass = this::class.java.canonicalName!!
        AppFunctions(activity).setParentFragmentClass()

        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())
    }

    override fun onStart() {
        super.onStart()

        // The spinner position is used as an index into PipingData.BWNPDListFractions, so the
        // spinner entries must be in the same order as that list. The selected fraction overwrites
        // whatever was typed in the manual field.
        binding.npdView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {

                binding.manualNpdView.inputString = PipingData.BWNPDListFractions[position].toString()
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }
        }
    }

    private inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v : View) {

            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            FCKeyboardFunctions(activity).hideKeyboard()

            npdString = binding.manualNpdView.inputString
            lengthUnitString = binding.pipelineLengthView.unitString
            lengthString = binding.pipelineLengthView.inputString

            // Checks for any empty or zero input field.
            if (!binding.pipelineLengthView.isNonZeroInput() or !binding.manualNpdView.isNonZeroInput()) {
                return
            }

            // These fields are read as numbers only after validation has passed.
            length = binding.pipelineLengthView.inputDouble
            npd = binding.manualNpdView.inputDouble

            // Convert NPD to mm for calculation.
            var npdRadius : Double = npd * 25.4

            // Calculate NPD Radius
            npdRadius /= 2

            // Conversion to mm for calculation.
            if (lengthUnitString == "Kilometers")   length *= 1000 * 1000
            if (lengthUnitString == "Meters")       length *= 1000
            if (lengthUnitString == "Miles")        length *= 1609344
            if (lengthUnitString == "Feet")         length *= 304.8
            if (lengthUnitString == "Inch")         length *= 25.4

            // Calculates Volume in Liters.
            var volume : Double = 3.14159 * npdRadius * npdRadius * length / 1000000

            // Converts Volume to Gallons.
            var gallons : Double = volume / 3.78541

            // Converts Volume to cubic meters.
            var cubicMeters : Double = volume / 1000

            // These plain lines feed the dialog. Liters are rounded to 2 places, and gallons and
            // cubic meters to 4.
            var npdResString = "NPD: $npdString Inch"
            var lengthResString = "Pipe Length: $lengthString $lengthUnitString"
            var volumeResLiterString = "${FCMath.round(volume, 2)} Liters"
            var volumeResUSGallonString = "${FCMath.round(gallons, 4)} Gallons"
            var volumeResCubicMetersString = "${FCMath.round(cubicMeters, 4)} Cubic Meters"

            var calculatorHTMLResString : String
            // The report is built by string concatenation, and the user's input text is inserted
            // into the HTML as typed.
            calculatorHTMLResString = FCHtmlFunctions.styleH1Element("Hydrotest Water Volume")
            calculatorHTMLResString += FCHtmlFunctions.styleH2Element("Result")
            calculatorHTMLResString += FCHtmlFunctions.olDivStart()
            calculatorHTMLResString += "<ol>"
            calculatorHTMLResString += "<li>Nominal Pipe Dia : <strong>$npdString Inches.</strong></li>"
            calculatorHTMLResString += "<li>Length of Pipe : <strong>$lengthString $lengthUnitString.</strong></li>"
            calculatorHTMLResString += "<li>Hydrotest Water Volume in Liters : <strong>${FCMath.round(volume, 2)}.</strong></li>"
            calculatorHTMLResString += "<li>Hydrotest Water Volume in US Gallons : <strong>${FCMath.round(gallons, 4)}.</strong></li>"
            calculatorHTMLResString += "<li>Hydrotest Water Volume in Cubic Meters : <strong>${FCMath.round(cubicMeters, 4)}.</strong></li>"
            calculatorHTMLResString += "</ol></div>"
            calculatorHTMLResString += FCHtmlFunctions.styleH2Element("Calculation Explanation")
            calculatorHTMLResString += FCHtmlFunctions.styleImageCard("images/hydro_volume.jpg")

            // Both shared fields receive the same report, replacing the one from the previous
            // calculation.
            FCHtmlData.HTMLString = calculatorHTMLResString
            FCHtmlData.emailString = calculatorHTMLResString

            // The dialog receives the title, two input lines, three result lines and the same HTML
            // twice.
            FCDialogBoxFunctions(activity).threeLineResultDialog("Hydrotest Water Volume", npdResString, lengthResString, volumeResLiterString, volumeResUSGallonString, volumeResCubicMetersString, calculatorHTMLResString, calculatorHTMLResString)
        }
    }
}
