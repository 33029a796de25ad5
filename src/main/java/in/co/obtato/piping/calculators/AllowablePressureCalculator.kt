/*
 * Computes the allowable internal pressure of a pipe from its material, size, construction, design
 * temperature, wall thickness and allowances, and renders the result as HTML for display and
 * email. When its view is created the fragment restores the last saved form. In onStart it
 * attaches spinner listeners that keep the wall-thickness view in step with the chosen material
 * and NPD. A Calculate click validates every input, saves the form, and derives temperature, W, Y,
 * E and allowable stress. It then solves for pressure in four units and hands both HTML strings to
 * shared FCHtmlData before requesting an interstitial ad.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorAdpcLayoutBinding
import `in`.co.obtato.feelcom.admob.FCAdmobData
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.string.FCStringFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.piping.data.PipeKSIData
import `in`.co.obtato.piping.data.PipeThicknessData
import `in`.co.obtato.piping.functions.PipingFunctions.round

class AllowablePressureCalculator : Fragment(R.layout.calculator_adpc_layout) {

    // views & activity
    private lateinit var mainActivity: MainActivity
    /**
     * Bound in onViewCreated; onStart and the click handler both assume it is already set.
     */
    private lateinit var binding: CalculatorAdpcLayoutBinding

    // calculated values
    var POD = 0.0
    var saKSI = 0.0
    var saMpa = 0.0
    var EValue = 0.0
    var YValue = 0.0
    var WValue = 0.0
    var dtIn = 0.0
    var dtC = 0.0
    var dtF = 0.0
    var thickness = 0.0
    var dpthickness = 0.0
    var ap_mpa = 0.0
    var ap_bar = 0.0
    var ap_kgpscm = 0.0
    var ap_psi = 0.0
    var ca = 0.0
    var ma = 0.0
    var mt = 0.0

    // user inputs
    var dtInput = ""
    var thkInput = ""
    var caInput = ""
    var maInput = ""
    var mtInput = ""

    // user selections
    var MOC = ""
    var NPD = ""
    var construction = ""

    // user units
    var dtUnit = ""
    var thkUnit = ""
    var caUnit = ""
    var maUnit = ""

    // flag
    var materialType = "Ferritic"
    var materialString = "Carbon Steel"

    // html and mail
    var displayHTML = ""
    var emailHTML = ""

    // life cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorAdpcLayoutBinding.bind(view)
        mainActivity = activity as MainActivity

        // Records this screen in the shared FCMainData with the titles list as parent; the click
        // handler later replaces parentFragmentClass with this class before leaving for the
        // results.
        FCMainData.apply {
            currentMenu = "Piping Calculators"
            parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
            currentTitle = "Allowable Pressure Calculator"
            currentFragmentClass = this@AllowablePressureCalculator.javaClass.canonicalName!!
        }
        mainActivity.toolbar.title = "Allowable Pressure"
        FCFeedBackData.commentSubject = "Allowable Pressure Calculator"

        // Restoring here, before the click listener exists, means a restored form is in place
        // before any calculation can start.
        setFormStatus();

        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())
    }

    override fun onStart() {
        super.onStart()
        // Listeners are reattached on every onStart; each assignment replaces the previous
        // listener, so repeated starts do not stack handlers.
        binding.mocView.spinnerView.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // The click handler recomputes materialType from the spinner index itself, so
                    // the calculation does not depend on this listener having fired.
                    materialType =
                        PipeKSIData.getMaterialType(position)
                    materialString = if (materialType == "Ferritic") "Carbon Steel" else "Stainless Steel"
                    binding.wallThicknessView.setPipeMaterialType(materialString)
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {

                }
            }

        binding.npdView.spinnerView.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Passes the current NPD text to the wall-thickness view each time the
                    // selection changes.
                    binding.wallThicknessView.setPipeNPD(binding.npdView.selectionText)
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {

                }
            }
    }

    /**
     * Does nothing on first use, leaving layout defaults; otherwise copies saved selections and
     * inputs back. The wall-thickness choice is not part of the saved state, and mtView has only
     * its text restored.
     */
    private fun setFormStatus() {
        if(PipingCalFormsData.adpcFormStatus != null) {
            val adpcFormStatus = PipingCalFormsData.adpcFormStatus
            binding.mocView.selectionIndex = adpcFormStatus!!.mocSSI
            binding.npdView.selectionIndex = adpcFormStatus.npdSSI
            binding.constructionView.selectionIndex = adpcFormStatus.constructionSSI
            binding.dtView.selectionIndex = adpcFormStatus.dtUnitSSI
            binding.dtView.inputString = adpcFormStatus.dtValue
            binding.caView.selectionIndex = adpcFormStatus.caUnitSSI
            binding.caView.inputString = adpcFormStatus.caValue
            binding.maView.selectionIndex = adpcFormStatus.maUnitSSI
            binding.maView.inputString = adpcFormStatus.maValue
            binding.mtView.inputString = adpcFormStatus.mtValue
        }
    }

    /**
     * Creates the shared ADPCFormStatus on first save, then overwrites each field that
     * setFormStatus reads. It is only called after all inputs parse and a non-zero thickness is
     * chosen, so a rejected form never replaces the saved one.
     */
    private fun saveFormStatus() {
        if(PipingCalFormsData.adpcFormStatus == null) {
            PipingCalFormsData.adpcFormStatus = ADPCFormStatus()
        }
        val adpcFormStatus = PipingCalFormsData.adpcFormStatus
        adpcFormStatus!!.mocSSI = binding.mocView.selectionIndex
        adpcFormStatus!!.npdSSI = binding.npdView.selectionIndex
        adpcFormStatus!!.constructionSSI = binding.constructionView.selectionIndex
        adpcFormStatus!!.dtUnitSSI = binding.dtView.selectionIndex
        adpcFormStatus!!.dtValue = binding.dtView.inputString
        adpcFormStatus!!.caUnitSSI = binding.caView.selectionIndex
        adpcFormStatus!!.caValue = binding.caView.inputString
        adpcFormStatus!!.maUnitSSI = binding.maView.selectionIndex
        adpcFormStatus!!.maValue = binding.maView.inputString
        adpcFormStatus!!.mtValue = binding.mtView.inputString
    }

    /**
     * Any early return below leaves some fields updated from this click while the HTML strings
     * keep the last completed run's output.
     */
    private inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(view: View) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // GET THE SELECTIONS AND INPUTS FIRST
            MOC = binding.mocView.selectionText
            NPD = binding.npdView.selectionText
            dtUnit = binding.dtView.unitString
            thkUnit = binding.wallThicknessView.unit
            thkInput = binding.wallThicknessView.wallThicknessString
            caUnit = binding.caView.unitString
            maUnit = binding.maView.unitString
            construction = binding.constructionView.selectionText
            dtInput = binding.dtView.inputString
            caInput = binding.caView.inputString
            maInput = binding.maView.inputString
            mtInput = binding.mtView.inputString

            // CHECK FOR INVALID INPUTS
            var validationError: Boolean = false
            if (!FCStringFunctions.isValidDouble(dtInput)) {
                binding.dtView.errorString =
                    "Temperature Field Empty"
                validationError = true
            }
            if (!FCStringFunctions.isValidDouble(thkInput)) {
                binding.wallThicknessView.errorString =
                    "Wall Thickness Field Empty."
                validationError = true
            }
            if (!FCStringFunctions.isValidDouble(caInput)) {
                binding.caView.errorString =
                    "Corrosion Allowance Field Empty"
                validationError = true
            }
            if (!FCStringFunctions.isValidDouble(maInput)) {
                binding.maView.errorString =
                    "Depth Field Empty"
                validationError = true
            }
            if (!FCStringFunctions.isValidDouble(mtInput)) {
                binding.mtView.errorString =
                    "Manufacturing Tolerance Field Empty"
                validationError = true
            }
            if (validationError) {
                return
            }

            // CHECKING PIPE THICKNESS SELECTION OR INPUT IS SELECTED
            thickness = binding.wallThicknessView.getWallThicknessMM()
            if (thickness == 0.0) {
                binding.wallThicknessView.errorString = "Please enter wall thickness."
                return
            }

            // store form status
            saveFormStatus()

            // ASSIGNING TEXT VALUES TO NUMBERS
            dtIn = dtInput.toDouble()
            ca = caInput.toDouble()
            mt = mtInput.toDouble()
            ma = maInput.toDouble()

            // CONVERTING TEMPARATURE VALUES
            if (dtUnit == "Deg.C") {
                dtC = dtIn;                //Celcius
                dtF = dtC * 1.8 + 32            //Fahrenheit
            } else {
                dtF = dtIn
                dtC = (dtF - 32) / 1.8
            }

            // CHECKING CA AND MA UNITS
            if (caUnit == "Inch") ca = ca * 25.4 //Convert Inch to mm
            if (maUnit == "Inch") ma = ma * 25.4

            // FIND POD
            POD = PipeThicknessData.getPipeOD(binding.npdView.selectionIndex).toDouble()

            // Finding weld joint strength reduction factor (W)
            var W: Double
            // Seamless pipe at any temperature, or any pipe at or below 950 Deg.F, gets W = 1.0.
            // Above that W falls linearly: 1000 Deg.F gives 1 − 50 × 0.000909… ≈ 0.955, and 1500
            // gives 0.5. Welded pipe above 1500 Deg.F ends the run with a toast.
            if (construction == "Seamless" || dtF <= 950) {
                W = 1.0
            } else if (dtF <= 1500) {
                W = 1 - ((dtF - 950) * 0.0009090909090909091)
            } else {
                mainActivity.fctoast("Invalid Design Temperature");
                return;
            }
            WValue = W


            /*
            Finding coefficient  (Y)
                    For ferritic steel
                    1) For temp below 900  			Y = 0.4
                    2) For temp 900 - 950  			Y = 0.002 × (t – 900) + 0.4
                    3) For temp 950 - 1000 			Y = 0.004 × (t – 950) + 0.5
                    4) For temp above 1000 			Y = 0.7
                    For austenitic steel
                    1) For temp below 1050  			Y = 0.4
                    2) For temp 1050 - 1100  			Y = 0.002 (t – 1050) + 0.4
                    3) For temp 1100 - 1150 			Y = 0.004 (t – 1100) + 0.5
                    4) For temp above 1150 			Y = 0.7
             */
            materialType =
                PipeKSIData.getMaterialType(binding.mocView.selectionIndex)
            // Both tables are continuous at their joins; for example, ferritic at 950 Deg.F gives
            // 0.5 from either middle formula, and 975 Deg.F gives (975 − 950) × 0.004 + 0.5 = 0.6.
            if (materialType == "Ferritic") {
                if (dtF <= 900) YValue = 0.4 else if (dtF <= 950) YValue =
                    (dtF - 900) * 0.002 + 0.4 else if (dtF <= 1000) YValue = (dtF - 950) * 0.004 + 0.5 else YValue =
                    0.7
            }
            if (materialType == "Austenitic") {
                if (dtF <= 1050) YValue = 0.4 else if (dtF <= 1100) YValue =
                    (dtF - 1050) * 0.002 + 0.4 else if (dtF <= 1150) YValue = (dtF - 1100) * 0.004 + 0.5 else YValue =
                    0.7
            }

            /*
            Finding (E) Quality Factor
                    Quality factor depends on type of pipe construction.
                    Known values given below 
                    Seamless				E =	1.00  
                    E.R.W. 				E =	0.85  
                    F.B.W				E =	0.60
        */
            if (construction == "Seamless") EValue = 1.0
            if (construction == "ERW") EValue = 0.85
            if (construction == "FBW") EValue = 0.6

            // FINISH CALCULATION
            // FIND S(A), ALLOWABLE STRESS VALUES BY USING INPUT TEMPERATURE AND MOC
            // OUTOUTS ARE IN KSI
            val strallow = PipeKSIData.getPipeSAValue(
                dtF,
                binding.mocView.selectionIndex)
            if (strallow == "NA") {
                mainActivity.fctoast("Invalid Design Temperature")
                return;
            } else {
                saKSI = strallow.toDouble()
                saMpa = saKSI * 6.89
            }
            var pressure_mpa: Double
            // The usable wall is the nominal thickness less the tolerance percentage and both
            // allowances: 10 mm with 12.5 % tolerance, 0 mm mill and 1.5 mm corrosion allowance
            // gives 0.875 × 10 − 0 − 1.5 = 7.25 mm.
            dpthickness = ((100 - mt) / 100) * thickness - ma - ca
            // Solves P = 2tSEW / (D − 2tY); continuing with D = 100 mm, S = 137.8 MPa, E = W = 1
            // and Y = 0.4, this gives 1998.1 / 94.2 ≈ 21.21 MPa, reported below as about 212.1
            // bar, 216.3 kg/cm² and 3076 psi.
            pressure_mpa = (2 * dpthickness * saMpa * EValue * W) / (POD - (2 * dpthickness * YValue))
            ap_mpa = pressure_mpa
            ap_bar = pressure_mpa * 10
            ap_kgpscm = pressure_mpa * 10.1972
            ap_psi = pressure_mpa * 145.038
            //////////////////////////////////////////// CALCULATION FINISHED ////////////////////////////////////////////////////
            displayHTML = FCHtmlFunctions.styleH1Element("Allowable Design Pressure Calculations")
            displayHTML += FCHtmlFunctions.styleH2Element("Input Values")
            displayHTML += FCHtmlFunctions.tableTagStart()
            displayHTML += "<tr><td colspan='2'>Pipe material of construction : $MOC</td></tr>"
            displayHTML += FCHtmlFunctions.tableRow(
                "Standard Pipe Thickness (MM)",
                round(thickness, 2).toString() )
            displayHTML += FCHtmlFunctions.tableRow(
                "Design temperature (Deg. C)",
                dtC.toString() )
            displayHTML += FCHtmlFunctions.tableRow(
                "Design temperature (Deg. F)",
                dtF.toString() )
            displayHTML += FCHtmlFunctions.tableRow(
                "Pipe outside diameter (MM)",
                POD.toString() )
            displayHTML += FCHtmlFunctions.tableRow(
                "Allowable stress from table A-1 (Ksi)",
                saKSI.toString() )
            displayHTML += FCHtmlFunctions.tableRow(
                "Allowable stress (Mpa)",
                round(saMpa, 2).toString() )
            displayHTML += FCHtmlFunctions.tableRow(
                "E : Quality factor from table A-1A or A-1B",
                EValue.toString() )
            displayHTML += FCHtmlFunctions.tableRow(
                "Y : Coefficient from table 304.1.1", YValue.toString()
            )
            displayHTML += FCHtmlFunctions.tableRow(
                "W : Weld joint strength reduction factor per para.302.3.5(e)",
                round(WValue, 2).toString() )
            displayHTML += "</table>"

            /////////////////////////////////   RESULTS /////////////////////////
            displayHTML += FCHtmlFunctions.styleH2Element("Results")
            // A usable wall of zero or less means the allowances consume the whole thickness; the
            // pressure computed above is then replaced by a message, and the email section does
            // the same.
            if (dpthickness > 0) {
                displayHTML += FCHtmlFunctions.pDivStart()
                displayHTML += "<p> Design pressure thickness calculated = " + round(
                    dpthickness,
                    2
                ) + "</p>"
                displayHTML += "<p> Allowable Pressure (Mpa)= " + round(ap_mpa, 2) + "</p>"
                displayHTML += "<p> Allowable Pressure (Kg.Sq.CM)= " + round(
                    ap_kgpscm,
                    2
                ) + "</p>"
                displayHTML += "<p> Allowable Pressure (PSI)= " + round(ap_psi, 2) + "</p>"
                displayHTML += "<p> Allowable Pressure (Bar)= " + round(ap_bar, 2) + "</p></div>"
            } else {
                displayHTML += FCHtmlFunctions.pDivStart()
                displayHTML += "<p>Selected thickness is less than total of all allowances. Please enter correct thickness.</p></div>"
            }


            //////////////////////////////////  EMAIL //////////////////////////
            ///////////////////////////// MAKE A HTML STRING FOR EMAIL ////////////////////
            emailHTML = "<h1>Allowable Design Pressure Calculations</h1>"
            emailHTML += "<h3>INPUT VALUES</h3>"
            emailHTML += "<p>Pipe material of construction : $MOC</p>"
            emailHTML += "<p>Standard Pipe Thickness (MM) : " + round(
                thickness,
                2
            ) + "</p>"
            emailHTML += "<p>Design temperature (Deg. C) : " + dtC + "</p>"
            emailHTML += "<p>Design temperature (Deg. F) : " + dtF + "</p>"
            emailHTML += "<p>Pipe outside diameter (MM) : $POD</p>"
            emailHTML += "<p>Allowable stress from table A-1 (Ksi) : " + saKSI + "</p>"
            emailHTML += "<p>Allowable stress (Mpa) : " + round(saMpa, 2) + "</p>"
            emailHTML += "<p>E : Quality factor from table A-1A or A-1B : $EValue</p>"
            emailHTML += "<p>Y : Coefficient from table 304.1.1 : $YValue</p>"
            emailHTML += "<p>W : Weld joint strength reduction factor per para.302.3.5(e) : " + round(
                WValue,
                2
            ) + "</p>"
            emailHTML += "<h3>RESULTS</h3>"
            if (dpthickness > 0) {
                emailHTML += "<p> Design pressure thickness calculated : " + round(
                    dpthickness,
                    2
                ) + "</p>"
                emailHTML += "<p> Allowable Pressure (Mpa) : " + round(ap_mpa, 2) + "</p>"
                emailHTML += "<p> Allowable Pressure (Kg.Sq.CM) : " + round(
                    ap_kgpscm,
                    2
                ) + "</p>"
                emailHTML += "<p> Allowable Pressure (PSI) : " + round(ap_psi, 2) + "</p>"
                emailHTML += "<p> Allowable Pressure (Bar) : " + round(ap_bar, 2) + "</p>"
            } else {
                emailHTML += "<p> Selected thickness is less than total of all allowances. Please enter correct thickness.</p>"
            }
            // Results and titles are stored, and this fragment becomes the parent, before the
            // interstitial is requested; afterInterstitialFragment names the web-view fragment by
            // class string, so renaming that class requires changing this text.
            FCHtmlData.HTMLString = displayHTML
            FCHtmlData.emailString = emailHTML
            FCHtmlData.webviewTitle = "Allowable Pressure"
            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
            FCAdmobData.afterInterstitialFragment =
                "in.co.obtato.feelcom.html.FCWebViewStringPrintEmail"
            mainActivity.admobFunctions.showInterstitial()
        }
    }
}
