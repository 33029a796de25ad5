/*
 * Runs a branch reinforcement check for a header and branch pipe and shows the result as an HTML
 * report. The inputs come from the bound layout views. onViewCreated binds the layout, records the
 * screen's titles in the shared FCMainData and attaches the calculate listener. onStart attaches
 * spinner listeners that pass material type and NPD on to the wall-thickness views. A click copies
 * every input into private fields, checks and converts the values, then computes A1 (the required
 * area) and A2 to A4 (the available areas). It writes displayHTML into FCHtmlData and opens the
 * web-view fragment by class name. binding and activity must be set in onViewCreated before
 * onStart or a click uses them, and every click overwrites the fields.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorBrcLayoutBinding
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.piping.data.PipeKSIData
import `in`.co.obtato.piping.data.PipeThicknessData
import `in`.co.obtato.piping.functions.PipingFunctions

import kotlin.math.sin

/**
 * The layout id passed to the Fragment constructor lets the Fragment inflate the view itself, so
 * onViewCreated only binds to that view.
 */
class BranchReinforcementCalculator : Fragment(R.layout.calculator_brc_layout) {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CalculatorBrcLayoutBinding
    /**
     * Inside this class this field hides the Fragment's own activity property, so every use of
     * activity here means the MainActivity cast made in onViewCreated.
     */
    private lateinit var activity: MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorBrcLayoutBinding.bind(view)
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (getActivity() as MainActivity)
        activity.toolbar.title = "Branch Reinforcement"
        // The canonical name is copied into parentFragmentClass at click time so the report viewer
        // is parented to this calculator.
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        AppFunctions(activity).setParentFragmentClass()

        FCMainData.currentMenu = "Piping Calculators"
        // This assignment runs after setParentFragmentClass, so it is the last value written to
        // parentFragmentClass in this method.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentTitle = "Branch Reinforcement Calculator"

        FCFeedBackData.commentSubject = "Branch Reinforcement Calculator"

        // With the safe calls, if the button bar or its button is null no listener is attached and
        // the calculation can never run.
        binding.notesCalculateButtonBar?.calculateButton?.setOnClickListener(CalculateButtonClicker())
    }

    /**
     * Each start assigns fresh listeners, and each assignment replaces the previous one, so
     * repeated starts do not stack handlers.
     */
    override fun onStart() {
        super.onStart()

        binding.headerMocView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Any material type other than "Ferritic" becomes the "Stainless Steel" label. The
                // click handler reads the type again from the spinner index, so the calculation
                // does not depend on this listener having fired.
                hMaterialType = PipeKSIData.getMaterialType(position)
                hMaterialString = if (hMaterialType == "Ferritic") "Carbon Steel" else "Stainless Steel"
                binding.headerWallThicknessView.setPipeMaterialType(hMaterialString)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.branchMocView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                bMaterialType = PipeKSIData.getMaterialType(position)
                bMaterialString = if (bMaterialType == "Ferritic") "Carbon Steel" else "Stainless Steel"
                binding.branchWallThicknessView.setPipeMaterialType(bMaterialString)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.headerNpdView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The NPD text is passed on unchanged, so the header wall-thickness view always
                // follows the header NPD spinner.
                val specificNpd = binding.headerNpdView.selectionText
                binding.headerWallThicknessView.setPipeNPD(specificNpd)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        binding.branchNpdView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Same as the header case, but for the branch NPD and branch wall-thickness view.
                val specificNpd = binding.branchNpdView.selectionText
                binding.branchWallThicknessView.setPipeNPD(specificNpd)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * The String fields keep the text as entered so the report can echo it. A leading h marks
     * header values and a leading b marks branch values.
     */
    private var hMOCString = ""
    private var hNPDString = ""
    private var hWTUnitString = "MM"
    private var hWTString = ""
    private var hConstructionString = ""
    private var hCAUnitString = "MM"
    private var hCAString = ""
    private var hMTString = ""
    private var bMOCString = ""
    private var bNPDString = ""
    private var bWTUnitString = "MM"
    private var bWTString = ""
    private var bConstructionString = ""
    private var bCAUnitString = "MM"
    private var bCAString = ""
    private var bMTString = ""
    private var dtString = ""
    private var dpString = ""
    private var dtUnitString = ""
    private var dpUnitString = ""
    private var branchAngleString = ""
    private var minRpadUnitString = ""
    private var minRpadThicknessString = ""
    private var availableRpadUnitString = ""
    private var availableRpadThicknessString = ""
    /**
     * The Double fields hold values after conversion: lengths in mm, pressure in MPa and
     * temperature in °F.
     */
    private var branchAngleDouble = 0.0
    private var dtDouble = 0.0
    private var dpDouble = 0.0
    private var hWTDouble = 0.0
    private var bWTDouble = 0.0
    private var hCADouble = 0.0
    private var bCADouble = 0.0
    private var hMTDouble = 0.0
    private var bMTDouble = 0.0
    private var minRPadThicknessDouble = 0.0
    private var availableRPadThicknessDouble = 0.0
    /**
     * Defaults to "Ferritic" until a spinner selection or a click sets it.
     */
    private var hMaterialType = "Ferritic"
    private var bMaterialType = "Ferritic"

    /**
     * Nominal wall thickness reduced by the mill tolerance percentage.
     */
    private var ThDouble = 0.0
    private var TbDouble = 0.0
    private var ReLengthForAvailableThickness = 0.0
    private var specifiedRingPadLength = 0.0
    private var specifiedRingWidth = 0.0

    /**
     * Outside diameters looked up from the NPD spinner index.
     */
    private var hPODDouble = 0.0
    private var bPODDouble = 0.0
    private var hMaterialString = "Carbon Steel"
    private var bMaterialString = "Carbon Steel"
    private var hWDouble = 0.0
    private var bWDouble = 0.0
    private var hYDouble = 0.0
    private var bYDouble = 0.0
    private var hEDouble = 0.0
    private var bEDouble = 0.0
    private var hSAKSIDouble = 0.0
    private var bSAKSIDouble = 0.0
    private var hSAMpaDouble = 0.0
    private var bSAMpaDouble = 0.0
    /**
     * d1 is the effective opening length, d2 the half-width of the reinforcement zone and L4 its
     * height. L4a and L4b are the two candidates for L4.
     */
    private var d1Double = 0.0
    private var d2Double = 0.0
    private var L4Double = 0.0
    private var L4aDouble = 0.0
    private var L4bDouble = 0.0

    /**
     * A1 is the required area, A2 to A4 are the available areas and ATR is A2+A3+A4.
     */
    private var A1Double = 0.0
    private var A2Double = 0.0
    private var A3Double = 0.0
    private var A4Double = 0.0
    private var A4aDouble = 0.0
    private var A4bDouble = 0.0
    private var ATRDouble = 0.0

    /**
     * Weld and ring-pad sizes that feed A4.
     */
    private var legDimensionDouble = 0.0
    private var weldDimensionDouble = 0.0
    private var branchWeldAreaDouble = 0.0
    private var ringWeldArea = 0.0
    private var LrDouble = 0.0
    private var reinforcementRingArea = 0.0
    private var tcDouble = 0.0


    /**
     * Reassigned at the start of each report, so an earlier report is discarded.
     */
    private var displayHTML = ""

    /**
     * Declared inner so it can read binding and write the fragment's fields.
     */
    inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(view: View) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // The raw strings are captured before any check so the report shows the inputs exactly
            // as typed.
            hMOCString = binding.headerMocView.selectionText
            hNPDString = binding.headerNpdView.selectionText
            hWTUnitString = binding.headerWallThicknessView.unit
            hWTString = binding.headerWallThicknessView.wallThicknessString
            hConstructionString = binding.headerConstructionView.selectionText
            hCAUnitString = binding.headerCaView.unitString
            hCAString = binding.headerCaView.inputString
            hMTString = binding.headerMtView.inputString

            bMOCString = binding.branchMocView.selectionText
            bNPDString = binding.branchNpdView.selectionText
            bWTUnitString = binding.branchWallThicknessView.unit
            bWTString = binding.branchWallThicknessView.wallThicknessString
            bConstructionString = binding.branchConstructionView.selectionText
            bCAUnitString = binding.branchCaView.unitString
            bCAString = binding.branchCaView.inputString
            bMTString = binding.branchMtView.inputString

            dtString = binding.dtView.inputString
            dpString = binding.dpView.inputString
            dtUnitString = binding.dtView.unitString
            dpUnitString = binding.dpView.unitString
            branchAngleString = binding.angleView.inputString
            minRpadUnitString = binding.minRpadThicknessView.unitString
            availableRpadUnitString = binding.availableRpadThicknessView.unitString
            minRpadThicknessString = binding.minRpadThicknessView.inputString
            availableRpadThicknessString = binding.availableRpadThicknessView.inputString

            // Every check runs even after one fails; a single failure is enough to abort the
            // click.
            var noInput = false

            if (!binding.dtView.isDoubleInput) {
                noInput = true
            }
            if (!binding.dpView.isDoubleInput) {
                noInput = true
            }
            // Both wall thicknesses must be non-zero; the thicknesses built from them appear in
            // the d1, A2 and A3 terms and in the weld size.
            if (!binding.headerWallThicknessView.isNonZeroInput) {
                noInput = true
            }
            if (!binding.branchWallThicknessView.isNonZeroInput) {
                noInput = true
            }
            if (!binding.headerCaView.isDoubleInput) {
                noInput = true
            }
            if (!binding.branchCaView.isDoubleInput) {
                noInput = true
            }
            if (!binding.headerMtView.isDoubleInput) {
                noInput = true
            }
            if (!binding.branchMtView.isDoubleInput) {
                noInput = true
            }
            // A zero angle is rejected because the code later divides by sin of the angle, and sin
            // 0 would make d1 and A3 infinite.
            if (!binding.angleView.isNonZeroInput) {
                noInput = true
            }
            if (!binding.minRpadThicknessView.isDoubleInput) {
                noInput = true
            }
            if (!binding.availableRpadThicknessView.isDoubleInput) {
                noInput = true
            }

            // Returns without any message of its own.
            if (noInput) return

            branchAngleDouble = binding.angleView.inputDouble
            // Angles above 90° are rejected with an error on the angle view; 90° itself is allowed
            // and gives sin = 1.
            if (branchAngleDouble > 90) {
                binding.angleView.errorString = "Branch angle shall be less than or equal to 90Deg."
                return
            }
            dtDouble = binding.dtView.inputDouble
            dpDouble = binding.dpView.inputDouble

            // The wall thickness is read as wallThicknessMM and is not converted here, unlike the
            // corrosion allowance and pad thicknesses.
            hWTDouble = binding.headerWallThicknessView.wallThicknessMM
            bWTDouble = binding.branchWallThicknessView.wallThicknessMM
            hCADouble = binding.headerCaView.inputDouble
            bCADouble = binding.branchCaView.inputDouble
            hMTDouble = binding.headerMtView.inputDouble
            bMTDouble = binding.branchMtView.inputDouble
            minRPadThicknessDouble = binding.minRpadThicknessView.inputDouble
            availableRPadThicknessDouble = binding.availableRpadThicknessView.inputDouble

            // Pressure is converted to MPa, for example 10 bar becomes 1.0 MPa and 150 PSI becomes
            // 1.0335 MPa. Any other unit string leaves the value unchanged.
            if (dpUnitString == "Kg/Sq.MM") dpDouble *= 9.80665  //  Convert Kg/Sq.MM to Mpa
            if (dpUnitString == "PSI") dpDouble *= 0.00689       //  Convert PSI to Mpa
            if (dpUnitString == "bar") dpDouble *= 0.1           //  Convert bar to Mpa
            // For example 200 °C becomes 392 °F. Every temperature threshold below is in °F.
            if (dtUnitString == "Deg.C") dtDouble = dtDouble * 1.8 + 32 //  Convert Deg.C to Deg.F

            // Inch values become mm, for example 0.125 in becomes 3.175 mm. Mill tolerance is a
            // percentage and needs no conversion.
            if (hCAUnitString == "Inch") hCADouble *= 25.4
            if (bCAUnitString == "Inch") bCADouble *= 25.4

            if (minRpadUnitString == "Inch") minRPadThicknessDouble *= 25.4
            if (availableRpadUnitString == "Inch") availableRPadThicknessDouble *= 25.4

            // The OD comes from the table by spinner index and is labelled in mm in the report.
            hPODDouble = PipeThicknessData.getPipeOD(binding.headerNpdView.selectionIndex).toDouble()
            bPODDouble = PipeThicknessData.getPipeOD(binding.branchNpdView.selectionIndex).toDouble()

            // A seamless pipe always gets W = 1.0, even above 1500 °F, because that branch is
            // tested first. Otherwise W falls linearly above 950 °F; for example 1225 °F gives 1 −
            // 275×0.005/5.5 = 0.75, and 1500 °F gives 0.5. A non-seamless pipe above 1500 °F
            // aborts the click with a toast.
            hWDouble = when {
                hConstructionString == "Seamless" -> 1.0
                dtDouble <= 950 -> 1.0
                dtDouble <= 1500 -> 1 - (dtDouble - 950)*(0.005/5.5)
                else -> {
                    activity.fctoast("Invalid Design Temperature")
                    return
                }
            }
            // The same rule applies to the branch, and both pipes must pass before the calculation
            // continues.
            bWDouble = when {
                bConstructionString == "Seamless" -> 1.0
                dtDouble <= 950 -> 1.0
                dtDouble <= 1500 -> 1 - (dtDouble - 950)*(0.005/5.5)
                else -> {
                    activity.fctoast("Invalid Design Temperature")
                    return
                }
            }


            // The material types are re-read from the spinner indices, so they match the current
            // selection even if no listener has run.
            hMaterialType =  PipeKSIData.getMaterialType(binding.headerMocView.selectionIndex)
            bMaterialType =  PipeKSIData.getMaterialType(binding.branchMocView.selectionIndex)

            // For ferritic material, 925 Deg.F gives Y = 0.45 and 975 Deg.F gives 0.6. Above 1000,
            // Y is 0.7.
            when {hMaterialType == "Ferritic" -> {
                // The pieces join without jumps: 900 °F gives 0.4, 950 °F gives 0.5 from both
                // formulas, and 1000 °F gives 0.7, matching the else value.
                hYDouble = when {
                    dtDouble <= 900 -> 0.4
                    dtDouble <= 950 -> (dtDouble - 900)*(0.2/100) + 0.4
                    dtDouble <= 1000 -> (dtDouble - 950)*0.004 + 0.5
                    else -> 0.7
                }
            }
            }
            if (hMaterialType == "Austenitic") {
                // Austenitic Y follows the same shape 150 °F higher, for example 1075 °F gives
                // 0.45, 1100 °F gives 0.5 and 1150 °F gives 0.7.
                hYDouble = when {
                    dtDouble <= 1050 -> 0.4
                    dtDouble <= 1100 -> (dtDouble - 1050)*0.002 + 0.4
                    dtDouble <= 1150 -> (dtDouble - 1100)*0.004 + 0.5
                    else -> 0.7
                }
            }
            when {bMaterialType == "Ferritic" -> {
                bYDouble = when {
                    dtDouble <= 900 -> 0.4
                    dtDouble <= 950 -> (dtDouble - 900)*(0.2/100) + 0.4
                    dtDouble <= 1000 -> (dtDouble - 950)*0.004 + 0.5
                    else -> 0.7
                }
            }
            }
            if (bMaterialType == "Austenitic") {
                bYDouble = when {
                    dtDouble <= 1050 -> 0.4
                    dtDouble <= 1100 -> (dtDouble - 1050)*0.002 + 0.4
                    dtDouble <= 1150 -> (dtDouble - 1100)*0.004 + 0.5
                    else -> 0.7
                }
            }
            when {hConstructionString == "Seamless" -> hEDouble = 1.0
            }
            when {hConstructionString == "ERW" -> hEDouble = 0.85
            }
            when {hConstructionString == "FBW" -> hEDouble = 0.6
            }
            when {bConstructionString == "Seamless" -> bEDouble = 1.0
            }
            when {bConstructionString == "ERW" -> bEDouble = 0.85
            }
            when {bConstructionString == "FBW" -> bEDouble = 0.6
            }

            val hSAValue = PipeKSIData.getPipeSAValue( dtDouble, binding.headerMocView.selectionIndex)
            if (hSAValue == "NA") {
                activity.fctoast("Invalid Design Temperature")
                return
            } else {
                hSAKSIDouble = hSAValue.toDouble()
            }
            val bSAValue = PipeKSIData.getPipeSAValue( dtDouble, binding.branchMocView.selectionIndex)
            if (bSAValue == "NA") {
                activity.fctoast("Invalid Design Temperature")
                return
            } else {
                bSAKSIDouble = bSAValue.toDouble()
            }

            // For example 8.18 mm nominal with 12.5 % mill tolerance gives 8.18 × 0.875 = 7.1575
            // mm.
            ThDouble = hWTDouble * (1-(hMTDouble/100))
            TbDouble = bWTDouble * (1-(bMTDouble/100))

            // d1 = (Db − 2Tb + 2cb)/sin β. For example Db 114.3, Tb 5.25 and cb 1.5 give 106.8 mm
            // at 90°, and about 151.0 mm at 45°.
            d1Double = (bPODDouble - 2*TbDouble+2*bCADouble)/sin(Math.toRadians(branchAngleDouble))

            // d2 takes the larger of d1 and the wall sum, and is then capped at the header OD, so
            // the cap always wins. With the numbers above, the sum 3.75 + 5.66 + 53.4 = 62.81 is
            // less than d1, so d2 = 106.8 mm.
            d2Double = TbDouble - bCADouble + (ThDouble - hCADouble) + d1Double/2
            if (d1Double > d2Double) d2Double = d1Double
            if (d2Double > hPODDouble) d2Double = hPODDouble

            // For example 20 ksi becomes 137.8 MPa.
            hSAMpaDouble = hSAKSIDouble * 6.89 //1Ksi = 6.89 Mpa
            bSAMpaDouble = bSAKSIDouble * 6.89 //Convert Ksi to Mpa

            // t = P·D/(2(S·E·W + P·Y)). For example P 2 MPa, D 219.1, S 137.8 and E = W = 1 with Y
            // 0.4 give 438.2/277.2 ≈ 1.58 mm.
            val hPThDouble = dpDouble * hPODDouble /(2*(hSAMpaDouble * hEDouble * hWDouble +dpDouble * hYDouble))
            val bPThDouble = dpDouble * bPODDouble /(2*(bSAMpaDouble * bEDouble * bWDouble +dpDouble * bYDouble))

            // A1 = d1·t·(2 − sin β). The factor is 1 at 90° and 1.5 at 30°; with d1 106.8 and t
            // 1.58 the result at 90° is about 168.9 mm².
            A1Double = d1Double *
                    (hPThDouble)*
                    (2-(sin(Math.toRadians(branchAngleDouble))))
            // L4 is the smaller of the two heights. For example 2.5 × 5.66 = 14.15 and 2.5 × 3.75
            // + 0 = 9.375, so L4 = 9.375 mm; a thicker trial pad raises only the branch-side
            // candidate.
            L4aDouble = 2.5 * (ThDouble - hCADouble)
            L4bDouble = 2.5 * (TbDouble - bCADouble) + minRPadThicknessDouble
            L4Double = when {
                L4aDouble < L4bDouble -> L4aDouble
                else -> L4bDouble
            }

            // A2 is the run-wall excess (Th − t − c) over the width 2d2 − d1. With d2 = d1 the
            // width is just d1.
            A2Double = (2*d2Double-d1Double)*(ThDouble - hPThDouble - hCADouble)
            // A3 is the branch-wall excess over the height 2L4, divided by sin β for an angled
            // branch.
            A3Double = 2*L4Double*(TbDouble - bPThDouble-bCADouble)/sin(Math.toRadians(branchAngleDouble))

            // tc is 0.6 × the branch nominal wall, not Tb, capped at 6 mm; for example 8 mm gives
            // 4.8 and 12 mm gives 6.0.
            tcDouble = 0.6*bWTDouble
            if (tcDouble > 6) tcDouble = 6.0

            LrDouble = 2*d2Double-1.0

            // The ring area is zero when the trial thickness is zero, so A4 then comes only from
            // the branch weld.
            reinforcementRingArea = minRPadThicknessDouble * (LrDouble - bPODDouble/sin(Math.toRadians(branchAngleDouble)))

            // Equals (tc/0.707)²; for example tc 4.8 gives about 46.1 mm².
            branchWeldAreaDouble = tcDouble/0.707*(tcDouble/0.707)
            // The leg is half of the pad thickness divided by 0.707, then capped at L4.
            // weldDimension keeps the uncapped value, and the ring weld area is their product; for
            // example a 10 mm pad with L4 9.375 gives about 7.07 × 7.07 ≈ 50.0 mm².
            legDimensionDouble = minRPadThicknessDouble/0.707*0.5
            weldDimensionDouble = legDimensionDouble
            legDimensionDouble = if (L4Double < legDimensionDouble) L4Double else legDimensionDouble
            ringWeldArea = weldDimensionDouble * legDimensionDouble

            A4aDouble = branchWeldAreaDouble + ringWeldArea + reinforcementRingArea
            A4bDouble = ringWeldArea + reinforcementRingArea

            // The branch weld area counts toward A4 only when L4 is at least the trial pad
            // thickness.
            A4Double = when {
                L4Double >= minRPadThicknessDouble -> A4aDouble
                else -> A4bDouble
            }

            ATRDouble = A2Double + A3Double + A4Double


            // Built on every click but shown only when ATR > A1 and the trial thickness is
            // non-zero.
            var processMessage = when {
                availableRPadThicknessDouble == 0.0 -> "<p>Please specify Available Plate/Pipe " +
                        "Thickness for Reinforcement</p>"
                availableRPadThicknessDouble < minRPadThicknessDouble -> "<p>Specified Available " +
                    "Reinforcement is not more than Minimum Required</p>"
                else -> {


                    // The pad length is the ring area spread over the available thickness plus the
                    // opening Db/sin β, and it is never less than Db + 100 mm. For example an area
                    // of 600 mm², 12 mm thickness, Db 114.3 and 90° give 164.3, which is raised to
                    // 214.3, so the width is 50 mm.
                    ReLengthForAvailableThickness = reinforcementRingArea / availableRPadThicknessDouble+ bPODDouble/sin(Math.toRadians(branchAngleDouble))
                    specifiedRingPadLength = if (ReLengthForAvailableThickness <= bPODDouble + 100) bPODDouble + 100 else ReLengthForAvailableThickness

                    specifiedRingWidth = (specifiedRingPadLength - bPODDouble)/2

                    "<p>Reinforcement thickness is sufficient. Specified Reinforcement Ring Width is " +
                            "${PipingFunctions.round(specifiedRingWidth, 0)} mm for Thickness " +
                            "$availableRPadThicknessDouble mm." +
                            "</p>"
                }
            }

            // Assigned rather than appended, so each click starts a new report.
            displayHTML = FCHtmlFunctions.styleH1Element("Branch Reinforcement Check as per ASME B31.3")

            displayHTML += FCHtmlFunctions.styleH2Element("Summary")
            displayHTML += FCHtmlFunctions.tableTagStart()
            displayHTML += FCHtmlFunctions.tableRow("A1 : Required Reinforcement Area (sq.mm)",
                PipingFunctions.round(A1Double,2).toString())
            displayHTML += FCHtmlFunctions.tableRow("A2+A3+A4 : " +
                    "Area available for reinforcement (sq.mm)", PipingFunctions.round(ATRDouble, 2).
            toString())
            displayHTML += "</Table>"
            displayHTML += FCHtmlFunctions.pDivStart()
            // The four checks cover ATR above or below A1, with and without a trial thickness.
            // When ATR equals A1 exactly, none of them adds a message.
            if (ATRDouble > A1Double && minRPadThicknessDouble == 0.0) displayHTML += "<p>There is " +
                    "no requirement of Reinforcement</p>"
            if (ATRDouble < A1Double && minRPadThicknessDouble == 0.0) displayHTML += "<p>Reinforcement " +
                    "is required. Please enter tentative value in Trial " +
                    "Thickness Box and recheck.</p>"
            if (ATRDouble < A1Double && minRPadThicknessDouble != 0.0) displayHTML += "<p>Reinforcement " +
                    "thickness is insufficient. Please increase value of Trial Thickness and recheck.</p>"
            if (ATRDouble > A1Double && minRPadThicknessDouble != 0.0) displayHTML += processMessage
            displayHTML += "</div>"

            displayHTML += FCHtmlFunctions.styleH2Element("Header Input")
            displayHTML += FCHtmlFunctions.tableTagStart()
            // Written as a raw row so the material text spans both table columns.
            displayHTML += "<tr><td colspan='2'>material of construction : $hMOCString</td></tr>"
            displayHTML += FCHtmlFunctions.tableRow("NPD",hNPDString)
            displayHTML += FCHtmlFunctions.tableRow("Pipe Thickness", hWTString)
            displayHTML += FCHtmlFunctions.tableRow("Corrosion Allowance", hCAString + " " +
                    hCAUnitString)
            displayHTML += FCHtmlFunctions.tableRow("Mill Tolerence",hMTString + "%")
            displayHTML += "</Table>"

            displayHTML += FCHtmlFunctions.styleH2Element("Branch Input")
            displayHTML += FCHtmlFunctions.tableTagStart()
            displayHTML += "<tr><td colspan='2'>material of construction : $bMOCString</td></tr>"
            displayHTML += FCHtmlFunctions.tableRow("NPD", bNPDString)
            displayHTML += FCHtmlFunctions.tableRow("Pipe Thickness", bWTString)
            displayHTML += FCHtmlFunctions.tableRow("Corrosion Allowance", bCAString + " " +
                    bCAUnitString)
            displayHTML += FCHtmlFunctions.tableRow("Mill Tolerance", bMTString + "%")
            displayHTML += "</Table>"

            displayHTML += FCHtmlFunctions.styleH2Element("Common Input")
            displayHTML += FCHtmlFunctions.tableTagStart()
            // Temperature and pressure are shown as typed with their units, not as the converted
            // °F and MPa values used above.
            displayHTML += FCHtmlFunctions.tableRow("Design Temperature", dtString + " " +
                    dtUnitString)
            displayHTML += FCHtmlFunctions.tableRow("Design Pressure", dpString + " " + dpUnitString)
            displayHTML += FCHtmlFunctions.tableRow("Branch Angle", branchAngleDouble.toString() +
                    " Degree")
            displayHTML += FCHtmlFunctions.tableRow("Trial Thickness", minRPadThicknessDouble.toString() +
                    " " + minRpadUnitString)

            displayHTML += "</Table>"

            // This section and the branch one below list the values that fed the pressure design
            // thickness formula.
            displayHTML += FCHtmlFunctions.styleH2Element("Header Pressure Design Thickness")
            displayHTML += FCHtmlFunctions.tableTagStart()
            displayHTML += FCHtmlFunctions.tableRow("Pipe Outside Diameter (MM)", hPODDouble.toString
                ())
            displayHTML += FCHtmlFunctions.tableRow("Allowable Stress From Table A-1 (Ksi)",
                hSAKSIDouble.toString())
            displayHTML += FCHtmlFunctions.tableRow("Allowable Stress (Mpa)",
                PipingFunctions.round(hSAMpaDouble, 2).toString())
            displayHTML += FCHtmlFunctions.tableRow("E : quality factor from Table A-1A or A-1B",
                hEDouble.toString())
            displayHTML += FCHtmlFunctions.tableRow("Y : coefficient from Table 304+1+1",
                hYDouble.toString())
            displayHTML += FCHtmlFunctions.tableRow("W : weld joint strength reduction factor per para+ 302+3+5(e)",
                PipingFunctions.round(hWDouble,2).toString())
            displayHTML += "</Table>"

            displayHTML += FCHtmlFunctions.pDivStart()
            displayHTML += "<p> Design Thickness Calculated = ${PipingFunctions.round(hPThDouble,
                2)}</p>"
            displayHTML += "</div>"

            displayHTML += FCHtmlFunctions.styleH2Element("Branch Pressure Design Thickness")
            displayHTML += FCHtmlFunctions.tableTagStart()
            displayHTML += FCHtmlFunctions.tableRow("Pipe Outside Diameter (MM)", bPODDouble.toString())
            displayHTML += FCHtmlFunctions.tableRow("Allowable Stress From Table A-1 (Ksi)",
                bSAKSIDouble.toString())
            displayHTML += FCHtmlFunctions.tableRow("Allowable Stress (Mpa)",
                PipingFunctions.round(bSAMpaDouble, 2).toString())
            displayHTML += FCHtmlFunctions.tableRow("E : quality factor from Table A-1A or A-1B",
                bEDouble.toString())
            displayHTML += FCHtmlFunctions.tableRow("Y : coefficient from Table 304+1+1",
                bYDouble.toString())
            displayHTML += FCHtmlFunctions.tableRow("W : weld joint strength reduction factor per para+ 302+3+5(e)",
                PipingFunctions.round(bWDouble, 2).toString())
            displayHTML += "</Table>"
            displayHTML += FCHtmlFunctions.pDivStart()
            displayHTML += "<p> Design Thickness Calculated = ${PipingFunctions.round(bPThDouble,
                2)}</p>"
            displayHTML += "</div>"

            // d1, d2, L4 and the areas are rounded to two places for display only; the comparisons
            // above use the unrounded values.
            displayHTML += FCHtmlFunctions.styleH2Element("Intermediate Calculations")
            displayHTML += FCHtmlFunctions.tableTagStart()
            displayHTML += FCHtmlFunctions.tableRow("d1 : effective length removed from pipe at branch (mm)",
                PipingFunctions.round(d1Double, 2). toString())
            displayHTML += FCHtmlFunctions.tableRow("d2 : half width of re-inforcing zone (mm)",
                PipingFunctions.round(d2Double, 2). toString())
            displayHTML += FCHtmlFunctions.tableRow("L4 : height of reinforcement zone outside of " +
                    "run (mm)", PipingFunctions.round(L4Double, 2). toString())
            displayHTML += FCHtmlFunctions.tableRow("A2 : Area resulting from excess thickness in " +
                    "the run pipe wall (sq+mm)", PipingFunctions.round(A2Double,2).toString())
            displayHTML += FCHtmlFunctions.tableRow("A3 : Area resulting from excess thickness in " +
                    "the branch pipe wall (sq+mm)", PipingFunctions.round(A3Double,2).toString())
            displayHTML += FCHtmlFunctions.tableRow("A4 : Area resulting reinforcement and welds" +
                    " (sq+mm)", PipingFunctions.round(A4Double,2).toString())
            displayHTML += "</Table>"

            // The same HTML is used for display and for email through the shared FCHtmlData.
            FCHtmlData.HTMLString = displayHTML
            FCHtmlData.emailString = displayHTML
            FCHtmlData.webviewTitle = "Branch Reinforcement Calculations"
            // Records this calculator as the parent of the viewer that opens next.
            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
            // The viewer is loaded by its fully qualified class name, so renaming that class
            // breaks this string.
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewStringPrintEmail")
        }
    }
}
