/*
 * Computes the center-to-end dimension of a butt-weld elbow cut to a chosen angle and shows it in
 * millimetres and inches. When the view is created, the fragment binds its layout, writes its
 * title, menu and class name into FCMainData, and attaches the click handler. Each calculate click
 * checks the angle, takes a radius from a PipingData table chosen by the checked elbow type and
 * indexed by the selected size, multiplies it by tan(angle/2) and opens a result dialog.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorElbowCenterBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.support.math.FCMath
import `in`.co.obtato.feelcom.tools.keyboard.FCKeyboardFunctions
import `in`.co.obtato.piping.database.PipingData
import kotlin.math.tan

class ElbowCenterCalculator : Fragment(R.layout.calculator_elbow_center) {
    private lateinit var mainActivity: MainActivity
    private lateinit var binding: CalculatorElbowCenterBinding
    /**
     * The angle, radius, result and label are written only by the click handler.
     */
    private var elbowDegree = 0.0
    private var elbowRadius = 0.0
    private var elbowCenterToEnd = 0.0
    private var usingElbowText = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorElbowCenterBinding.bind(view)
        mainActivity = activity as MainActivity
        //Setting the title
        mainActivity.toolbar.title = "Elbow Center Calculator"
        // Shared screen state is set here before AppFunctions is called.
        FCMainData.currentTitle = "Elbow Center Calculator."
        FCMainData.currentMenu = "Piping Calculators"
        FCMainData.currentFragmentClass = this::class.java.canonicalName!!
        AppFunctions(mainActivity).setParentFragmentClass()
        //Calculating Elbow Center to End Dimension
        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())
    }

    private inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            FCKeyboardFunctions(mainActivity).hideKeyboard()
            binding.elbowDegreeView.inputString
            // Stops silently unless the degree view reports a non-zero input.
            if (!binding.elbowDegreeView.isNonZeroInput) return
            elbowDegree = binding.elbowDegreeView.inputDouble
            if (elbowDegree > 90) {
                binding.elbowDegreeView
                    .errorString = mainActivity.getString(R.string.pipetoast002)
                return
            }
            // A 45° elbow can only be cut down, so angles from 45 to 90 are rejected for these
            // types.
            if (binding.td45DElbow.isChecked || binding.lr45DElbow.isChecked) {
                if (elbowDegree > 45) {
                    binding.elbowDegreeView
                        .errorString = mainActivity.getString(R.string.pipetoast003)
                    return
                }
            }
            // The tangent length of a bend of radius R through angle θ is R·tan(θ/2); at 90° the
            // tangent is 1, so the result equals the radius.
            val degreeTan = tan(Math.toRadians(elbowDegree / 2))
            // The same size index is used for all four PipingData tables.
            val elbowTypeID = binding.elbowSizeView.selectionIndex
            if (binding.lr90DElbow.isChecked) {
                elbowRadius = PipingData.BWLRElbow90DegreeCenterToEndMM[elbowTypeID]
                usingElbowText = mainActivity.getString(R.string.using90dlrelbow)
            }
            if (binding.lr45DElbow.isChecked) {
                // The 45° table holds center-to-end, which is R·tan(22.5°), so dividing by about
                // 0.4142 recovers R; a table value of 41.42 mm gives R ≈ 100 mm.
                elbowRadius = PipingData.BWLRElbow45DegreeCenterToEndMM[elbowTypeID] /
                        FCMath.degreeTan(22.5)
                usingElbowText = mainActivity.getString(R.string.using45dlrelbow)
            }
            if (binding.td90DElbow.isChecked) {
                elbowRadius = PipingData.BW3DElbow90DegreeCenterToEndMM[elbowTypeID]
                usingElbowText = mainActivity.getString(R.string.using90d3delbow)
                // There is no 3D elbow at index 0, so the notice ends the click.
                if (elbowTypeID == 0) { mainActivity
                    .fctoast(mainActivity.getString(R.string.pipetoast004)); return }
            }
            if (binding.td45DElbow.isChecked) {
                elbowRadius = PipingData.BW3DElbow45DegreeCenterToEndMM[elbowTypeID] /
                        FCMath.degreeTan(22.5)
                usingElbowText = mainActivity.getString(R.string.using45d3delbow)
                if (elbowTypeID == 0) { mainActivity
                    .fctoast(mainActivity.getString(R.string.pipetoast004)); return }
            }
            // With R = 100 mm and a 60° cut, tan(30°) ≈ 0.5774 gives 57.74 mm, shown as 57.74 mm
            // and 2.27 inch.
            elbowCenterToEnd = degreeTan * elbowRadius
            //Showing the Result
            val result1 = "${FCMath.round(elbowCenterToEnd, 2)} mm"
            // 25.4 mm per inch.
            val result2 = "${FCMath.round(elbowCenterToEnd / 25.4, 2)} inch"
            val line3 = usingElbowText
            val line4 = "Elbow Degree: $elbowDegree"
            // The elbow label and the angle fill the two text lines; the last argument is left
            // blank.
            FCDialogBoxFunctions(mainActivity).threeLineResultDialog(
                "Elbow Center to End Dimension", line3, line4,
                result1, result2, ""
            )
        }
    }

}
