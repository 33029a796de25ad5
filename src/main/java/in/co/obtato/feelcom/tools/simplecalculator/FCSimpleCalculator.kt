/*
 * A dialog calculator that evaluates one binary operation at a time on numbers typed with
 * on-screen buttons. Each button listener moves through three flags (first number typed, operator
 * chosen, second number typed) while appending to the expression shown in inputView;
 * currentNumberString holds only the number being typed. operatorPressed and the equals listener
 * parse that string, run doPendingOperation on number1 and number2, and print the result, which
 * then becomes the new first number. A memory value is kept across clears and recalled into either
 * operand slot.
 */
package `in`.co.obtato.feelcom.tools.simplecalculator

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcSimpleCalculatorLayoutBinding
import `in`.co.obtato.feelcom.mainframe.MainActivity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Host activity must be MainActivity, because onViewCreated casts to it.
 */
class FCSimpleCalculator :
	DialogFragment(R.layout.fc_simple_calculator_layout) {
	
	private lateinit var binding: FcSimpleCalculatorLayoutBinding
	private lateinit var activity: MainActivity
	private var vibrator: Vibrator? = null
	/**
	 * Operands for doPendingOperation; number2 is set from parsedNumber just before each
	 * evaluation.
	 */
	private var number1: Double? = 0.0
	private var number2: Double? = 0.0
	private var doubleResult: Double = 0.toDouble()
	private var intResult: Int = 0
	/**
	 * Digits kept when a fractional result or the memory value is rounded for display.
	 */
	private var decimalPlaces = 8
	/**
	 * One of "add", "subtract", "multiply" or "divide", or empty before any operator has been
	 * chosen.
	 */
	private var pendingOperation = ""
	private var dotLocked: Boolean = false
	internal var firstInputIsSet = false
	internal var secondInputIsSet = false
	private var operatorIsSet = false
	private var parsedNumber: Double = 0.toDouble()
	/**
	 * Text of the number being typed, kept apart from inputView, which also shows the first
	 * operand and the operator symbol.
	 */
	private var currentNumberString: String = ""
	/**
	 * Cleared by AC and by a failed parse, but not by CE.
	 */
	private var memory: Double = 0.0
	
	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		val binding =
			FcSimpleCalculatorLayoutBinding.bind(view)
		this.binding = binding
		dialog!!.setTitle("Calculator")
		activity = getActivity() as MainActivity
		dialog!!.window?.attributes?.windowAnimations =
			R.style.AlertDialogAnimationStyle
		vibrator =
			context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
		// Each digit button gets its own listener, which reads the digit from the button's label.
		binding.oneView.setOnClickListener(NumberButtonClicker())
		binding.twoView.setOnClickListener(NumberButtonClicker())
		binding.threeView.setOnClickListener(NumberButtonClicker())
		binding.fourView.setOnClickListener(NumberButtonClicker())
		binding.fiveView.setOnClickListener(NumberButtonClicker())
		binding.sixView.setOnClickListener(NumberButtonClicker())
		binding.sevenView.setOnClickListener(NumberButtonClicker())
		binding.eightView.setOnClickListener(NumberButtonClicker())
		binding.nineView.setOnClickListener(NumberButtonClicker())
		binding.zeroView.setOnClickListener(NumberButtonClicker())
		binding.dotView.setOnClickListener(DotButtonClicker())
		binding.equalToView.setOnClickListener(EqualToButtonClicker())
		binding.acView.setOnClickListener(ACButtonClicker())
		binding.ceView.setOnClickListener(CEButtonClicker())
		binding.divideView.setOnClickListener(DivideButtonClicker())
		binding.multiplyView.setOnClickListener(MultiplyButtonClicker())
		binding.subtractView.setOnClickListener(SubtractButtonClicker())
		binding.addView.setOnClickListener(AddButtonClicker())
		binding.backSpaceView.setOnClickListener(BackSpaceButtonClicker())
		binding.memoryAddView.setOnClickListener(MemoryAddButtonClicker())
		binding.memoryRecallView.setOnClickListener(MemoryRecallButtonClicker())
		binding.exitView.setOnClickListener { dismiss() }
		binding.inputView.text = ""
	}
	
	/**
	 * Writes to doubleResult only; with an empty or unknown pendingOperation the earlier result
	 * stays in place, and the caller must have set both operands first.
	 */
	internal fun doPendingOperation() {
		if (pendingOperation.isNotEmpty()) {
			when (pendingOperation) {
				"subtract" -> doubleResult =
					number1!! - number2!!
				
				"divide" -> doubleResult =
					number1!! / number2!!
				
				"add" -> doubleResult =
					number1!! + number2!!
				
				"multiply" -> doubleResult =
					number1!! * number2!!
				
			}
		}
	}
	
	/**
	 * Trims one character from both views, clearing dotLocked if the removed display character was
	 * a dot; an empty hidden view clears the first-input flag instead.
	 */
	fun doBackSpace(
		hiddenView: TextView,
		displayView: TextView
	) {
		val inputSequence = hiddenView.text.toString()
		val lblText = displayView.text.toString()
		
		if (inputSequence.isNotEmpty()) {
			val lastChar =
				lblText.substring(lblText.length - 1)
			
			if (lastChar == ".") {
				dotLocked = false
			}
			
			hiddenView.text = inputSequence.substring(
				0,
				inputSequence.length - 1
			)
			
			displayView.text = lblText.substring(
				0,
				lblText.length - 1
			)
			
		} else {
			firstInputIsSet = false
		}
	}
	
	/**
	 * Values with no fractional part are scaled to zero places; others go through BigDecimal with
	 * HALF_UP, so 0.1 + 0.2 = 0.30000000000000004 comes back as 0.3 at 8 places. Negative place
	 * counts are rejected.
	 */
	internal fun round(
		input: Double,
		numberOfDecimalPlaces: Int
	): Double {
		if (numberOfDecimalPlaces < 0) throw IllegalArgumentException()
		// BigDecimal(Double) holds the exact binary value of the double, so rounding starts from
		// that value rather than its shortest text form.
		var decimal = BigDecimal(input)
		decimal =
		    if ((input - input.toInt()) == 0.0)
			        decimal.setScale(0, RoundingMode.HALF_UP)
		    else
			        decimal.setScale(numberOfDecimalPlaces, RoundingMode.HALF_UP)
		return decimal.toDouble()
	}
	
	/**
	 * Chains operations: with a second number already typed, the pending operation is evaluated
	 * first. For 2 + 3 then "x", number2 becomes 3, the display shows "5x", number1 becomes 5 and
	 * the pending operation becomes multiply.
	 */
	fun operatorPressed(
		symbol: String,
		operation: String
	) {
		if (secondInputIsSet && parseOK()) {
			number2 = parsedNumber
			// Returns before evaluating, so all flags stay set and the second number can still be
			// edited.
			if (number2 == 0.0 && pendingOperation == "divide") {
				binding.messageView.text =
					"Divide by Zero..!"
				return
			}
			doPendingOperation()
			intResult = doubleResult.toInt()
			number1 = doubleResult
			// Whole results go through toPlainString so 1e10 shows as 10000000000 rather than
			// 1.0E10.
			if (doubleResult % 1 == 0.0)
				binding.inputView.text =
					BigDecimal(doubleResult).toPlainString()
			else
				binding.inputView.text = round(
					doubleResult,
					decimalPlaces
				).toString()
			
			pendingOperation = operation
			
			binding.inputView.append(symbol)
			currentNumberString = ""
			operatorIsSet = true
		} else {
			
			if (operatorIsSet)
				binding.messageView.text =
					"Operator already set"
			else if (firstInputIsSet && parseOK()) {
				number1 = parsedNumber
				pendingOperation = operation
				binding.inputView.append(symbol)
				currentNumberString = ""
				operatorIsSet = true
			}
		}
	}
	
	private fun parseOK(): Boolean {
		try {
			parsedNumber =
				currentNumberString.toDouble()
			return true
		} catch (e: Exception) {
			firstInputIsSet = false
			operatorIsSet = false
			secondInputIsSet = false
			binding.inputView.text =
				""
			currentNumberString = ""
			memory = 0.0
			binding.messageView.text =
				"Error : Invalid Op."
		}
		return false
	}
	
	private fun shorttoast(msg: String) {
		activity.fctoast(msg)
	}
	
	/**
	 * Drops numOfChars characters from the end of the view's text, then appends appendString;
	 * numOfChars must not exceed the text length.
	 */
	fun replaceText(
		tv: TextView,
		numOfChars: Int,
		appendString: String
	) {
		val inputSequence = tv.text.toString()
		tv.text =
			inputSequence.substring(
				0,
				inputSequence.length - numOfChars
			) +
					appendString
	}
	
	
	/**
	 * Makes the result the new first operand: currentNumberString is set to the displayed text, so
	 * digits, backspace or an operator continue from it.
	 */
	private fun setResult() {
		intResult = doubleResult.toInt()
		if (doubleResult % 1 == 0.0) {
			binding.inputView.text =
				BigDecimal(doubleResult).toPlainString()
			currentNumberString =
				BigDecimal(doubleResult).toPlainString()
		} else {
			binding.inputView.text = round(
				doubleResult,
				decimalPlaces
			).toString()
			currentNumberString = round(
				doubleResult,
				decimalPlaces
			).toString()
		}
		
		number1 = doubleResult
		firstInputIsSet = true
		operatorIsSet = false
		secondInputIsSet = false
	}
	
	private fun clickVibrate() {
		// From API 26 a one-shot effect is used; -1 is VibrationEffect.DEFAULT_AMPLITUDE. Both
		// paths vibrate for 24 ms.
		if (Build.VERSION.SDK_INT >= 26)
			vibrator?.vibrate(
				VibrationEffect.createOneShot(
					24,
					-1
				)
			)
		else
			vibrator?.vibrate(24)
	}
	
	inner class NumberButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			val number =
				(v as Button).text.toString()
			// Flag checks run from the latest phase back, so the first digit after an operator
			// starts a new currentNumberString and moves to the second-input phase.
			if (secondInputIsSet) {
				binding.inputView.append(number)
				currentNumberString = currentNumberString.plus(number)
			} else if (operatorIsSet) {
				binding.inputView.append(number)
				currentNumberString = number
				secondInputIsSet = true
			} else if (firstInputIsSet) {
				binding.inputView.append(number)
				currentNumberString = currentNumberString.plus(number)
			} else {
				// With nothing typed, the digit replaces whatever text inputView held, such as an
				// earlier message-free blank.
				binding.inputView.text =
					number
				firstInputIsSet = true
				currentNumberString = number
			}
		}
	}
	
	inner class DotButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			// Only the number being typed is checked, so the first operand's dot does not block a
			// dot in the second.
			if (!currentNumberString.contains(".")) {
				if (secondInputIsSet) {
					binding.inputView.append(".")
					currentNumberString =
						currentNumberString.plus(".")
				} else if (operatorIsSet) {
					binding.inputView.append(".")
					currentNumberString = "."
					secondInputIsSet = true
				} else if (firstInputIsSet) {
					binding.inputView.append(".")
					currentNumberString =
						currentNumberString.plus(".")
				} else {
					binding.inputView.text = "."
					currentNumberString = "."
					firstInputIsSet = true
				}
			} else {
				binding.messageView.text =
					"Only one dot..!!"
			}
		}
	}
	
	inner class EqualToButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			// Without a second number, only a message is shown and no state changes.
			if (secondInputIsSet && parseOK()) {
				number2 = parsedNumber
				// Dividing by zero leaves every flag and operand as it was, so the second number
				// can be corrected.
				if (number2 == 0.0 && pendingOperation == "divide") {
					binding.messageView.text =
						"Can't handle Infinity."
				} else {
					doPendingOperation()
					setResult()
				}
			} else if (operatorIsSet)
				binding.messageView.text =
					"Second number required."
			else if (firstInputIsSet)
				binding.messageView.text =
					"Nothing to do"
			else
				binding.messageView.text =
					"Nothing to do"
		}
	}
	
	inner class ACButtonClicker :
		View.OnClickListener {
		override fun onClick(v: View) {
			clickVibrate()
			// Memory is also zeroed here, unlike CE.
			firstInputIsSet = false
			operatorIsSet = false
			secondInputIsSet = false
			binding.inputView.text =
				""
			currentNumberString = ""
			memory = 0.0
			binding.messageView.text =
				"All Clear"
		}
	}
	
	inner class DivideButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			operatorPressed(
				"%",
				"divide"
			)
		}
	}
	
	inner class MultiplyButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			operatorPressed(
				"x",
				"multiply"
			)
		}
	}
	
	inner class AddButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			operatorPressed(
				"+",
				"add"
			)
		}
	}
	
	inner class SubtractButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			operatorPressed(
				"-",
				"subtract"
			)
		}
	}
	
	inner class BackSpaceButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			// While typing the second number, one character leaves both the number and the
			// display; when the number empties, the state falls back to operator chosen.
			if (secondInputIsSet) {
				val lblHiddenInText =
					binding.inputView.text.toString()
				currentNumberString = currentNumberString.substring(
					0,
					currentNumberString.length - 1
				)
				binding.inputView.text =
					lblHiddenInText.substring(
						0,
						lblHiddenInText.length - 1
					)
				if (currentNumberString.isEmpty())
					secondInputIsSet = false
			} else if (operatorIsSet) {
				// Removes the operator symbol; the remaining text becomes the current number
				val lblHiddenInText =
					binding.inputView.text.toString()
				currentNumberString = lblHiddenInText.substring(
					0,
					lblHiddenInText.length - 1
				)
				binding.inputView.text =
					currentNumberString
				operatorIsSet = false
			} else if (firstInputIsSet) {
				// Editing the first number or a shown result; emptying it returns to the initial
				// state.
				val lblHiddenInText =
					binding.inputView.text.toString()
				currentNumberString = currentNumberString.substring(
					0,
					currentNumberString.length - 1
				)
				binding.inputView.text =
					lblHiddenInText.substring(
						0,
						lblHiddenInText.length - 1
					)
				if (currentNumberString.isEmpty())
					firstInputIsSet = false
			} else
				binding.messageView.text =
					"Nothing to delete."
		}
	}
	
	inner class MemoryAddButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			// Adds only when a lone first number or result is shown; if inputView's text does not
			// parse, the click does nothing.
			if (firstInputIsSet && !operatorIsSet) {
				memory += binding.inputView.text.toString().toDoubleOrNull()
					?: return
				binding.messageView.text =
					"M:" + round(
						memory,
						decimalPlaces
					)
			}
			
		}
	}
	
	inner class CEButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			// Removes only the second number from the end of the display, keeping the first
			// operand and operator.
			if (secondInputIsSet) {
				replaceText(
					binding.inputView,
					currentNumberString.length,
					""
				)
				currentNumberString = ""
				secondInputIsSet = false
			} else if (firstInputIsSet) {
				// Otherwise clears the first number and any chosen operator, keeping memory.
				currentNumberString = ""
				binding.inputView.text =
					""
				firstInputIsSet = false
				operatorIsSet = false
			}
		}
	}
	
	inner class MemoryRecallButtonClicker :
		View.OnClickListener {
		
		override fun onClick(v: View) {
			clickVibrate()
			// Recall is refused while any number is being typed; it may only start an operand.
			if (secondInputIsSet)
				binding.messageView.text =
					"Can't recall now"
			else if (operatorIsSet) {
				// currentNumberString is empty here after the operator was pressed, so the memory
				// text becomes the whole second number.
				binding.inputView.append(memory.toString())
				currentNumberString += memory.toString()
				secondInputIsSet = true
			} else if (firstInputIsSet)
				binding.messageView.text =
					"Can't recall now"
			else {
				binding.inputView.text =
					memory.toString()
				currentNumberString += memory.toString()
				firstInputIsSet = true
			}
		}
	}
}
