/*
 * Fragment that computes a process pipe wall thickness from design pressure, temperature,
 * corrosion and depth allowances and manufacturing tolerance, with material, nominal size and
 * construction picked from selectors. When the view is created it refills the form from the shared
 * PipingCalFormsData.pwtcFormStatus and attaches CalculateButtonClicker to the calculate button. A
 * click validates the fields, writes the form back to that shared object, converts units, derives
 * the W, Y and E factors and the allowable stress, and computes the thickness and a suggested
 * schedule. The results are built into a display HTML string and an email HTML string and stored
 * in FCHtmlData. An interstitial is then shown, with FCAdmobData.afterInterstitialFragment set to
 * the FCWebViewStringPrintEmail class name.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorPwtcLayoutBinding
import `in`.co.obtato.feelcom.admob.FCAdmobData
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.piping.data.PipeKSIData
import `in`.co.obtato.piping.data.PipeThicknessData
import `in`.co.obtato.piping.functions.PipingFunctions

class PipeThicknessCalculator : Fragment(R.layout.calculator_pwtc_layout) {

    /**
     * Both are assigned in onViewCreated, and setFormStatus, saveFormStatus and the click handler
     * all read them, so none of these may run before it.
     */
    private lateinit var binding: CalculatorPwtcLayoutBinding
    private lateinit var mainActivity: MainActivity

    /**
     * Working values of the latest calculation after unit conversion: dt ends in degrees F, dp in
     * MPa, and ca and depth in mm.
     */
    private var dt: Double = 0.0
    private var dp: Double = 0.0
    private var ca: Double = 0.0
    private var depth: Double = 0.0
    private var mt: Double = 0.0
    private var saKSI: Double = 0.0
    private var saMpa: Double = 0.0
    private var EValue: Double = 0.0
    private var WValue: Double = 0.0
    private var YValue: Double = 0.0
    private var POD: Double = 0.0

    /**
     * Raw field text and selector labels read at click time, before any conversion.
     */
    private var dtInput: String = ""
    private var dpInput: String = ""
    private var caInput: String = ""
    private var depthInput: String = ""
    private var mtInput: String = ""
    private var MOC: String = ""
    private var NPD: String = ""
    private var construction: String = ""
    private var dtUnit: String = ""
    private var dpUnit: String = ""
    private var caUnit: String = ""
    private var depthUnit: String = ""
    private var materialType: String = "Ferritic"

    /**
     * Both strings are rebuilt from scratch on each valid click.
     */
    private var displayHTML: String = ""
    private var emailHTML: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorPwtcLayoutBinding.bind(view)
        // The host must be a MainActivity, or this cast throws; the click handler uses it for
        // toasts and the interstitial.
        mainActivity = activity as MainActivity
        //Updating Hierarchy data
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        // Kept so that the click handler can copy it into parentFragmentClass before leaving.
        FCMainData.currentFragmentClass = this::class.java.canonicalName!!
        FCMainData.currentMenu = "Piping Calculators"
        mainActivity.toolbar.title = "Process Pipe Thickness"
        FCFeedBackData.commentSubject = "Piping Thickness"
        // Must follow the binding assignment, because it writes straight into the bound views.
        setFormStatus()
        binding.notesCalculateButtonBar
                .calculateButton
                .setOnClickListener(CalculateButtonClicker())
    }

    private fun setFormStatus() {
        // When nothing has been saved yet, the layout defaults stay in place.
        if (PipingCalFormsData.pwtcFormStatus != null) {
            binding.mocView.selectionIndex = PipingCalFormsData.pwtcFormStatus!!.mocSSI
            binding.npdView.selectionIndex = PipingCalFormsData.pwtcFormStatus!!.npdSSI
            binding.constructionView.selectionIndex = PipingCalFormsData.pwtcFormStatus!!.constructionSSI

            // The depth field is stored under the ma-prefixed properties, and saveFormStatus uses
            // the same pairing.
            binding.dtView.selectionIndex = PipingCalFormsData.pwtcFormStatus!!.dtUnitSSI
            binding.dpView.selectionIndex = PipingCalFormsData.pwtcFormStatus!!.dpUnitSSI
            binding.caView.selectionIndex = PipingCalFormsData.pwtcFormStatus!!.caUnitSSI
            binding.depthView.selectionIndex = PipingCalFormsData.pwtcFormStatus!!.maUnitSSI

            binding.mtView.inputString = PipingCalFormsData.pwtcFormStatus!!.mtValue
            binding.dtView.inputString = PipingCalFormsData.pwtcFormStatus!!.dtValue
            binding.dpView.inputString = PipingCalFormsData.pwtcFormStatus!!.dpValue
            binding.caView.inputString = PipingCalFormsData.pwtcFormStatus!!.caValue
            binding.depthView.inputString = PipingCalFormsData.pwtcFormStatus!!.maValue
        }
    }

    /**
     * Creates the shared holder on first use, then copies the selector indices and the raw typed
     * text, not converted numbers, so a restore shows exactly what the user entered in the units
     * they chose.
     */
    private fun saveFormStatus() {
        if (PipingCalFormsData.pwtcFormStatus == null)
            PipingCalFormsData.pwtcFormStatus = PWTCFormStatus()
        PipingCalFormsData.pwtcFormStatus!!.apply {
            mocSSI = binding.mocView.selectionIndex
            npdSSI = binding.npdView.selectionIndex
            constructionSSI = binding.constructionView.selectionIndex

            dtUnitSSI = binding.dtView.selectionIndex
            dpUnitSSI = binding.dpView.selectionIndex
            caUnitSSI = binding.caView.selectionIndex
            maUnitSSI = binding.depthView.selectionIndex

            mtValue = binding.mtView.inputString
            dtValue = binding.dtView.inputString
            dpValue = binding.dpView.inputString
            caValue = binding.caView.inputString
            maValue = binding.depthView.inputString
        }
    }

    inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Every empty field gets its own message before the single early return, so all
            // missing inputs are flagged at once.
            var error = false
            MOC = binding.mocView.selectionText
            NPD = binding.npdView.selectionText

            dtUnit = binding.dtView.unitString
            dpUnit = binding.dpView.unitString
            caUnit = binding.caView.unitString
            depthUnit = binding.depthView.unitString

            construction = binding.constructionView.selectionText

            dtInput = binding.dtView.inputString
            dpInput = binding.dpView.inputString
            caInput = binding.caView.inputString
            depthInput = binding.depthView.inputString

            mtInput = binding.mtView.inputString

            if (dtInput == "") {
                binding.dtView.errorString = "Temperature Field Empty"
                error = true
            }

            if (dpInput == "") {
                binding.dpView.errorString = "Pressure Field Empty"
                error = true
            }
            if (caInput == "") {
                binding.caView.errorString = "Corrosion Allowance Field Empty"
                error = true
            }
            if (depthInput == "") {
                binding.depthView.errorString = "Depth Field Empty"
                error = true
            }

            if (mtInput == "") {
                binding.mtView.errorString = "Manufacturing Tolerance Field Empty"
                error = true
            }

            if (error)
                return

            // Saved only after validation passes and before conversion, so the stored values are
            // the user's originals.
            saveFormStatus()
            dt = dtInput.toDouble()
            dp = dpInput.toDouble()
            ca = caInput.toDouble()
            mt = mtInput.toDouble()
            depth = depthInput.toDouble()

            // Converts pressure to MPa; for example, 150 PSI × 0.00689 ≈ 1.03 MPa. Any other unit
            // string leaves the value as typed.
            if (dpUnit == "Kg/Sq.MM")
                dp *= 9.80665

            if (dpUnit == "PSI")
                dp *= .00689

            if (dpUnit == "bar")
                dp *= .1

            // The lookups below expect degrees F; for example, 200 Deg.C becomes 32 + 360 = 392.
            if (dtUnit == "Deg.C")
                dt = 32 + 1.8 * dt

            // Both allowances are brought to mm so they can be added to the computed thickness.
            if (caUnit == "Inch")
                ca *= 25.4

            if (depthUnit == "Inch")
                depth *= 25.4

            // The outside diameter is looked up from the nominal size selector index; the reports
            // label it MM.
            POD = PipeThicknessData.getPipeOD(binding.npdView.selectionIndex).toDouble()

            // W falls linearly from 1.0 at 950 F to 0.5 at 1500 F. For example, 1200 F gives 1 −
            // 250 × 0.000909 ≈ 0.773. Above 1500 F a non-seamless pipe aborts with a toast, while
            // a seamless pipe keeps 1.0 at any temperature.
            WValue = when {
                construction == "Seamless" -> 1.0
                dt <= 950 -> 1.0
                dt <= 1500 -> (1 - (dt - 950) * 0.0009090909090909091)
                else -> {
                    mainActivity.fctoast("Invalid Design Temperature")
                    return
                }
            }

            // The material type decides which temperature band the Y coefficient follows below.
            materialType = PipeKSIData.getMaterialType(binding.mocView.selectionIndex)

            // Y rises from 0.4 to 0.7 across two linear segments that join at 0.5. For a Ferritic
            // material, 925 F gives 0.4 + 25 × 0.002 = 0.45, and 975 F gives 0.5 + 25 × 0.004 =
            // 0.6. The Austenitic band is the same shape shifted 150 F higher.
            if (materialType == "Ferritic") {
                YValue = when {
                    dt <= 900 -> 0.4
                    dt <= 950 -> (dt - 900) * 0.002 + 0.4
                    dt <= 1000 -> (dt - 950) * 0.004 + 0.5
                    else -> 0.7
                }
            }

            if (materialType == "Austenitic") {
                YValue = when {
                    dt <= 1050 -> 0.4
                    dt <= 1100 -> (dt - 1050) * 0.002 + 0.4
                    dt <= 1150 -> (dt - 1100) * 0.004 + 0.5
                    else -> 0.7
                }
            }

            // The quality factor E follows the construction label.
            if (construction == "Seamless")
                EValue = 1.0

            if (construction == "ERW")
                EValue = 0.85

            if (construction == "FBW")
                EValue = 0.6

            // The allowable stress in ksi is looked up by temperature in F and the material index;
            // "NA" marks a temperature outside the table and stops the calculation.
            val rm = PipeKSIData.getPipeSAValue(dt, binding.mocView.selectionIndex)
            if (rm == "NA") {
                mainActivity.fctoast("Invalid Design Temperature")
                return
            }else
                saKSI = rm.toDouble()

            // Converts ksi to MPa at 6.89 per ksi; for example, 20 ksi gives 137.8 MPa.
            saMpa = saKSI * 6.89

            // t = P·D / (2(S·E·W + P·Y)). For example, P = 10 MPa, D = 100 mm, S = 137.8, E = W =
            // 1 and Y = 0.4 give 1000 / 283.6 ≈ 3.53 mm.
            val designThickness = (dp * POD) / (2 * (((saMpa * EValue * WValue) + (dp * YValue))))

            // Adds both allowances, then grosses up for the percentage tolerance. Continuing the
            // example with ca = 1.5 mm, depth = 0 and mt = 12.5 gives 100 × 5.03 / 87.5 ≈ 5.74 mm.
            val thicknessWithAllowances: Double = 100 * ((ca + designThickness + depth) / (100 - mt))
            // The schedule is chosen from the thickness including allowances, the material type
            // and the nominal size index.
            val pipeSchedule: String = PipeThicknessData.getPipeSchedule(thicknessWithAllowances, materialType, binding.npdView.selectionIndex)

            // Assigned with = rather than +=, so text from an earlier click does not carry over.
            displayHTML = FCHtmlFunctions.styleH1Element("Pipe Thickness Calculations")
            displayHTML += FCHtmlFunctions.styleH2Element("Input Values")
            displayHTML += FCHtmlFunctions.tableTagStart()
            displayHTML += "<tr><td colspan='2'>Pipe material of construction : $MOC</td></tr>"
            displayHTML += FCHtmlFunctions.tableRow("Design pressure (Mpa)", PipingFunctions.round(dp, 2).toString())
            displayHTML += FCHtmlFunctions.tableRow("Design temperature (Deg. F)", dt.toString())
            displayHTML += FCHtmlFunctions.tableRow("Pipe outside diameter (MM)", POD.toString())
            displayHTML += FCHtmlFunctions.tableRow("Allowable stress from table A-1 (Ksi)", saKSI.toString())
            displayHTML += FCHtmlFunctions.tableRow("Allowable stress (Mpa)", PipingFunctions.round(saMpa, 2).toString())
            displayHTML += FCHtmlFunctions.tableRow("E : Quality factor from table A-1A or A-1B", EValue.toString())
            displayHTML += FCHtmlFunctions.tableRow("Y : Coefficient from table 304.1.1", YValue.toString())
            displayHTML += FCHtmlFunctions.tableRow("W : Weld joint strength reduction factor per para.302.3.5(e)", PipingFunctions.round(WValue, 2).toString())
            displayHTML += "</table>"

            displayHTML += FCHtmlFunctions.styleH2Element("Results")
            displayHTML += FCHtmlFunctions.pDivStart()
            displayHTML += "<p>Design thickness calculated = ${PipingFunctions.round(designThickness, 2)} mm</p>"
            displayHTML += "<p> Thickness with allowances = ${PipingFunctions.round(thicknessWithAllowances, 2)} mm</p>"
            displayHTML += "<p> Suggested pipe thickness schedule = $pipeSchedule</p>"
            displayHTML += "</div>"

            // The email copy repeats the same values using plain heading and paragraph tags
            // instead of the styled table.
            emailHTML = "<h1>Pipe Thickness Calculations</h1>"

            emailHTML += "<h3 >INPUT VALUES</h3>"
            emailHTML += "<p>Pipe material of construction : $MOC</p>"
            emailHTML += "<p>Design pressure (Mpa) : ${PipingFunctions.round(dp, 2)}</p>"
            emailHTML += "<p>Design temperature (Deg. F) : $dt</p>"
            emailHTML += "<p>Pipe outside diameter (MM) : $POD</p>"
            emailHTML += "<p>Allowable stress from table A-1 (Ksi) : $saKSI</p>"
            emailHTML += "<p>Allowable stress (Mpa) : ${PipingFunctions.round(saMpa, 2)}</p>"
            emailHTML += "<p>E : Quality factor from table A-1A or A-1B : $EValue</p>"
            emailHTML += "<p>Y : Coefficient from table 304.1.1 : $YValue</p>"
            emailHTML += "<p>W : Weld joint strength reduction factor per para.302.3.5(e) : ${PipingFunctions.round(WValue, 2)}</p>"
            emailHTML += "<h3>RESULT</h3>"
            emailHTML += "<p> Design thickness calculated : ${PipingFunctions.round(designThickness, 2)}</p>"
            emailHTML += "<p> Thickness with allowances : ${PipingFunctions.round(thicknessWithAllowances, 2)}</p>"
            emailHTML += "<p> Suggested pipe thickness schedule : $pipeSchedule</p>"
            // The results are handed on through shared FCHtmlData fields rather than through
            // fragment arguments.
            FCHtmlData.HTMLString = displayHTML
            FCHtmlData.emailString = emailHTML
            FCHtmlData.webviewTitle = "Pipe Thickness Calculations"
            // Makes this calculator the parent recorded in FCMainData before navigation.
            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
            //To Next Fragment  FCWebViewStringPrintEmail
            FCAdmobData.afterInterstitialFragment = "in.co.obtato.feelcom.html.FCWebViewStringPrintEmail"
            // Shown last, after every shared field above has been filled.
            mainActivity.admobFunctions.showInterstitial()
        }
    }
}
