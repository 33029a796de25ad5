package `in`.co.obtato.piping.calculators

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorPipeFittersLayoutBinding
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.math.FCMath
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import `in`.co.obtato.piping.database.PipingData
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.hypot
import kotlin.math.pow

class PipeFittersCalculator : Fragment() {

    private lateinit var activity: MainActivity
    private lateinit var binding: CalculatorPipeFittersLayoutBinding

    private var pendingOperation = ""
    private var number1: Double? = 0.0
    private var number2: Double? = 0.0

    private var intResult = 0
    private var doubleResult = 0.0

    private var decimalPlaces = 8

    private var firstSpinnerPosition = 0

    private var dataAvailable = false
    private var valueToEnter = 0.0

    private var currentNumberString: String? = null
    private var parsedNumber = 0.0
    private var firstInputIsSet = false
    private var operatorIsSet = false
    private var secondInputIsSet = false

    /**
     * Applies pendingOperation to number1 and number2 and leaves the result in doubleResult. Both
     * operands must be non-null because every branch uses !!. An empty or unknown operation leaves
     * doubleResult unchanged.
     */
    internal fun doPendingOperation(){
        if (pendingOperation != ""){
            when (pendingOperation){
                "add" -> {
                    doubleResult = number1!! + number2!!
                    binding.messageView.text = "Added."
                }
                "subtract" -> {
                    doubleResult = number1!! - number2!!
                    binding.messageView.text = "Subtracted."
                }
                "multiply" -> {
                    doubleResult = number1!! * number2!!
                    binding.messageView.text = "Multiplied."
                }
                "divide" -> {
                    // A zero number2 is caught in operatorPressed before this is called. Called
                    // directly, Double division gives Infinity or NaN instead of throwing.
                    doubleResult = number1!! / number2!!
                    binding.messageView.text = "Divided."
                }
                "raisedto" -> {
                    doubleResult = number1!!.pow(number2!!)
                    binding.messageView.text = "Raised it."
                }
                "travelro45" -> {
                    binding.messageView.text = "Rolling offset travel"
                    // The straight offset is hypot(number1, number2), divided by
                    // FCMath.degreeCos(45.0). For example, 3 and 4 give a hypot of 5 before the
                    // division.
                    doubleResult = hypot(number1!!, number2!!) / FCMath.degreeCos(45.0)
                    binding.messageView.text = "First number rise."
                }
            }
        }
    }

    /**
     * Negative places are rejected. Whole values are set to scale 0, and others are rounded
     * half-up, e.g. round(2.123456789, 8) gives 2.12345679.
     */
    internal fun round(value: Double, places: Int): Double {
        if (places < 0) throw IllegalArgumentException()
        // BigDecimal(Double) takes the exact binary value, so half-up rounding acts on that
        // expansion rather than on the printed digits.
        var decimalObj = BigDecimal(value)
        decimalObj = if (value - value.toInt() == 0.0) {
            decimalObj.setScale(0, RoundingMode.HALF_UP)
        } else {
            decimalObj.setScale(places, RoundingMode.HALF_UP)
        }
        return decimalObj.toDouble()
    }

    /**
     * Makes the result the first operand so another operator can chain on it, and clears the
     * operator and second-input flags.
     */
    private fun setResult(){
        intResult = doubleResult.toInt()
        // Whole results are shown without a fraction, so 6.0 displays as "6".
        if (doubleResult % 1 == 0.0){
            binding.inputView.setText(intResult.toString())
            currentNumberString = intResult.toString()
        } else {
            binding.inputView.setText(round(doubleResult, decimalPlaces).toString())
            currentNumberString = round(doubleResult, decimalPlaces).toString()
        }
        number1 = doubleResult
        firstInputIsSet = true
        operatorIsSet = false
        secondInputIsSet = false
    }

    /**
     * Input runs first operand, then operator, then second operand. parsedNumber is read only
     * after parseOK() returns true.
     */
    fun operatorPressed(symbol: String, operation: String){
        // With both operands present, the pending operation is evaluated first and the new
        // operator chains on the result. For example, "2+3" followed by "×" shows "5×".
        if (secondInputIsSet && parseOK()){
            number2 = parsedNumber
            // On division by zero the flags and pendingOperation stay as they were, so the second
            // operand can be changed.
            if (number2 == 0.0 && pendingOperation == "divide"){
                binding.messageView.text = "Divide by Zero..!"
            } else {
                doPendingOperation()
                intResult = doubleResult.toInt()
                number1 = doubleResult
                if (doubleResult % 1 == 0.0){
                    binding.inputView.setText(intResult.toString())
                } else {
                    binding.inputView.setText(round(doubleResult, decimalPlaces).toString())
                }
                pendingOperation = operation
                binding.inputView.append(symbol)
                // Cleared so the next operand is collected from scratch.
                currentNumberString = ""
                operatorIsSet = true
            }
        } else if (operatorIsSet){
            binding.messageView.text = "Operator already set"
        } else if (firstInputIsSet && parseOK()){
            number1 = parsedNumber
            pendingOperation = operation
            binding.inputView.append(symbol)
            currentNumberString = ""
            operatorIsSet = true
        }
    }

    /**
     * Drops the last numOfChars characters and appends appendString, e.g. "12+" with 1 and "-"
     * gives "12-". A count larger than the text length throws.
     */
    fun replaceText(tv: TextView, numOfChars: Int, appendString: String){
        val text = tv.text.toString()
        val trimmed = text.substring(0, text.length - numOfChars)
        tv.text = trimmed + appendString
    }

// :::::::::::::::::::::::::::::::::  Dialog Support Functions   :::::::::::::::::::::::::::::::::::
    private fun singleSpinnerDim(title: String, standard: String, fitting: String, dimension: String,
                                 npdList: Array<String>, type: String){
        // A value can be picked only while the second operand is still empty.
        if (!secondInputIsSet){
            val setupDialog = Dialog(activity, R.style.Dialog)
            setupDialog.setContentView(R.layout.dialog_single_spinner_layout)
            setupDialog.setTitle(title)
            val okOptionsButton: Button = setupDialog.findViewById(R.id.okButton)
            val optionsMMButton: RadioButton = setupDialog.findViewById(R.id.mmButton)
            val standardView: TextView = setupDialog.findViewById(R.id.standardView)
            val fittingView: TextView = setupDialog.findViewById(R.id.fittingView)
            val dimensionView: TextView = setupDialog.findViewById(R.id.dimensionView)
            val dimensionSpinner: Spinner = setupDialog.findViewById(R.id.singleSpinner)
            val unitSelector: RadioGroup = setupDialog.findViewById(R.id.unitSelector)
            standardView.text = standard
            fittingView.text = fitting
            dimensionView.text = dimension
            // This list has no mm/inch or standard choice, so those controls are hidden.
            if (type == "steeldensity"){
                unitSelector.visibility = View.GONE
                standardView.visibility = View.GONE
                fittingView.visibility = View.GONE
            }
            val setupSpinner = FCSpinnerFunctions(activity)
            setupSpinner.loadSpinnerWithArray(dimensionSpinner, npdList)
            okOptionsButton.setOnClickListener {
                clickVibrate()
                // One spinner position indexes both the MM and Inch arrays. They must therefore
                // line up with npdList, or the lookup throws.
                firstSpinnerPosition = dimensionSpinner.selectedItemPosition
                when (type){
                    "pod" -> {
                        binding.messageView.text = "Pipe OD."
                        if (optionsMMButton.isChecked){
                            getCheckData(PipingData.pipeODMM[firstSpinnerPosition])
                        } else {
                            getCheckData(PipingData.pipeODInch[firstSpinnerPosition])
                        }
                    }
                    "steeldensity" -> {
                        binding.messageView.text = "Steel density."
                        getCheckData(PipingData.steelDensity[firstSpinnerPosition])
                    }
                    "3d90" -> {
                        if (optionsMMButton.isChecked){
                            getCheckData(PipingData.BW3DElbow90DegreeCenterToEndMM[firstSpinnerPosition])
                        } else {
                            getCheckData(PipingData.BW3DElbow90DegreeCenterToEndInch[firstSpinnerPosition])
                        }
                        binding.messageView.text = "3D 90 deg. elbow."
                    }
                    "3d45" -> {
                        binding.messageView.text = "3D 45 deg. elbow."
                        if (optionsMMButton.isChecked){
                            getCheckData(PipingData.BW3DElbow45DegreeCenterToEndMM[firstSpinnerPosition])
                        } else {
                            getCheckData(PipingData.BW3DElbow45DegreeCenterToEndInch[firstSpinnerPosition])
                        }
                    }
                    "lr90" -> {
                        binding.messageView.text = "LR 90 deg. elbow."
                        if (optionsMMButton.isChecked){
                            getCheckData(PipingData.BWLRElbow90DegreeCenterToEndMM[firstSpinnerPosition])
                        } else {
                            getCheckData(PipingData.BWLRElbow90DegreeCenterToEndInch[firstSpinnerPosition])
                        }
                    }
                    "lr45" -> {
                        binding.messageView.text = "LR 45 deg. elbow."
                        if (optionsMMButton.isChecked){
                            getCheckData(PipingData.BWLRElbow45DegreeCenterToEndMM[firstSpinnerPosition])
                        } else {
                            getCheckData(PipingData.BWLRElbow45DegreeCenterToEndInch[firstSpinnerPosition])
                        }
                    }
                    "bwreducer" -> {
                        binding.messageView.text = "BW Reducer Length."
                        if (optionsMMButton.isChecked){
                            getCheckData(PipingData.BWReducersLengthMM[firstSpinnerPosition])
                        } else {
                            getCheckData(PipingData.BWReducersLengthInch[firstSpinnerPosition])
                        }
                    }
                    "thfc" -> {
                        binding.messageView.text = "Threaded Full Coupling."
                        if (optionsMMButton.isChecked){
                            // Takes the L2 value off once for each end of the coupling. For
                            // example, a length of 50 with L2 of 15 gives 20.
                            getCheckData(PipingData.THFCLengthMM[firstSpinnerPosition] - PipingData.THL2MM[firstSpinnerPosition] - PipingData.THL2MM[firstSpinnerPosition] )
                        } else {
                            getCheckData(PipingData.THFCLengthInch[firstSpinnerPosition] - PipingData.THL2Inch[firstSpinnerPosition] - PipingData.THL2Inch[firstSpinnerPosition])
                        }
                    }
                    "swfc" -> {
                        binding.messageView.text = "SW Full Coupling."
                        if (optionsMMButton.isChecked){
                            getCheckData(PipingData.SWFCDOSToDOSMM[firstSpinnerPosition])
                        } else {
                            getCheckData(PipingData.SWFCDOSToDOSInch[firstSpinnerPosition])
                        }
                    }
                    "swnp" -> {
                        binding.messageView.text = "Swaged Nipple."
                        if (optionsMMButton.isChecked){
                            getCheckData(PipingData.SWNPLengthMM[firstSpinnerPosition])
                        } else {
                            getCheckData(PipingData.SWNPLengthInch[firstSpinnerPosition])
                        }
                    }

                }
                setupDialog.dismiss()
                // dataAvailable and valueToEnter are read here after getCheckData has run for the
                // chosen item.
                if (dataAvailable){
                    // With an operator pending, the value becomes the second operand. Otherwise it
                    // replaces the display as the first operand.
                    if (operatorIsSet){
                        binding.inputView.append(valueToEnter.toString())
                        currentNumberString = valueToEnter.toString()
                        number2 = valueToEnter
                        secondInputIsSet = true
                    } else {
                        binding.inputView.setText(valueToEnter.toString())
                        currentNumberString = valueToEnter.toString()
                        number1 = valueToEnter
                        firstInputIsSet = true
                    }
                }
            }
            val window = setupDialog.window
            // The animation and transparent background are set before show() so the first display
            // uses them.
            window!!.attributes.windowAnimations = R.style.AlertDialogAnimationStyle
            setupDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setupDialog.show()
        } else {
            binding.messageView.text = "Not now."
        }
    }

}
