/*
 * Computes the required wall thickness of a pipe bend at three places (centre side wall, intrados
 * and extrados) and passes the results to a shared HTML viewer. Spinner listeners attached in
 * onStart suggest a bend radius from the chosen size and bend multiple, and keep the shown radius
 * in step with the chosen unit. The calculate click reads every input and stops if any is missing.
 * It then converts pressure to MPa, temperature to Deg F and lengths to MM, works out W, Y, E, the
 * allowable stress and the bend factors I, and applies the thickness formula at the three places.
 * The results go into FCHtmlData as display and email HTML, FCMainData's navigation fields are
 * updated, and the web view fragment is loaded by name.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorBwtcLayoutBinding
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.piping.data.PipeKSIData
import `in`.co.obtato.piping.data.PipeThicknessData
import `in`.co.obtato.piping.functions.PipingFunctions

/**
 * Most results and inputs are held in fields rather than locals, so each calculation overwrites
 * the values left by the previous one.
 */
class BendWallThicknessCalculator : Fragment(R.layout.calculator_bwtc_layout) {
    // Initializing Variables
    private lateinit var mainActivity: MainActivity
    private lateinit var binding: CalculatorBwtcLayoutBinding

    /**
     * Indexed by the standard bend spinner position, so position 0 means a radius of 3 times the
     * pipe size and position 5 means 10 times.
     */
    private var bendMultipliers = intArrayOf(3, 4, 5, 6, 8, 10)

    private var dtString = ""
    private var radiusString = ""
    private var dpString = ""
    private var caString = ""
    private var depthString = ""
    private var mtString = ""
    private var MOC = ""
    private var NPD = ""
    private var POD = 0.0
    private var construction = ""
    private var dtUnit = ""
    private var bendMultiplier = 0
    private var radiusUnit = "MM"
    /**
     * Unit the stored radius was last expressed in, so the unit spinner knows whether to multiply
     * or divide by 25.4 when it changes.
     */
    private var prevRadiusUnit = "MM"
    private var dpUnit = ""
    private var caUnit: String = ""
    private var depthUnit: String = ""

    private var dt = 0.0
    private var dp = 0.0
    private var radius = 0.0
    private var ca = 0.0
    /**
     * Manufacturing tolerance read as a percentage; it is subtracted from 100 in the allowance
     * step below.
     */
    private var mt: Double = 0.0
    private var depth = 0.0

    private var WValue = 0.0            // Weld joint strength reduction factor
    /**
     * Y coefficient; it is picked by material type and design temperature in Deg F.
     */
    private var YValue = 0.0
    private var EValue = 0.0
    private var saKSI = 0.0              // Allowable stress from table A-1
    private var saMpa = 0.0
    private var valueIIntrados = 0.0
    private var valueIExtrados = 0.0

    private var materialType = "Ferritic"
    private var displayHTML: String = ""
    private var emailHTML: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorBwtcLayoutBinding.bind(view)
        // The cast assumes this fragment is always hosted by MainActivity; it supplies the toolbar
        // and the toast helper used later.
        mainActivity = activity as MainActivity
        mainActivity.toolbar.title = "Bend Wall Thickness"
        // Initialize All static variables
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        // Shared static state read by the app frame; parentFragmentClass is assigned after
        // setParentFragmentClass runs, so the main titles fragment is the value left for the back
        // button.
        FCMainData.let {
            AppFunctions(mainActivity).setParentFragmentClass()
            it.currentMenu = "Piping Calculators"
            it.parentFragmentClass =
                "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"    // Go Home on Back Button.
            it.currentTitle = "Bend Wall Thickness Calculator"
        }
        FCFeedBackData.setCommentSubject("Bend Wall Thickness Calculator")
        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached here rather than in onViewCreated, so they are set again each
        // time the fragment starts.
        binding.standardBendSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                setBendRadius(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Changing the pipe size recomputes the radius with the bend multiple already selected, so
        // the suggested radius always matches the current size.
        binding.npdView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                setBendRadius(binding.standardBendSpinner.selectedItemPosition)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Converts the stored radius value, not the text in the edit box, then writes the rounded
        // result back; for example 152.4 MM switched to Inch becomes 6.0.
        binding.radiusUnitSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {

                radiusUnit = binding.radiusUnitSpinner.selectedItem.toString()
                // Converting only when the previous unit differs means selecting the same unit
                // again leaves the value unchanged.
                if (radiusUnit == "Inch") {
                    if (prevRadiusUnit == "MM") {
                        radius /= 25.4
                    }
                    prevRadiusUnit = "Inch"
                }
                if (radiusUnit == "MM") {
                    if (prevRadiusUnit == "Inch") {
                        radius *= 25.4
                    }
                    prevRadiusUnit = "MM"
                }
                binding.radiusEditText.setText(PipingFunctions.round(radius, 2).toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Looks up the standard radius for the selected size and bend multiple and shows it in the
     * radius box in the unit currently selected.
     */
    private fun setBendRadius(position: Int) {
        bendMultiplier = bendMultipliers[position]
        NPD = binding.npdView.selectionText
        // The size is the part of the selection text before the separator
        val NPDArray = NPD.split("\" | ")
        // The returned radius is treated as MM, which is why it is divided by 25.4 only when Inch
        // is selected.
        radius = PipeThicknessData.getBendRadius(bendMultiplier, NPDArray[0])
        radiusUnit = binding.radiusUnitSpinner.selectedItem.toString()
        if (radiusUnit == "Inch") {
            radius /= 25.4
        }
        binding.radiusEditText.setText(PipingFunctions.round(radius, 2).toString())
    }

    /**
     * Handles the calculate button: validates, converts units, computes the factors and
     * thicknesses, builds both HTML reports and opens the viewer.
     */
    inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(view: View) {
            // Haptic Feedback
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Read values and units from the input views
            MOC = binding.mocView.selectionText
            NPD = binding.npdView.selectionText
            construction = binding.constructionView.selectionText
            dtUnit = binding.dtView.unitString
            radiusUnit = binding.radiusUnitSpinner.selectedItem.toString()
            dpUnit = binding.dpView.unitString
            caUnit = binding.caView.unitString
            depthUnit = binding.maView.unitString
            dtString = binding.dtView.inputString
            dpString = binding.dpView.inputString
            caString = binding.caView.inputString
            depthString = binding.maView.inputString
            mtString = binding.mtView.inputString

            radiusString = binding.radiusEditText.text.toString()

            // Every check runs before the single return, so all empty fields show their errors at
            // once instead of one per tap.
            var inputError = 0
            if (dtString.equals("")) {
                binding.dtView.errorString = "Temperature Field Empty"
                inputError = 1
            }
            if (dpString.equals("")) {
                binding.dpView.errorString = "Pressure Field Empty"
                inputError = 1
            }
            if (caString.equals("")) {
                binding.caView.errorString = "Corrosion Allowance Field Empty"
                inputError = 1
            }
            // A blank, non-numeric, zero or negative radius counts as missing; this is reported by
            // toast because the radius box is a plain edit text with no error slot.
            if ((radiusString.toDoubleOrNull() ?: 0.0) <= 0.0) {
                mainActivity.fctoast("Please enter bend radius.")
                inputError = 1
            }
            if (depthString.equals("")) {
                binding.maView.errorString = "Depth Field Empty"
                inputError = 1
            }
            if (mtString.equals("")) {
                binding.mtView.errorString = "Manufacturing Tolerance Field Empty"
                inputError = 1
            }
            if (inputError == 1) {
                return
            }
            dt = dtString.toDouble()
            dp = dpString.toDouble()
            ca = caString.toDouble()
            mt = mtString.toDouble()
            depth = depthString.toDouble()
            radius = radiusString.toDouble()
            // Unit Conversions
            if (dpUnit.equals("Kg/Sq.MM")) {
                dp *= 9.80665
            }
            if (dpUnit.equals("PSI")) {
                dp *= 0.00689
            }
            if (dpUnit.equals("bar")) {
                dp *= 0.1
            }
            // Temperature is carried in Deg F from here on, because the W, Y and allowable stress
            // lookups below all compare against Fahrenheit limits; for example 400 Deg.C becomes
            // 752.
            if (dtUnit.equals("Deg.C")) {
                dt = (dt * 1.8) + 32
            }
            if (caUnit.equals("Inch")) {
                ca *= 25.4
            }
            if (depthUnit.equals("Inch")) {
                depth *= 25.4
            }
            if (radiusUnit.equals("Inch")) {
                radius *= 25.4
            }

            // The outside diameter comes from the size index, not from the selection text, and is
            // used in MM.
            POD = PipeThicknessData.getPipeOD(binding.npdView.selectionIndex).toDouble()

            // Seamless pipe, or any pipe at 950 Deg F or below, gets W = 1. Welded pipe above 950
            // falls on a straight line, and above 1500 the calculation stops.
            if (construction.equals("Seamless") || dt <= 950) {
                WValue = 1.0
            } else if (dt <= 1500) {
                // The slope is 1/1100 per degree, so 1500 Deg F gives 1 - 550/1100 = 0.5, and 1225
                // gives 0.75.
                WValue = (1 - ((dt - 950) * 0.0009090909090909091))
            } else {
                mainActivity.fctoast("Invalid Design Temperature")
                return
            }
            materialType = PipeKSIData.getMaterialType(binding.mocView.selectionIndex)
            // Y rises linearly in two steps: 0.002 per degree up to 0.5, then 0.004 per degree up
            // to 0.7. For example 975 Deg F gives 25 × 0.004 + 0.5 = 0.6.
            if (materialType.equals("Ferritic")) {
                YValue = if (dt <= 900.0) {
                    0.4
                } else if (dt <= 950.0) {
                    (dt - 900) * 0.002 + 0.4
                } else if (dt <= 1000.0) {
                    (dt - 950) * 0.004 + 0.5
                } else {
                    0.7
                }
            }

            // Same shape as the ferritic table but shifted 150 Deg F higher, so 1125 Deg F gives
            // 0.6.
            if (materialType.equals("Austenitic")) {
                YValue = if (dt <= 1050.0) {
                    0.4
                } else if (dt <= 1100.0) {
                    (dt - 1050) * 0.002 + 0.4
                } else if (dt <= 1150.0) {
                    (dt - 1100) * 0.004 + 0.5
                } else {
                    0.7
                }
            }

            // E is the quality factor for the construction type: 1.0 for seamless, 0.85 for ERW,
            // 0.60 for FBW.
            if (construction.equals("Seamless")) {
                EValue = 1.0
            }
            if (construction.equals("ERW")) {
                EValue = 0.85
            }
            if (construction.equals("FBW")) {
                EValue = 0.60
            }

            // The allowable stress is looked up from temperature and material index; "NA" means
            // the table has no value there, and the calculation stops.
            val SAString = PipeKSIData.getPipeSAValue(dt, binding.mocView.selectionIndex)

            if (SAString.equals("NA")) {
                mainActivity.fctoast("Invalid Design Temperature")
                return
            }
            saKSI = SAString.toDouble()
            // With r = 4R/D, the extrados factor is (r+1)/(r+2) and the intrados factor is
            // (r-1)/(r-2); for R/D = 1.5, r = 6, giving 0.875 at the extrados and 1.25 at the
            // intrados.
            valueIExtrados = (((radius / POD) * 4) + 1) / (((radius / POD) * 4) + 2)
            valueIIntrados = (((radius / POD) * 4) - 1) / ((4 * (radius / POD)) - 2)
            // ksi to MPa, for example 20 ksi becomes 137.8 MPa.
            saMpa = saKSI * 6.89

            val centerWallValue = (dp * POD) / (2 * ((saMpa * EValue * WValue) + (dp * YValue)))
            val intradosValue = (dp * POD) / (2 * ((saMpa * EValue * WValue / valueIIntrados) + (dp * YValue)))
            val extradosValue = (dp * POD) / (2 * ((saMpa * EValue * WValue / valueIExtrados) + (dp * YValue)))

            // Corrosion allowance and depth are added to the pressure thickness, then the sum is
            // grossed up for the undertolerance percentage; for example (1.5 + 3 + 0) / (100 -
            // 12.5) × 100 = 5.14.
            val centerWall = ((ca + centerWallValue + depth) / (100 - mt)) * 100
            val intrados = ((ca + intradosValue + depth) / (100 - mt)) * 100
            val extrados = ((ca + extradosValue + depth) / (100 - mt)) * 100

            // The display report uses the shared styling helpers, while the email copy below
            // repeats the same values with plain tags.
            displayHTML = FCHtmlFunctions.styleH1Element("Bend Wall Thickness Calculations")
            displayHTML += FCHtmlFunctions.styleH2Element("Input Values")
            displayHTML += FCHtmlFunctions.tableTagStart()
            displayHTML += "<tr><td colspan='2'>Pipe material of construction : $MOC</td></tr>"
            displayHTML += FCHtmlFunctions.tableRow("Design pressure (Mpa)", PipingFunctions.round(dp, 2).toString())
            displayHTML += FCHtmlFunctions.tableRow("Design temperature (Deg. F)", dt.toString())
            displayHTML += FCHtmlFunctions.tableRow("Pipe outside diameter (MM)", POD.toString())
            displayHTML += FCHtmlFunctions.tableRow("Bend radius (MM)", PipingFunctions.round(radius, 2).toString())
            displayHTML += FCHtmlFunctions.tableRow("Value I at bend center side wall", "1")
            displayHTML += FCHtmlFunctions.tableRow("Value I at Intrados", PipingFunctions.round(valueIIntrados, 2).toString())
            displayHTML += FCHtmlFunctions.tableRow("Value I at Extrados", PipingFunctions.round(valueIExtrados, 2).toString())
            displayHTML += FCHtmlFunctions.tableRow("Allowable stress from table A-1 (Ksi)", saKSI.toString())
            displayHTML += FCHtmlFunctions.tableRow("Allowable stress (Mpa)", PipingFunctions.round(saMpa, 2).toString())
            displayHTML += FCHtmlFunctions.tableRow("E : Quality factor from table A-1A or A-1B", EValue.toString())
            displayHTML += FCHtmlFunctions.tableRow("Y : Coefficient from table 304.1.1", YValue.toString())
            displayHTML += FCHtmlFunctions.tableRow("W : Weld joint strength reduction factor per para.302.3.5(e)", PipingFunctions.round(WValue, 2).toString())
            displayHTML += "</table>"
            displayHTML += FCHtmlFunctions.styleH2Element("Calculated Results")
            displayHTML += FCHtmlFunctions.pDivStart()
            displayHTML += "<p> Design thickness calculated at center side wall = " + PipingFunctions.round(
                centerWallValue, 2
            ) + "</p>"
            displayHTML += "<p> Design thickness calculated at Intrados = " + PipingFunctions.round(
                intradosValue, 2
            ) + "</p>"
            displayHTML += "<p> Design thickness calculated at Extrados = " + PipingFunctions.round(
                extradosValue, 2
            ) + "</p>"
            displayHTML += "<p> Thickness with allowances at center side wall = " + PipingFunctions.round(
                centerWall, 2
            ) + "</p>"
            displayHTML += "<p> Thickness with allowances at Intrados = " + PipingFunctions.round(
                intrados,
                2
            ) + "</p>"
            displayHTML += "<p> Thickness with allowances at Extrados = " + PipingFunctions.round(
                extrados,
                2
            ) + "</p></div>"

            // The email copy repeats the inputs and results of the display report, with values
            // inlined as text instead of table rows.
            emailHTML = "<h1>Bend Wall Thickness Calculations</h1>"
            emailHTML += "<h3>INPUT VALUES</h3>"
            emailHTML += "<p>Pipe material of construction : $MOC</p>"
            emailHTML += "<p>Design pressure (Mpa) : " + PipingFunctions.round(dp, 2) + "</p>"
            emailHTML += "<p>Design temperature (Deg. F) : $dt</p>"
            emailHTML += "<p>Pipe outside diameter (MM) : $POD</p>"
            emailHTML += "<p>Bend radius (MM) : " + PipingFunctions.round(radius, 2) + " </p>"
            emailHTML += "<p>Value I at bend center side wall : 1 </p>"
            emailHTML += "<p>Value I at Intrados : " + PipingFunctions.round(valueIIntrados, 2) + " </p>"
            emailHTML += "<p>Value I at Extrados : " + PipingFunctions.round(valueIExtrados, 2) + " </p>"
            emailHTML += "<p>Allowable stress from table A-1 (Ksi) : $saKSI </p>"
            emailHTML += "<p>Allowable stress (Mpa) : " + PipingFunctions.round(saMpa, 2) + " </p>"
            emailHTML += "<p>E : Quality factor from table A-1A or A-1B : $EValue </p>"
            emailHTML += "<p>Y : Coefficient from table 304.1.1 : $YValue </p>"
            emailHTML += "<p>W : Weld joint strength reduction factor per para.302.3.5(e) : " + PipingFunctions.round(WValue, 2) + " </p>"
            emailHTML += "<h3>Calculated Results</h3>"
            emailHTML += "<p> Design thickness calculated at center side wall = " + PipingFunctions.round(
                centerWallValue, 2
            ) + "</p>"
            emailHTML += "<p> Design thickness calculated at Intrados = " + PipingFunctions.round(
                intradosValue, 2
            ) + "</p>"
            emailHTML += "<p> Design thickness calculated at Extrados = " + PipingFunctions.round(
                extradosValue, 2
            ) + "</p>"
            emailHTML += "<p> Thickness with allowances at center side wall = " + PipingFunctions.round(
                centerWall, 2
            ) + "</p>"
            emailHTML += "<p> Thickness with allowances at Intrados = " + PipingFunctions.round(
                intrados,
                2
            ) + "</p>"
            emailHTML += "<p> Thickness with allowances at Extrados = " + PipingFunctions.round(
                extrados,
                2
            ) + "</p>"
            // Both strings must be stored before the viewer fragment loads, because it reads them
            // from FCHtmlData rather than from arguments.
            FCHtmlData.setHTMLString(displayHTML)
            FCHtmlData.setEmailString(emailHTML)
            FCHtmlData.webviewTitle = "Pipe Thickness Calculations"
            // Pointing the parent at this calculator makes the back button in the viewer return
            // here, unlike the home target set in onViewCreated.
            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
            FCFragmentFunctions(mainActivity).loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewStringPrintEmail")
        }
    }
}
