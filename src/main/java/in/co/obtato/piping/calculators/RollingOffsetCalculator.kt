/*
 * Computes a rolling pipe offset on a fragment screen: when the calculate button is tapped, the
 * vertical offset, horizontal offset and fitting angle fields are validated, read into the public
 * fields and turned into travel and run lengths. onViewCreated must run first, since it binds the
 * views and loads headerImageData with the image, label positions and text size once. The click
 * handler then only fills headerImageData.dimensions and hands it to
 * DimFunctions.drawDimOnImageView, which draws the five labels on the header image before it is
 * animated.
 */
package `in`.co.obtato.piping.calculators

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorRollingOffsetBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.math.FCMath
import `in`.co.obtato.feelcom.tools.keyboard.FCKeyboardFunctions
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimImageData
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sqrt

class RollingOffsetCalculator : Fragment(R.layout.calculator_rolling_offset) {
	private lateinit var binding: CalculatorRollingOffsetBinding
	private lateinit var mainActivity: MainActivity

	var verticalOffset: Double = 0.0
	var horizontalOffset: Double = 0.0
	var elbowAngle: Double = 0.0
	var travelLength: Double = 0.0
	var runLength: Double = 0.0

	private val headerImageData = DimImageData()
	/**
	 * Entry i of these four arrays places label i of the dimensions array built on click (run,
	 * travel, vertical, horizontal, angle); drawDimOnImageView rejects a label count that differs
	 * from the x or y count.
	 */
	private val xLocations: IntArray = intArrayOf(160, 533, 639, 591, 74)
	private val yLocations: IntArray = intArrayOf(236, 57, 110, 250, 54)
	private val anchorLocations: IntArray = intArrayOf(3, 1, 1, 1, 1)
	private val directions: IntArray = intArrayOf(0, 0, 0, 0, 0)

	//Standard functions
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = CalculatorRollingOffsetBinding.bind(view)
		mainActivity = activity as MainActivity
		mainActivity.toolbar.title = "Rolling Offset Calculator"
		FCMainData.currentTitle = "Rolling Offset Calculator"
		FCMainData.currentMenu = "Piping Calculators"
		FCMainData.currentFragmentClass = javaClass.canonicalName!!
		AppFunctions(mainActivity).setParentFragmentClass()

		//setup calculate button click listener
		binding.apply {
			notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())
		}

		headerImageData.apply {
			headerImageData.xLocations = this@RollingOffsetCalculator.xLocations
			headerImageData.yLocations = this@RollingOffsetCalculator.yLocations
			headerImageData.directions = this@RollingOffsetCalculator.directions
			headerImageData.anchorLocations = this@RollingOffsetCalculator.anchorLocations
			headerImageData.imageView = binding.headerImageView
			headerImageData.imageResource = R.drawable.rolling_offset
			headerImageData.dimTextSize = 36
		}
	}

	//On calculate button clicked
	private inner class CalculateButtonClicker: View.OnClickListener {
		override fun onClick(view: View) {
			//Haptic feedback
			view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

			//Hide keyboard
			FCKeyboardFunctions(mainActivity).hideKeyboard()

			//Validate inputs
			var hasError = false
			// Each check only sets the flag, so every faulty field can show its message before the
			// single return below.
			binding.apply {
				if(!verticalOffsetView.isDoubleInput) {
					hasError = true
				}
				if(!horizontalOffsetView.isDoubleInput) {
					hasError = true
				}
				if(!fittingAngleView.isNonZeroInput) {
					hasError = true
				}
				// Together with the non-zero check, this keeps 90 - elbowAngle above zero for the
				// cosine below.
				if(fittingAngleView.inputDouble >= 90.0) {
					fittingAngleView.setErrorString("Degrees must be less than 90.")
					hasError = true
				}
			}
			if(hasError) {
				return
			}

			//Read inputs
			val verticalOffsetString = binding.verticalOffsetView.inputString
			val horizontalOffsetString = binding.horizontalOffsetView.inputString
			val elbowAngleString = binding.fittingAngleView.inputString
			verticalOffset = binding.verticalOffsetView.inputDouble
			horizontalOffset = binding.horizontalOffsetView.inputDouble
			elbowAngle = binding.fittingAngleView.inputDouble

			//Calculate
			val diagonalLength = hypot(verticalOffset, horizontalOffset)
			// Example: offsets 300 and 400 give a diagonal of 500; if degreeCos(90 - 45) returns
			// 0.7071, travel is about 707.1 and run is sqrt(500000 - 250000), about 500.
			travelLength = diagonalLength / FCMath.degreeCos(90 - elbowAngle)
			runLength = sqrt(travelLength * travelLength - diagonalLength * diagonalLength)

			//Display dimension on image
			val runLengthString = runLength.roundToInt().toString()
			val travelLengthString = travelLength.roundToInt().toString()
			// Order must match the location arrays; the last label is drawn separately by
			// drawDimOnImageView and skipped only when it is "-", which the θ prefix rules out.
			headerImageData.dimensions = arrayOf("($runLengthString)", "($travelLengthString)", "($verticalOffsetString)", "($horizontalOffsetString)", "θ $elbowAngleString°")
			DimFunctions().drawDimOnImageView(mainActivity, headerImageData)

			//Animate image
			val animation = AnimationUtils.loadAnimation(mainActivity, R.anim.scale_in)
			binding.headerImageView.startAnimation(animation)
		}
	}
}
