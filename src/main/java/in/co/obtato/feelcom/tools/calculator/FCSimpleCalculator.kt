/*
 * Runs a four-function calculator inside a dialog. Button listeners move through three flags:
 * firstInputIsSet, operatorIsSet and secondInputIsSet. currentNumberString holds only the number
 * being typed, while inputView shows the whole expression. Operator presses and "=" parse that
 * string into number1 or number2 and run pendingOperation through doPendingOperation. setResult
 * then makes the result the new first operand, so calculations can be chained. A separate memory
 * value is added to by M+ and inserted by recall.
 */
package `in`.co.obtato.feelcom.tools.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import java.math.BigDecimal
import java.math.RoundingMode

class FCSimpleCalculator : DialogFragment() {

    /**
     * Stores the operation as a word ("add", "subtract", "multiply" or "divide"), not as the
     * displayed symbol; doPendingOperation and the divide-by-zero checks compare against these
     * words.
     */
    private var pendingOperation = ""
    private var operatorIsSet = false
    private var dotLocked = false

    private var parsedNumber = 0.0
    private var doubleResult = 0.0
    private var intResult = 0
    /**
     * Scale used by round for non-whole results shown in inputView and in the memory message.
     */
    private var decimalPlaces = 8
    private var memory = 0.0

    /**
     * Left operand: set by the first operator press, then replaced by each computed result.
     */
    private var number1: Double? = 0.0
    private var number2: Double? = 0.0
    /**
     * Text of the operand currently being entered. It is kept apart from inputView because
     * inputView also contains the first number and the operator symbol.
     */
    private var currentNumberString = ""

    private lateinit var equalToView: Button
    private lateinit var backSpaceView: Button
    private lateinit var dotView: Button

    private lateinit var addView: Button
    private lateinit var subtractView: Button
    private lateinit var multiplyView: Button
    private lateinit var divideView: Button
    private lateinit var ceView: Button
    private lateinit var acView: Button

    private lateinit var memoryRecallView: Button
    private lateinit var memoryAddView: Button

    private lateinit var oneView: Button
    private lateinit var twoView: Button
    private lateinit var threeView: Button
    private lateinit var fourView: Button
    private lateinit var fiveView: Button
    private lateinit var sixView: Button
    private lateinit var sevenView: Button
    private lateinit var eightView: Button
    private lateinit var nineView: Button
    private lateinit var zeroView: Button

    private lateinit var messageView: TextView
    private lateinit var inputView: TextView

    private lateinit var mainActivity: MainActivity

    /**
     * These two flags, together with operatorIsSet, describe the entry state. It moves from first
     * number, to operator, to second number; setResult returns it to the first-number state.
     */
    internal var firstInputIsSet = false
    internal var secondInputIsSet = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.simple_calculator_layout, container, false)
        // Both the dialog and an activity of type MainActivity are required; the `!!` and the cast
        // throw otherwise.
        dialog!!.setTitle("Calculator")
        mainActivity = activity as MainActivity

        inputView = view.findViewById(R.id.inputView)
        messageView = view.findViewById(R.id.messageView)

        oneView = view.findViewById(R.id.oneView)
        twoView = view.findViewById(R.id.twoView)
        threeView = view.findViewById(R.id.threeView)
        fourView = view.findViewById(R.id.fourView)
        fiveView = view.findViewById(R.id.fiveView)
        sixView = view.findViewById(R.id.sixView)
        sevenView = view.findViewById(R.id.sevenView)
        eightView = view.findViewById(R.id.eightView)
        nineView = view.findViewById(R.id.nineView)
        zeroView = view.findViewById(R.id.zeroView)

        dotView = view.findViewById(R.id.dotView)
        equalToView = view.findViewById(R.id.equalToView)

        ceView = view.findViewById(R.id.ceView)
        divideView = view.findViewById(R.id.divideView)
        multiplyView = view.findViewById(R.id.multiplyView)
        subtractView = view.findViewById(R.id.subtractView)
        addView = view.findViewById(R.id.addView)
        backSpaceView = view.findViewById(R.id.backSpaceView)
        acView = view.findViewById(R.id.acView)

        memoryRecallView = view.findViewById(R.id.memoryRecallView)
        memoryAddView = view.findViewById(R.id.memoryAddView)


        // All ten digit buttons share one listener class that appends the button's own label, so
        // each button's label text is exactly what gets typed.
        oneView.setOnClickListener(NumberButtonClicker())
        twoView.setOnClickListener(NumberButtonClicker())
        threeView.setOnClickListener(NumberButtonClicker())
        fourView.setOnClickListener(NumberButtonClicker())
        fiveView.setOnClickListener(NumberButtonClicker())
        sixView.setOnClickListener(NumberButtonClicker())
        sevenView.setOnClickListener(NumberButtonClicker())
        eightView.setOnClickListener(NumberButtonClicker())
        nineView.setOnClickListener(NumberButtonClicker())
        zeroView.setOnClickListener(NumberButtonClicker())

        dotView.setOnClickListener(DotButtonClicker())
        equalToView.setOnClickListener(EqualToButtonClicker())

        acView.setOnClickListener(ACButtonClicker())
        ceView.setOnClickListener(CEButtonClicker())

        divideView.setOnClickListener(DivideButtonClicker())
        multiplyView.setOnClickListener(MultiplyButtonClicker())
        subtractView.setOnClickListener(SubtractButtonClicker())
        addView.setOnClickListener(AddButtonClicker())

        backSpaceView.setOnClickListener(BackSpaceButtonClicker())

        memoryAddView.setOnClickListener(MemoryAddButtonClicker())
        memoryRecallView.setOnClickListener(MemoryRecallButtonClicker())

        // Starts with an empty display, so the first digit replaces nothing.
        inputView.text = ""
        return view
    }

    inner class NumberButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            val buttonText = (v as Button).text.toString()
            // Checks run from the latest stage back to the earliest: typing the second number, the
            // first digit after an operator (which starts a fresh currentNumberString), extending
            // the first number, and an empty display. After "=" the first number is the result, so
            // typing "2" after a result of 5 makes "52".
            if (secondInputIsSet) {
                inputView.append(buttonText)
                currentNumberString += buttonText
            } else {
                if (operatorIsSet) {
                    inputView.append(buttonText)
                    currentNumberString = buttonText
                    secondInputIsSet = true
                } else {
                    if (firstInputIsSet) {
                        inputView.append(buttonText) // same as text view += buttonText
                        currentNumberString += buttonText
                    } else {
                        inputView.text = buttonText
                        firstInputIsSet = true
                        currentNumberString = buttonText
                    }
                }
            }
        }
    }

    inner class DotButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            // Only the current operand is checked, so "1.5+2.5" is allowed. A lone "." is accepted
            // here but fails parseOK later.
            if (!currentNumberString.contains(".")) {
                if (secondInputIsSet) {
                    inputView.append(".")
                    currentNumberString += "."
                } else {
                    if (operatorIsSet) {
                        inputView.append(".")
                        currentNumberString = "."
                        secondInputIsSet = true
                    } else {
                        if (firstInputIsSet) {
                            inputView.append(".") // same as text view += buttonText
                            currentNumberString += "."
                        } else {
                            inputView.text = "."
                            currentNumberString = "."
                            firstInputIsSet = true
                        }
                    }
                }
            } else {
                messageView.text = "Only one dot..!!"
            }
        }
    }

    inner class EqualToButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            // parseOK can reset the whole calculator if the second operand is just ".", in which
            // case the else branch's messages follow.
            if (secondInputIsSet && parseOK()) {
                number2 = parsedNumber
                // Checks before computing so that no infinity is ever displayed.
                if (number2 == 0.0 && pendingOperation == "divide") {
                    messageView.text = "Can't handle Infinity."
                    return
                }
                doPendingOperation()
                setResult()
            } else {
                if (operatorIsSet) {
                    messageView.text = "Second number required."
                    return
                }
                if (firstInputIsSet) {
                    messageView.text = "Nothing to do"
                    return
                }
                messageView.text = "Nothing to do"
            }
        } // on click
    }

    inner class ACButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            // Resets the entry flags and memory. pendingOperation and number1 stay as they are but
            // are overwritten before their next use.
            firstInputIsSet = false
            operatorIsSet = false
            secondInputIsSet = false
            inputView.text = ""
            currentNumberString = ""
            memory = 0.0
            messageView.text = "All Clear"
        }
    }

    inner class DivideButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            // The divide button shows "%" in the expression.
            operatorPressed("%", "divide")
        }
    }

    inner class MultiplyButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            operatorPressed("x", "multiply")
        }
    }

    inner class AddButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            operatorPressed("+", "add")
        }
    }

    inner class SubtractButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            operatorPressed("-", "subtract")
        }
    }

    inner class BackSpaceButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            // The second-operand branch trims both strings by one character. Once the operand is
            // empty, secondInputIsSet is cleared, so the next press removes the operator instead.
            if (secondInputIsSet) {
                val s = inputView.text.toString()
                val s1 = currentNumberString
                currentNumberString = s1.substring(0,currentNumberString.length - 1)
                inputView.text = s.substring(0, s.length - 1)
                if (currentNumberString.isEmpty()) {
                    secondInputIsSet = false
                }
            } else {
                if (operatorIsSet) {
                    // Removes the operator symbol. The remaining display text is exactly the first
                    // number, so it becomes the current operand again.
                    val s = inputView.text.toString()
                    currentNumberString = s.substring(0, s.length - 1)
                    inputView.text = currentNumberString
                    operatorIsSet = false
                } else {
                    if (firstInputIsSet) {
                        val s = inputView.text.toString()
                        val s1 = currentNumberString
                        currentNumberString = s1.substring(0, currentNumberString.length - 1)
                        inputView.text = s.substring(0, s.length - 1)
                        if (currentNumberString.isEmpty()) {
                            firstInputIsSet = false
                        }
                    } else {
                        messageView.text = "Nothing to delete."
                    }
                }
            }
        }
    }

    inner class MemoryAddButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            // Works only when the display holds just the first number, because the whole display
            // text is parsed. Text that cannot be parsed leaves memory unchanged and shows no
            // message.
            if (firstInputIsSet && !operatorIsSet) {
                memory += inputView.text.toString().toDoubleOrNull() ?: return
                messageView.text =  "Memory = " +  round(memory, decimalPlaces).toString()
            }
        }
    }

    inner class CEButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            if (secondInputIsSet) {
                // Removes only the second operand's characters from the end of the display,
                // keeping "12+" when "12+34" is cleared.
                replaceText(inputView, currentNumberString.length, "")
                currentNumberString = ""
                secondInputIsSet = false
            } else {
                // With no second operand, CE clears the first number and any operator as well.
                if (firstInputIsSet) {
                    currentNumberString = ""
                    inputView.text = ""
                    firstInputIsSet = false
                    operatorIsSet = false
                }
            }
        }
    }

    inner class MemoryRecallButtonClicker : View.OnClickListener {

        override fun onClick(v: View) {
            // Recall is allowed only where a fresh operand would start: right after an operator,
            // or on an empty display. The value is inserted as Double text, for example "0.0" or
            // "12.5".
            if (secondInputIsSet) {
                messageView.text = "Can't recall now"
            } else {
                if (operatorIsSet) {
                    inputView.append(memory.toString())
                    currentNumberString += memory.toString()
                    secondInputIsSet = true
                } else {
                    if (firstInputIsSet) {
                        messageView.text = "Can't recall now"
                    } else {
                        inputView.text = memory.toString()
                        currentNumberString += memory.toString()
                        firstInputIsSet = true
                    }
                }
            }
        }
    }

    /**
     * Writes into doubleResult. An empty or unrecognised pendingOperation leaves the previous
     * result in place. Division by zero never reaches here because both callers reject a zero
     * divisor first.
     */
    internal fun doPendingOperation() {
        if (pendingOperation.isNotEmpty()) {
            when (pendingOperation) {
                "add" -> doubleResult = number1!! + number2!!
                "subtract" -> doubleResult = number1!! - number2!!
                "multiply" -> doubleResult = number1!! * number2!!
                "divide" -> doubleResult = number1!! / number2!!
            }
        }
    }


    /**
     * Keeps a hidden text and a display text in step by removing the last character from each.
     * Deleting a displayed "." clears dotLocked, and an empty hidden text clears firstInputIsSet
     * instead.
     */
    fun doBackSpace(hiddenView: TextView, displayView: TextView) {
        val hiddenText = hiddenView.text.toString()
        val displayText = displayView.text.toString()

        if (hiddenText.length > 0) {
            if (displayText.substring(displayText.length - 1) == ".") dotLocked = false
            hiddenView.text = hiddenText.substring(0, hiddenText.length - 1)
            displayView.text = displayText.substring(0, displayText.length - 1)
        } else {
            firstInputIsSet = false
        }
    }

    // Whole numbers are rounded without decimal places.
    internal fun round(value: Double, places: Int): Double {
        // BigDecimal(value) takes the exact binary value of the double, and HALF_UP then rounds
        // it. For example, round(2.123456789, 8) gives 2.12345679, and round(7.0, 8) takes the
        // scale-0 branch and gives 7.0.
        if (places < 0) throw IllegalArgumentException()

        return if (value - value.toInt() == 0.0) {
            BigDecimal(value).setScale(0, RoundingMode.HALF_UP).toDouble()
        } else {
            BigDecimal(value).setScale(places, RoundingMode.HALF_UP).toDouble()
        }
    }

    /**
     * Used by all four operator buttons. If a second operand is complete, the pending operation
     * runs first. For example, with 2+3 entered, pressing "x" computes 5, shows "5x", and sets
     * multiply as the next operation.
     */
    fun operatorPressed(symbol: String, operation: String) {
        if (secondInputIsSet && parseOK()) {
            number2 = parsedNumber
            if (number2 == 0.0 && pendingOperation == "divide") {
                messageView.text = "Divide by Zero..!"
                return
            }
            doPendingOperation()
            intResult = doubleResult.toInt()
            number1 = doubleResult

            // Whole results are shown through BigDecimal.toPlainString, so 5.0 displays as "5" and
            // large values avoid exponent notation. Other results are rounded to decimalPlaces.
            if (doubleResult % 1 == 0.0) {
                inputView.text = BigDecimal(doubleResult).toPlainString()
            } else {
                inputView.text = round(doubleResult, decimalPlaces).toString()
            }

            pendingOperation = operation
            inputView.append(symbol)

            currentNumberString = ""
            operatorIsSet = true
        } else {
            // An operator right after another operator is rejected instead of being replaced.
            if (operatorIsSet) {
                messageView.text = "Operator already set"
                return
            }
            // First operator press: the typed number becomes number1. If nothing has been typed
            // yet, nothing happens.
            if (firstInputIsSet && parseOK()) {
                number1 = parsedNumber
                pendingOperation = operation
                inputView.append(symbol)
                currentNumberString = ""
                operatorIsSet = true
            }
        }
    }

    private fun parseOK(): Boolean {
        try {
            // An empty string or a lone "." throws here. The catch then clears the entry flags,
            // the display and memory, but not pendingOperation or number1.
            parsedNumber = java.lang.Double.parseDouble(currentNumberString)
            return true
        } catch (e: Exception) {
            firstInputIsSet = false
            operatorIsSet = false
            secondInputIsSet = false
            inputView.text = ""
            currentNumberString = ""
            memory = 0.0
            messageView.text = "Error : Invalid Op."
            return false
        }
    }


    private fun shorttoast(msg: String) {
        // Passes the message on to the host activity's fctoast.
        mainActivity.fctoast(msg)
    }

    fun replaceText(tv: TextView, numOfChars: Int, appendString: String) {
        val temp = tv.text.toString()
        // Cuts numOfChars characters from the end of the text and adds appendString; numOfChars
        // must not exceed the text length.
        tv.text = temp.substring(0, temp.length - numOfChars) + appendString
    }


    private fun setResult() {
        intResult = doubleResult.toInt()
        // Writes the same text to the display and to currentNumberString. This lets a following
        // operator press re-parse the result as number1, and lets backspace and CE edit it like
        // typed input.
        if (doubleResult % 1 == 0.0) {
            inputView.text = BigDecimal(doubleResult).toPlainString()
            currentNumberString = BigDecimal(doubleResult).toPlainString()
        } else {
            inputView.text = round(doubleResult, decimalPlaces).toString()
            currentNumberString =  round(doubleResult, decimalPlaces).toString()
        }
        // Leaves the calculator in the first-number state, ready for another operator or for more
        // digits.
        number1 = doubleResult
        firstInputIsSet = true
        operatorIsSet = false
        secondInputIsSet = false
    }
}
