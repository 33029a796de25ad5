/*
 * Computes the lengths along the outer, centre and inner surfaces of a buttweld elbow cut to a
 * chosen angle, then shows them on an annotated drawing. When the view is created, the fragment
 * binds the layout, sets the toolbar and navigation state, and fills the fixed label positions on
 * the drawing. A click on Calculate checks the angle and picks the bend radius from PipingData by
 * elbow type and size. It then works out the radii and arc lengths and stores them as text in
 * headerImageData. showResult opens a dialog where DimFunctions draws those labels onto the header
 * image.
 */
package `in`.co.obtato.piping.calculators

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorElbowCuttingBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.math.FCMath
import `in`.co.obtato.feelcom.tools.keyboard.FCKeyboardFunctions
import `in`.co.obtato.piping.database.PipingData
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimImageData

class ElbowCuttingCalculator  : Fragment(R.layout.calculator_elbow_cutting) {

    private lateinit var binding: CalculatorElbowCuttingBinding
    private lateinit var activity: MainActivity

    private var degree = 0.0
    private var elbowOD = 0.0

    private var elbowRadius = 0.0
    private var htmlString = ""

    private var sourceElbow = ""
    private var selectedNPD = ""

    private val headerImageData = DimImageData()

    /**
     * These four arrays run in parallel with seven entries each, one per label in
     * headerImageData.dimensions. Entries 0 to 2 place the three radii and entries 3 to 5 place
     * the three arc lengths. The seventh entry goes with the "-" placeholder and sits at 0,0.
     */
    private val xLocations =    intArrayOf(285, 260, 230, 190, 190, 190, 0)
    private val yLocations =    intArrayOf(550, 645, 735, 95, 133, 173, 0)
    private val anchorLocations = intArrayOf(2, 2, 2, 1, 1, 1, 0)
    private val directions =    intArrayOf(0, 0, 0, 0, 0, 0, 0)
    private var maxValidDegree = 90.0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding =  CalculatorElbowCuttingBinding.bind(view)

        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        activity = getActivity() as MainActivity

        activity.toolbar.title = "Cutting Custom Elbow"
        FCMainData.currentTitle = "Cutting Custom Elbow"
        FCMainData.currentMenu = "Piping Calculators"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        AppFunctions(activity).setParentFragmentClass()

        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())

        headerImageData.xLocations = xLocations
        headerImageData.yLocations = yLocations
        headerImageData.directions = directions
        headerImageData.anchorLocations = anchorLocations
        headerImageData.imageResource = R.drawable.elbow_cutting_header
        headerImageData.dimTextSize = 36
    }

    private inner class CalculateButtonClicker : View.OnClickListener {

        override fun onClick(view: View) {

            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            FCKeyboardFunctions(activity).hideKeyboard()

            binding.elbowDegreeView.inputString
            // The calculation stops quietly unless the angle field holds a non-zero value.
            if (!binding.elbowDegreeView.isNonZeroInput) return

            //---- Type of Elbow and maximum valid degree
            if (binding.lr45DElbow.isChecked) maxValidDegree = 45.0
            else if (binding.td45DElbow.isChecked) maxValidDegree = 45.0
            else maxValidDegree = 90.0

            degree = binding.elbowDegreeView.inputDouble

            // An angle above the limit for the chosen elbow sets an error on the field and ends
            // the calculation. The limit is 45 for either 45-degree elbow and 90 otherwise.
            if(degree > maxValidDegree) {
                if(maxValidDegree== 90.0) binding.elbowDegreeView.errorString = activity.getString(R.string.pipetoast002)
                else binding.elbowDegreeView.errorString = "Degrees must be less than 45."
                return
            }

            // The size list position indexes every PipingData table, so all the tables must list
            // sizes in the same order.
            val selectedIndex = binding.elbowSizeView.selectionIndex
            elbowOD = PipingData.elbowODMM[selectedIndex]

            if (binding.lr90DElbow.isChecked){
                elbowRadius = PipingData.BWLRElbow90DegreeCenterToEndMM[selectedIndex]
                sourceElbow = activity.getString(R.string.pipetoast005)
            }
            if (binding.lr45DElbow.isChecked){
                // The centre-to-end distance of a 45-degree elbow is R·tan(22.5°), so dividing by
                // tan(22.5°) ≈ 0.4142 recovers the bend radius. For example, 41.42 / 0.4142 gives
                // 100.
                elbowRadius = PipingData.BWLRElbow45DegreeCenterToEndMM[selectedIndex]/ FCMath.degreeTan(22.5)
                sourceElbow = activity.getString(R.string.pipetoast006)
            }
            if (binding.td90DElbow.isChecked){
                elbowRadius = PipingData.BW3DElbow90DegreeCenterToEndMM[selectedIndex]
                sourceElbow = activity.getString(R.string.pipetoast007)
                // For 3D elbows the size at index 0 is refused with a snackbar before any length
                // is computed.
                if(selectedIndex == 0){
                    activity.showErrorSnackBar(activity.getString(R.string.pipetoast004))
                    return
                }
            }

            if (binding.td45DElbow.isChecked){
                sourceElbow = activity.getString(R.string.pipetoast008)
                elbowRadius = PipingData.BW3DElbow45DegreeCenterToEndMM[selectedIndex]/ FCMath.degreeTan(22.5)
                if(selectedIndex == 0){
                    activity.showErrorSnackBar(activity.getString(R.string.pipetoast004))
                    return
                }
            }

            selectedNPD = binding.elbowSizeView.selectionText

            // Each arc is 2πr·degree/360, with π taken as 3.142. For example, a radius of 100, an
            // OD of 60 and 90 degrees give rMax 130 and rMin 70. The lengths are then about 204.2
            // outside, 157.1 on the centre line and 110.0 inside.
            val rMax = elbowRadius + elbowOD / 2
            val rMin = elbowRadius - elbowOD / 2
            val lengthExt = rMax * 2 * 3.142 * degree/360
            val lengthMean = elbowRadius * 2 * 3.142 * degree/360
            val lengthInt = rMin * 2 * 3.142 * degree/360

            // The strings must follow the order of xLocations and yLocations: rMax, radius and
            // rMin, then the outer, mean and inner lengths. Each value is rounded to one decimal.
            headerImageData.dimensions = arrayOf(FCMath.round(rMax,1).toString(),FCMath.round(elbowRadius,1).toString(),FCMath.round(rMin,1).toString(),
                FCMath.round(lengthExt,1).toString(), FCMath.round(lengthMean,1).toString(),
                FCMath.round(lengthInt,1).toString(), "-"
            )

            showResult()
        }
    }

    private fun showResult(){

        val dialog = Dialog(activity, R.style.Dialog)
        dialog.setContentView(R.layout.dialog_elbow_cutting_result)

        val okButton = dialog.findViewById<Button>(R.id.okButton)

        val imageView = dialog.findViewById<ImageView>(R.id.image_view)
        val specView = dialog.findViewById<TextView>(R.id.spec_view)
        specView.text = "${selectedNPD} | OD: ${elbowOD}"

        // The target view must be set before drawDimOnImageView, which draws the labels from
        // headerImageData onto it.
        headerImageData.imageView = imageView
        val dimFunctions = DimFunctions()
        dimFunctions.drawDimOnImageView(activity, headerImageData)

        okButton.setOnClickListener { dialog.dismiss() }
        val window: Window = dialog.window!!
        window.attributes.windowAnimations = R.style.AlertDialogAnimationStyle
        // A transparent window background lets the layout of the R.style.Dialog theme set the
        // visible shape of the dialog.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
