/*
 * Computes the weight of a butt-weld pipe elbow from the user's choice of elbow type, nominal
 * size, material, wall thickness and angle, and shows the result in a dialog. When the view is
 * created, the fragment registers itself in the FCMainData globals, sets the toolbar and feedback
 * titles, and wires the calculate button. onStart attaches spinner listeners that keep the angle
 * field and the wall-thickness view in step with the current selections. On a click, the handler
 * copies every input into the fragment's fields, checks them, and looks up the bend radius and
 * outside diameter by the size spinner's index. It then evaluates the weight formula and builds
 * both the HTML report and the dialog text from those same fields.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorBwelbowWeightLayoutBinding
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.piping.functions.PipingFunctions

/**
 * Host activity must be a MainActivity, since onViewCreated casts to it and the click handler
 * reports errors through its snackbar.
 */
class BWElbowWeightCalculator : Fragment(R.layout.calculator_bwelbow_weight_layout) {
    private lateinit var mainActivity: MainActivity
    private lateinit var binding: CalculatorBwelbowWeightLayoutBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorBwelbowWeightLayoutBinding.bind(view)
        mainActivity = activity as MainActivity
        // The navigation globals are assigned here, and the parent class name is set before the
        // AppFunctions call that follows.
        FCMainData.currentMenu = "Piping Calculators"
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        AppFunctions(mainActivity).setParentFragmentClass()
        FCMainData.currentFragmentClass = this.javaClass.canonicalName

        mainActivity.toolbar.title = "BW Elbow Weight"
        FCFeedBackData.setCommentSubject("BW Elbow Weight Calculator")

        FCMainData.currentTitle = "ButtWeld Elbow Weight Calculator"
        // The button listener is attached once per view, while the spinner listeners are
        // reassigned on each onStart.
        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())
    }

    override fun onStart() {
        super.onStart()

        // Choosing an elbow type preloads its nominal angle: 90 for the LR, SR and 3D 90 types,
        // and 45 for the two 45 types. Any other text leaves the angle field unchanged.
        binding.sourceElbowView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                elbowTypeString = binding.sourceElbowView.getSelectionText()
                when (elbowTypeString) {
                    "LR 90 Degree Elbow" -> binding.elbowAngleView.setInputString("90")
                    "3D 45 Degree Elbow" -> binding.elbowAngleView.setInputString("45")
                    "SR 90 Degree Elbow" -> binding.elbowAngleView.setInputString("90")
                    "3D 90 Degree Elbow" -> binding.elbowAngleView.setInputString("90")
                    "LR 45 Degree Elbow" -> binding.elbowAngleView.setInputString("45")
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }
        }
        // Size and material are both forwarded to wallThicknessView, so the wall-thickness value
        // read later matches the current size and material.
        binding.npdView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                binding.wallThicknessView.setPipeNPD(binding.npdView.getSelectionText())
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }
        }

        binding.materialView.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                binding.wallThicknessView.setPipeMaterialType(binding.materialView.getSelectionText())
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }
        }
    }

    /**
     * All results pass through fragment fields rather than locals, so the HTML and dialog text
     * reflect this click's inputs only because every field is refreshed before it is read.
     */
    private inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // The elbow type is read again here instead of relying on the spinner listener's
            // earlier copy.
            elbowTypeString = binding.sourceElbowView.getSelectionText()
            materialString = binding.materialView.getSelectionText()
            npdIndex = binding.npdView.getSelectionIndex()
            npdString = binding.npdView.getSelectionText()
            wallThicknessUnitString = binding.wallThicknessView.getUnit()
            wallThicknessString = binding.wallThicknessView.getWallThicknessString()

            elbowAngleString = binding.elbowAngleView.getInputString()

            // Only the exact text "Carbon Steel" selects 15.4864; every other material uses
            // 15.782318471.
            firstMultiplier = if (materialString == "Carbon Steel") 15.4864 else 15.782318471
            wallThicknessDouble = binding.wallThicknessView.getWallThicknessMM()
            // A zero thickness ends the click silently, and this method shows no error of its own.
            if (wallThicknessDouble == 0.0) {
                return
            }
            if (elbowAngleString == "" || elbowAngleString == ".") {
                binding.elbowAngleView.setErrorString("Elbow Angle Field Empty")
                return
            } else {
                elbowAngleDouble = elbowAngleString.toDouble()
                if (elbowTypeString == "LR 90 Degree Elbow") {
                    if (elbowAngleDouble > 90) {
                        mainActivity.showErrorSnackBar("No short radius elbow of this type for this size.")
                        binding.elbowAngleView.setErrorString("Angle must be less than or equal to 90.")
                        return
                    }
                    // npdIndex indexes every table directly, so each table must list sizes in the
                    // same order as the size spinner, with 33 entries each.
                    elbowRadiusDouble = lre90Radius[npdIndex]
                } else if (elbowTypeString == "LR 45 Degree Elbow") {
                    if (elbowAngleDouble > 45) {
                        binding.elbowAngleView.setErrorString("Angle must be less than or equal to 45.")
                        return
                    }
                    // The 45-degree tables are divided by 0.55785173935 before use. For example,
                    // index 0 gives 16 / 0.55785173935 ≈ 28.68.
                    elbowRadiusDouble = lre45Radius[npdIndex] / 0.55785173935
                } else if (elbowTypeString == "SR 90 Degree Elbow") {
                    if (elbowAngleDouble > 90) {
                        binding.elbowAngleView.setErrorString("Angle must be less than or equal to 90.")
                        return
                    }
                    elbowRadiusDouble = sre90Radius[npdIndex]
                    // A 0.0 entry in sre90Radius means that size is not offered. This is the case
                    // at indices 0, 1 and 21 through 32.
                    if (elbowRadiusDouble == 0.0) {
                        mainActivity.showErrorSnackBar("No short radius elbow of this type for this size.")
                        return
                    }
                } else if (elbowTypeString == "3D 90 Degree Elbow") {
                    if (elbowAngleDouble > 90) {
                        binding.elbowAngleView.setErrorString("Angle must be less than or equal to 90.")
                        return
                    }
                    elbowRadiusDouble = el3d90Radius[npdIndex]
                    if (elbowRadiusDouble == 0.0) {
                        mainActivity.showErrorSnackBar("No elbow of this type for this size.")
                        return
                    }
                } else if (elbowTypeString == "3D 45 Degree Elbow") {
                    if (elbowAngleDouble > 45) {
                        binding.elbowAngleView.setErrorString("Angle must be less than or equal to 45.")
                        return
                    }
                    // Since 0 divided by the factor is still 0.0, the zero check below still
                    // catches missing sizes after the division.
                    elbowRadiusDouble = el3d45Radius[npdIndex] / 0.55785173935
                    if (elbowRadiusDouble == 0.0) {
                        mainActivity.showErrorSnackBar("No elbow of this type for this size.")
                        return
                    }
                }
                podDouble = od[npdIndex]
                // The formula is weight in kg = multiplier × (angle/360) × radius × t × (OD − t) /
                // 100000. Example: Carbon Steel, LR 90 at index 0 (R 38, OD 21.3), t 2.77 and
                // angle 90 give 15.4864 × 0.25 × 38 × 2.77 × 18.53 / 100000 ≈ 0.0755 kg, or about
                // 0.1665 lb.
                fittingWeightKg = firstMultiplier * (elbowAngleDouble / 360) * elbowRadiusDouble * wallThicknessDouble * (podDouble - wallThicknessDouble) / 100000

                fittingWeightPounds = fittingWeightKg * 2.20462
                // The weight turns negative only when the thickness exceeds the OD, because (OD −
                // t) is the only factor that can go below zero.
                if (fittingWeightKg < 0.0) {
                    mainActivity.showErrorSnackBar("Too much wall thickness. Check units.")
                    return
                }

                // Both weights are passed to PipingFunctions.round with 3 places, and the kg text
                // and the lb text each appear in both the report and the dialog.
                val weightKgText = PipingFunctions.round(fittingWeightKg, 3).toString()
                val weightLbsText = PipingFunctions.round(fittingWeightPounds, 3).toString()

                // The report is built by plain concatenation: an input list, a result list and two
                // formula images, with each list wrapped in olDivStart and a closing
                // "</ol></div>".
                var resultHTML = ""

                resultHTML += FCHtmlFunctions.styleH1Element("BW Elbow Weight Calculation")

                resultHTML += FCHtmlFunctions.styleH2Element("Input Data")

                resultHTML += FCHtmlFunctions.olDivStart()

                resultHTML += "<ol><li>Nominal Pipe Dia of Elbow = <strong>$npdString</strong></li>"

                resultHTML += "<li>Elbow Material of Construction = <strong>$materialString</strong></li>"

                resultHTML += "<li>Source Elbow Type = <strong>$elbowTypeString</strong></li>"

                resultHTML += "<li>Elbow Angle = <strong>$elbowAngleString</strong></li>"

                resultHTML += "<li>Elbow Wall Thickness = <strong>$wallThicknessString $wallThicknessUnitString </strong></li>"

                resultHTML += "</ol></div>"

                resultHTML += FCHtmlFunctions.styleH2Element("Result")

                resultHTML += FCHtmlFunctions.olDivStart()

                resultHTML += "<ol><li>Elbow Weight in KG = <strong>$weightKgText</strong></li>"

                resultHTML += "<li>Elbow Weight in LBS = <strong>$weightLbsText</strong></li>"

                resultHTML += "</ol></div>"

                resultHTML += FCHtmlFunctions.styleH2Element("Formula")

                resultHTML += FCHtmlFunctions.styleImageCard("images/bw_elbow_weight_calculation.jpg")

                resultHTML += FCHtmlFunctions.styleImageCard("images/butt-weld-elbow-weight-formula.svg")

                // The same resultHTML string is passed twice, as the last two arguments.
                FCDialogBoxFunctions(mainActivity).threeLineResultDialog("BW Elbow Weight",
                        "$materialString Elbow",
                        "Size $npdString Angle $elbowAngleString°",
                        "Weight in KG = $weightKgText",
                        "Weight in LBS = $weightLbsText",
                        "", resultHTML, resultHTML)
            }
        }
    }

    /**
     * These text fields hold the exact spinner and input text and are shown as-is in the report.
     */
    private var wallThicknessString: String = ""
    private var npdString: String = ""
    private var elbowTypeString: String = ""
    private var materialString: String = ""

    /**
     * The pound value is always the kg value times 2.20462.
     */
    private var fittingWeightKg: Double = 0.0
    private var fittingWeightPounds: Double = 0.0

    private var wallThicknessUnitString: String = ""
    private var elbowAngleString: String = ""
    private var elbowAngleDouble: Double = 0.0
    private var elbowRadiusDouble: Double = 0.0

    /**
     * npdIndex is the size spinner position and selects the same row in od and in every radius
     * table.
     */
    private var npdIndex: Int = 0
    private var podDouble: Double = 0.0
    private var wallThicknessDouble: Double = 0.0


    /**
     * firstMultiplier is reset on every click from the material text and then scales the whole
     * weight linearly.
     */
    private var firstMultiplier: Double = 0.0

    /**
     * Outside diameters per size position are used as OD in (OD − t), with 33 entries from 21.3 to
     * 1219.0.
     */
    private val od = doubleArrayOf(21.3, 26.7, 33.4, 42.2, 48.3, 60.3, 73.0, 88.9, 101.6, 114.3, 141.3, 168.3, 219.1, 273.0, 323.8, 355.6, 406.4, 457.0, 508.0, 559.0, 610.0, 660.0, 711.0, 762.0, 813.0, 864.0, 914.0, 965.0, 1016.0, 1067.0, 1118.0, 1168.0, 1219.0) //OD of pipe based on NPS

    /**
     * The LR 90 radii have no zero entries, so this branch needs no availability check.
     */
    private val lre90Radius = doubleArrayOf(38.0, 38.0, 38.0, 48.0, 57.0, 76.0, 95.0, 114.0, 133.0, 152.0, 190.0, 229.0, 305.0, 381.0, 457.0, 533.0, 610.0, 686.0, 762.0, 838.0, 914.0, 991.0, 1067.0, 1143.0, 1219.0, 1295.0, 1372.0, 1448.0, 1524.0, 1600.0, 1676.0, 1753.0, 1829.0) //Long radius of 90 degree elbow based on NPS
    private val lre45Radius = doubleArrayOf(16.0, 19.0, 22.0, 25.0, 29.0, 35.0, 44.0, 51.0, 57.0, 64.0, 79.0, 95.0, 127.0, 159.0, 190.0, 222.0, 254.0, 286.0, 318.0, 343.0, 381.0, 406.0, 438.0, 470.0, 502.0, 533.0, 565.0, 600.0, 632.0, 660.0, 695.0, 727.0, 759.0) //Long radius of 45 degree elbow based on NPS
    private val sre90Radius = doubleArrayOf(0.0, 0.0, 25.0, 32.0, 38.0, 51.0, 64.0, 76.0, 89.0, 102.0, 127.0, 152.0, 203.0, 254.0, 305.0, 356.0, 406.0, 457.0, 508.0, 559.0, 610.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0) //Short radius of 90 degree elbow based on NPS
    /**
     * The first entry of both 3D tables is 0.0, so 3D elbows at the smallest size are refused.
     */
    private val el3d90Radius = doubleArrayOf(0.0, 57.0, 76.0, 95.0, 114.0, 152.0, 190.0, 229.0, 267.0, 305.0, 381.0, 457.0, 610.0, 762.0, 914.0, 1067.0, 1219.0, 1372.0, 1524.0, 1676.0, 1829.0, 1981.0, 2134.0, 2286.0, 2438.0, 2591.0, 2743.0, 2896.0, 3048.0, 3200.0, 3353.0, 3505.0, 3658.0) //3D equivalence of 90 degree elbow based on NPS
    private val el3d45Radius = doubleArrayOf(0.0, 24.0, 31.0, 39.0, 47.0, 63.0, 79.0, 95.0, 111.0, 127.0, 157.0, 189.0, 252.0, 316.0, 378.0, 441.0, 505.0, 568.0, 632.0, 694.0, 757.0, 821.0, 883.0, 964.0, 1010.0, 1073.0, 1135.0, 1200.0, 1264.0, 1326.0, 1389.0, 1453.0, 1516.0) //3D equivalence of 45 degree elbow based on NPS
}
