package `in`.co.obtato.piping.calculators

import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.databinding.CalculatorPipeFittersLayoutBinding
import kotlin.math.sqrt

/**
 * Keyboard-style calculator that builds its input as text in three stages: first number, then
 * operator, then second number, tracked by the three flags below.
 */
class PipeFittersCalculator : Fragment() {

    private lateinit var binding: CalculatorPipeFittersLayoutBinding

    private var number1: Double? = 0.0
    private var number2: Double? = 0.0
    private var doubleResult: Double = 0.0
    private lateinit var currentNumberString: String
    private var operatorIsSet: Boolean = false
    private var firstInputIsSet: Boolean = false
    private var secondInputIsSet: Boolean = false
    private var parsedNumber: Double = 0.0
    private var memory: Double = 0.0
    private var oldLength: Int = 0


    inner class MemoryRecallClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            // Memory can only be recalled into an input field
            // that is still empty.
            when {
                // Branch order matters: the flags accumulate, so the more advanced stage must be
                // tested first or the first-input branch would also catch a pending second input.
                secondInputIsSet -> {
                    binding.messageView.text = "Can't recall now"
                }
                operatorIsSet -> {
                    binding.inputView.append(memory.toString())
                    currentNumberString += memory.toString()
                    secondInputIsSet = true
                }
                firstInputIsSet -> {
                    binding.messageView.text = "Can't recall now"
                }
                else -> {
                    binding.inputView.text = memory.toString()
                    currentNumberString += memory.toString()
                    firstInputIsSet = true
                }
            }
        }
    }

    inner class TravelRo45ButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            // These two checks only set a hint in messageView; operatorPressed below runs in every
            // case.
            when {
                firstInputIsSet -> {
                }
                else -> {
                    binding.messageView.text = "Enter vertical rise first."
                }
            }
            when {
                operatorIsSet -> {
                    binding.messageView.text = "Enter rolling offset."
                }
                else -> {
                    /* Continue */
                }
            }
            operatorPressed(" <<TRO45>> ", "travelro45")
        }
    }

    inner class OneByXButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            when {
                // If the second input fails to parse, the operatorIsSet branch answers instead.
                secondInputIsSet && parseOK() -> {
                    // Length is taken before currentNumberString is overwritten, so replaceText
                    // swaps out exactly the old trailing digits, e.g. "4.0" (3 chars) becomes
                    // "0.25".
                    oldLength = currentNumberString.length
                    number2 = parsedNumber
                    // Double division, so an input of 0.0 gives Infinity rather than throwing.
                    number2 = 1 / number2!!
                    currentNumberString = number2.toString()
                    replaceText(binding.inputView, oldLength, number2.toString())
                    binding.messageView.text = "Inverted."
                }
                operatorIsSet -> {
                    binding.messageView.text = "Invalid Operation."
                }
                firstInputIsSet && parseOK() -> {
                    number1 = parsedNumber
                    // Unlike the other unary keys, the first input is not rewritten in place; the
                    // inverse goes out as a result.
                    doubleResult = 1 / number1!!
                    binding.messageView.text = "Inverted."
                    setResult()
                }
                else -> {
                    binding.messageView.text = "Enter a number first."
                }
            }
        }
    }

    inner class RaisedToButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            operatorPressed("^", "raisedto")
        }
    }

    inner class CubeButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            when {
                // Unary keys act on the number currently being typed: the second input if present,
                // else the first; with only an operator pending there is nothing to act on.
                secondInputIsSet && parseOK() -> {
                    oldLength = currentNumberString.length
                    number2 = parsedNumber
                    // Large inputs overflow to Infinity, e.g. 1e103 cubed exceeds the Double
                    // range; 3.0 gives "27.0".
                    number2 = number2!! * number2!! * number2!!
                    currentNumberString = number2.toString()
                    replaceText(binding.inputView, oldLength, number2.toString())
                    binding.messageView.text = "Cubed it."
                }
                operatorIsSet -> {
                    binding.messageView.text = "Not now."
                }
                firstInputIsSet && parseOK() -> {
                    oldLength = currentNumberString.length
                    number1 = parsedNumber
                    number1 = number1!! * number1!! * number1!!
                    currentNumberString = number1.toString()
                    replaceText(binding.inputView, oldLength, number1.toString())
                    binding.messageView.text = "Cubed it."
                }
                else -> {
                    binding.messageView.text = "Number please."
                }
            }
        }
    }

    inner class SquareButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            when {
                secondInputIsSet && parseOK() -> {
                    oldLength = currentNumberString.length
                    number2 = parsedNumber
                    // 1e200 squared overflows to Infinity.
                    number2 = number2!! * number2!!
                    currentNumberString = number2.toString()
                    replaceText(binding.inputView, oldLength, number2.toString())
                    binding.messageView.text = "Squared it."
                }
                operatorIsSet -> {
                    binding.messageView.text = "Not now."
                }
                firstInputIsSet && parseOK() -> {
                    oldLength = currentNumberString.length
                    number1 = parsedNumber
                    number1 = number1!! * number1!!
                    currentNumberString = number1.toString()
                    replaceText(binding.inputView, oldLength, number1.toString())
                    binding.messageView.text = "Squared it."
                }
                else -> {
                    binding.messageView.text = "Number please."
                }
            }
        }
    }

    inner class RootButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            when {
                secondInputIsSet && parseOK() -> {
                    oldLength = currentNumberString.length
                    number2 = parsedNumber
                    // A negative input gives NaN, which is then written into the input text as
                    // "NaN".
                    number2 = sqrt(number2!!)
                    currentNumberString = number2.toString()
                    replaceText(binding.inputView, oldLength, number2.toString())
                    binding.messageView.text = "Rooted it."
                }
                operatorIsSet -> {
                    binding.messageView.text = "Not now."
                }
                firstInputIsSet && parseOK() -> {
                    oldLength = currentNumberString.length
                    number1 = parsedNumber
                    number1 = sqrt(number1!!)
                    currentNumberString = number1.toString()
                    replaceText(binding.inputView, oldLength, number1.toString())
                    binding.messageView.text = "Rooted it."
                }
                else -> {
                    binding.messageView.text = "Number Please."
                }
            }
        }
    }

}
