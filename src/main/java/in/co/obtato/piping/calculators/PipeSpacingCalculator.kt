/*
 * Computes the center-to-center spacing between two parallel pipes from each pipe's size and
 * flange rating selections, insulation thickness, a clear gap and a flange scenario. When the view
 * is created, it reads the clear gap and scenario from preferences into fields, shows them, and
 * wires the calculate and settings buttons. calculateSpacing then looks up diameters in the
 * companion tables, converts inch inputs to mm, picks one of five formulas by scenario and shows
 * the result in a dialog. calculateSpacing reads fields that onViewCreated fills, so it relies on
 * onViewCreated having run first.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorPscLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.math.FCMath
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import kotlin.math.roundToInt

class PipeSpacingCalculator : Fragment(R.layout.calculator_psc_layout) {

    private lateinit var mainActivity: MainActivity

    private lateinit var binding: CalculatorPscLayoutBinding

    /**
     * Insulation thicknesses in mm, overwritten on every calculation after any inch conversion.
     */
    private var pipe1Insulation = 0.0
    private var pipe2Insulation = 0.0
    /**
     * Clear gap in mm; 25.0 stays in effect when the stored unit is neither "MM" nor "Inch".
     */
    private var clearGap = 25.0

    /**
     * Scenario code: NF, FBP, FP1, FP2 or LF; any other value matches no branch in either when
     * block.
     */
    private var currentscenario = "LF"

    private var clearGapUnit = "MM";
    /**
     * Clear gap exactly as stored, used only for display text, never the converted millimetre
     * value.
     */
    private var clearGapString = "";

    /**
     * POD and each FOD row have 34 entries, so one size selection index addresses both; the rating
     * selection index picks the FOD row.
     */
    companion object {
        // Pipe outer diameters in mm, indexed by NPD selection
        private val POD = intArrayOf(22, 27, 34, 48, 60, 90, 114, 168, 220, 274, 324, 356, 406,
            458, 508, 610, 660, 711, 762, 813, 864, 914, 965, 1016, 1067, 1118, 1168, 1219, 1270,
            1321, 1372, 1422, 1473, 1524)

        // Flange outer diameters in mm per rating (rows) and NPD (columns); 0 means not available
        private val FOD = arrayOf(intArrayOf(90, 100, 110, 125, 150, 190, 230, 280, 345, 405, 485, 535, 595, 635, 700, 815, 870,
            925, 985, 1060, 1110, 1170, 1240, 1290, 1345, 1405, 1455, 1510, 1570, 1625, 1685, 1745, 1805, 1855),
            intArrayOf(95, 115, 125, 155, 165, 210, 255, 320, 380, 445, 520, 585, 650, 710, 775, 915, 970,
                1035, 1090, 1150, 1205, 1270, 1170, 1240, 1290, 1355, 1415, 1465, 1530, 1580, 1660, 1710, 1760, 1810),
            intArrayOf(95, 115, 125, 155, 165, 210, 255, 320, 380, 445, 520, 585, 650, 710, 775, 915, 970,
                1035, 1090, 1150, 1205, 1270, 1205, 1270, 1320, 1385, 1440, 1510, 1570, 1620, 1700, 1755, 1805, 1885),
            intArrayOf(95, 115, 125, 155, 165, 210, 275, 355, 420, 510, 560, 605, 685, 745, 815, 940, 1015,
                1075, 1130, 1195, 1245, 1315, 1270, 1320, 1405, 1455, 1510, 1595, 1670, 1720, 1780, 1855, 1905, 1995),
            intArrayOf(120, 130, 150, 180, 215, 240, 290, 380, 470, 545, 610, 640, 705, 785, 855, 1040, 1085,
                1170, 1230, 1315, 1395, 1460, 1460, 1510, 1560, 1650, 1735, 1785,0,0,0,0,0,0))

        private val ratings = arrayOf("150#","300#","400#","600#","900#")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorPscLayoutBinding.bind(view);

        mainActivity = activity as MainActivity;

        // The settings button later copies this class name into parentFragmentClass.
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        FCMainData.currentMenu = "Piping Calculators"

        AppFunctions(mainActivity).setParentFragmentClass();

        mainActivity.toolbar.title = "Pipe Spacing";
        FCMainData.currentTitle = "Pipe Spacing Calculator"
        FCFeedBackData.commentSubject = "Pipe Spacing Calculator"

        // Preferences are read only here, so edits made on the settings screen apply when this
        // view is created again; the !! throws if the call returns null.
        clearGapString = FCPreferencesFunctions(mainActivity).getStringPreference("CLEAR_GAP","25")!!
        clearGapUnit = FCPreferencesFunctions(mainActivity).getStringPreference("CLEAR_GAP_UNIT","MM")!!

        if(clearGapUnit == "MM")
            clearGap = if(clearGapString.isNotEmpty()) clearGapString.toDouble() else 25.0;
        if(clearGapUnit == "Inch")
            clearGap = if(clearGapString.isNotEmpty()) clearGapString.toDouble() * 25.4 else 25.4;
        binding.currentClearGap.setMessageText("Clear Gap : $clearGapString $clearGapUnit");

        // An unknown code leaves the scenario label unchanged.
        currentscenario = FCPreferencesFunctions(mainActivity).getStringPreference("pref_scenario", "LF")!!;
        when(currentscenario) {
            "NF" -> binding.currentScenario.setMessageText("Scenario : No Flange");
            "FBP" -> binding.currentScenario.setMessageText("Scenario : Flange in Both Pipes");
            "FP1" -> binding.currentScenario.setMessageText("Scenario : Flange in Pipe 1");
            "FP2" -> binding.currentScenario.setMessageText("Scenario : Flange in Pipe 2");
            "LF" -> binding.currentScenario.setMessageText("Scenario : Larger OD Flange");
        }

        binding.notesCalculateButtonBar.calculateButton.setOnClickListener { calculateSpacing(); }
        // Stores this fragment as parent before loading the settings fragment by class name.
        binding.settingsHeaderCard.button.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            FCMainData.currentTitle = "Application Settings"
            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass;
            FCFragmentFunctions(mainActivity).loadFragmentByName("in.co.obtato.piping.calculators.PipeSpacingSettings");
        }
        binding.settingsHeaderCard.showButton()
        binding.currentClearGap.hideEndImageIcon()
        binding.currentScenario.hideEndImageIcon()
    }

    private fun calculateSpacing() {
        binding.notesCalculateButtonBar.calculateButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // Despite the NPD names, these hold outer diameters in mm taken from POD.
        val pipe1NPD: Int = POD[binding.pipe1NpdView.getSelectionIndex()]
        val pipe2NPD: Int = POD[binding.pipe2NpdView.getSelectionIndex()]
        val pipe1OD: Int = FOD[binding.pipe1RatingView.getSelectionIndex()][binding.pipe1NpdView.getSelectionIndex()]
        val pipe2OD: Int = FOD[binding.pipe2RatingView.getSelectionIndex()][binding.pipe2NpdView.getSelectionIndex()]

        // Zeros appear only at the end of the last FOD row, so this stops before any insulation is
        // read.
        if(pipe1OD == 0 || pipe2OD == 0) {
            mainActivity.showErrorSnackBar("For 900# Rating, Flanges above 48 inch are not available");
            return;
        }

        pipe1Insulation = binding.pipe1InsulationView.getInputDouble()
        pipe2Insulation = binding.pipe2InsulationView.getInputDouble()

        // A 2 inch entry becomes 50.8 mm; any other unit string is taken as mm.
        if(binding.pipe1InsulationView.getUnitString() == "Inch")
            pipe1Insulation *= 25.4;
        if(binding.pipe2InsulationView.getUnitString() == "Inch")
            pipe2Insulation *= 25.4;

        // Each candidate is half the sum of two diameters plus the gap and both insulations; for
        // two smallest pipes with 150# flanges, a 25 mm gap and no insulation, ND = 22 + 25 = 47,
        // OD1 = OD2 = (22 + 90) / 2 + 25 = 81 and OD = 90 + 25 = 115.
        val ND: Double = (pipe1NPD + pipe2NPD) * 0.5 + clearGap + pipe1Insulation + pipe2Insulation;
        val OD1: Double = (pipe1NPD + pipe2OD) * 0.5 + clearGap + pipe1Insulation + pipe2Insulation;
        val OD2: Double = (pipe2NPD + pipe1OD) * 0.5 + clearGap + pipe1Insulation + pipe2Insulation;
        val OD: Double = (pipe1OD + pipe2OD) * 0.5 + clearGap + pipe1Insulation + pipe2Insulation;
        // Larger of the two one-flange cases; on a tie OD2 is taken.
        val USER: Double = if(OD1 > OD2) OD1 else OD2;

        var spacing = 0.0;
        // FP1 uses OD2 because OD2 pairs pipe 1's flange with pipe 2's pipe diameter; FP2 mirrors
        // this with OD1. An unmatched code leaves spacing at 0.0.
        when(currentscenario) {
            "NF" -> spacing = ND;
            "FBP" -> spacing = OD;
            "FP1" -> spacing = OD2;
            "FP2" -> spacing = OD1;
            "LF" -> spacing = USER;
        }

        // For 115 mm, the inch value is 115 / 25.4 ≈ 4.528 to three places, while the mm text
        // rounds to the nearest whole number.
        val spacingIN = FCMath.round(spacing/25.4,3)
        val spacingMM = spacing.roundToInt().toString() + "mm"
        val spacingINCH = "$spacingIN\""

        // The dialog header reuses the scenario label set in onViewCreated.
        val header = binding.currentScenario.getMessageTextView().text.toString()
        val description = "Clear Spacing: $clearGapString $clearGapUnit"

        FCDialogBoxFunctions(mainActivity).threeLineResultDialog("Spacing Between Pipes", header,
                                                        description,"Pipe Center to Center",spacingMM,spacingINCH)
    }


}
