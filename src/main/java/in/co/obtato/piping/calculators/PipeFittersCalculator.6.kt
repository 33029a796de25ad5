package `in`.co.obtato.piping.calculators

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorPipeFittersLayoutBinding
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.piping.database.PipingData
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * Tracks a two-operand entry with firstInputIsSet, operatorIsSet and secondInputIsSet, which
 * decide whether a button acts on the first operand, the second, or neither.
 */
class PipeFittersCalculator : Fragment() {
    private var number1: Double? = 0.0
    private var number2: Double? = 0.0
    private var doubleResult = 0.0
    private var parsedNumber = 0.0
    private var valueToEnter = 0.0
    private var firstInputIsSet = false
    private var secondInputIsSet = false
    private var operatorIsSet = false
    private var firstSpinnerPosition = 0
    private lateinit var activity: MainActivity
    private lateinit var binding: CalculatorPipeFittersLayoutBinding
    /**
     * Holds the text of the operand being typed. It must be assigned before any fraction click,
     * since reading an unset lateinit property throws.
     */
    private lateinit var currentNumberString: String
    private var oldLength   = 0

    inner class InchFractionsButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            // A fraction is accepted only on a whole number. A value that already has a decimal
            // point is refused, so a fraction is never added twice.
            if (!currentNumberString.contains(".")) {
                val fractionDialog = Dialog(activity, R.style.Dialog)
                fractionDialog.setContentView(R.layout.dialog_inch_fractions_layout)
                fractionDialog.setTitle("Inch Fraction")
                val button: Button = fractionDialog.findViewById(R.id.okButton)
                val purposeView: TextView = fractionDialog.findViewById(R.id.purposeView)
                purposeView.text = "For inch fraction in decimal format."
                val inchFractionsSpinner: Spinner = fractionDialog.findViewById(R.id.singleSpinner)
                button.setOnClickListener {
                    firstSpinnerPosition = inchFractionsSpinner.selectedItemPosition
                    getCheckData(PipingData.inchFractions[firstSpinnerPosition])
                    binding.messageView.text = "Fractional Inch in decimals."
                    fractionDialog.dismiss()
                    // Branch order matters. A typed second operand is checked before
                    // operatorIsSet, so it gets the fraction added instead of having a new operand
                    // appended.
                    when {
                        (secondInputIsSet && parseOK()) -> {
                            // Taken before currentNumberString is reassigned, because it must give
                            // the length of the old text being replaced.
                            oldLength = currentNumberString.length
                            number2 = parsedNumber
                            // Adds the fraction to the whole inches, e.g. 2.0 + 0.5 gives 2.5.
                            number2 = (number2 ?: parsedNumber) + valueToEnter
                            replaceText(binding.inputView, oldLength, number2.toString())
                            currentNumberString = number2.toString() }
                        operatorIsSet -> {
                            number2 = valueToEnter
                            binding.inputView.append(valueToEnter.toString())
                            currentNumberString = number2.toString() }
                        (firstInputIsSet && parseOK()) -> {
                            number1 = parsedNumber
                            number1 = (number1 ?: parsedNumber) + valueToEnter
                            binding.inputView.text = number1.toString()
                            currentNumberString = number1.toString() }
                        else -> {
                            number1 = valueToEnter
                            binding.inputView.text = number1.toString()
                            currentNumberString = number1.toString() }
                    }
                }
                fractionDialog.window!!.attributes.windowAnimations = R.style.AlertDialogAnimationStyle
                fractionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                fractionDialog.show()
            } else { binding.messageView.text = "Remove fraction." }
        }
    }
    inner class DensityButtonClicker : View.OnClickListener
    {
        override fun onClick(v: View) {
            clickVibrate()
            singleSpinnerDim("Select Density","","","Steel Density",
                PipingData.steelDensitySpinner,"steeldensity")
        }
    }
    inner class SinButtonClicker : View.OnClickListener
    {
        override fun onClick(v: View) {
            clickVibrate()
            when
            {
                (secondInputIsSet && parseOK()) -> {
                    oldLength = currentNumberString.length
                    binding.messageView.text = "Sinned..!"
                    number2 = parsedNumber
                    number2 = sin(Math.toRadians(number2!!))
                    currentNumberString = number2.toString()
                    replaceText(binding.inputView, oldLength, number2.toString())
                }
                // With only a first operand and no operator, the sine becomes the final result,
                // e.g. 30 degrees gives about 0.5.
                firstInputIsSet && !operatorIsSet && parseOK() -> {
                    binding.messageView.text = "Sinned..!"
                    number1 = parsedNumber
                    doubleResult = sin(Math.toRadians(number1!!))
                    setResult() }
                else -> binding.messageView.text = "Degrees please."
            }
        }
    }
    inner class CosButtonClicker : View.OnClickListener
    {
        override fun onClick(v: View) {
            clickVibrate()
            when {
                (secondInputIsSet && parseOK()) -> {
                    oldLength = currentNumberString.length
                    binding.messageView.text = "Cos..ed..!!"
                    number2 = parsedNumber
                    number2 = cos(Math.toRadians(number2!!))
                    currentNumberString = number2.toString()
                    replaceText(binding.inputView, oldLength, number2.toString()) }
                firstInputIsSet && !operatorIsSet && parseOK() -> {
                    binding.messageView.text = "Cos..ed..!!"
                    number1 = parsedNumber
                    doubleResult = cos(Math.toRadians(number1!!))
                    setResult() }
                else -> binding.messageView.text = "Degrees please."
            }
        }
    }
    inner class TanButtonClicker : View.OnClickListener
    {
        override fun onClick(v: View) {
            clickVibrate()
            when {
                (secondInputIsSet && parseOK()) -> {
                    oldLength = currentNumberString.length
                    binding.messageView.text = "Tanned it..!!"
                    number2 = parsedNumber
                    number2 = tan(Math.toRadians(number2!!))
                    currentNumberString = number2.toString()
                    replaceText(binding.inputView, oldLength, number2.toString()) }
                (firstInputIsSet && !operatorIsSet && parseOK()) -> {
                    binding.messageView.text = "Tanned it..!!"
                    number1 = parsedNumber
                    doubleResult = tan(Math.toRadians(number1!!))
                    setResult() }
                else -> binding.messageView.text = "Degrees please."
            }
        }
    }
    inner class HalfTanButtonClicker : View.OnClickListener
    {
        override fun onClick(v: View) {
            clickVibrate()
            when
            {
                (secondInputIsSet && parseOK()) -> {
                    oldLength = currentNumberString.length
                    binding.messageView.text = "Tanned half..!!"
                    number2 = parsedNumber
                    // Halves the angle after converting it to radians, e.g. 90 degrees gives
                    // tan(45 degrees), about 1.0.
                    number2 = tan(Math.toRadians(number2!!) / 2)
                    currentNumberString = number2.toString()
                    replaceText(binding.inputView, oldLength, number2.toString()) }
                (firstInputIsSet && !operatorIsSet && parseOK()) -> {
                    binding.messageView.text = "Tanned half..!!"
                    number1 = parsedNumber
                    doubleResult = tan(Math.toRadians(number1!!) / 2)
                    setResult()  }
                else -> binding.messageView.text = "Degrees please."
            }
        }
    }
    inner class PiButtonClicker : View.OnClickListener
    {
        override fun onClick(v: View) {
            clickVibrate()
            // Pi never overwrites a second operand that is already set. After an operator it is
            // appended as the second operand; otherwise it replaces the input as the first.
            if (!secondInputIsSet) {
                binding.messageView.text = "The Pi pie.."
                when {
                    operatorIsSet -> {
                        // Uses the five-decimal value 3.14159, not Math.PI, so results differ from
                        // full precision after the fifth decimal.
                        binding.inputView.append("3.14159")
                        currentNumberString = "3.14159"
                        number2 = 3.14159
                        secondInputIsSet = true }
                    else -> {
                        binding.inputView.text = "3.14159"
                        currentNumberString = "3.14159"
                        number1 = 3.14159
                        firstInputIsSet = true } } }
            else { binding.messageView.text = "Not now." }
        }
    }
}
