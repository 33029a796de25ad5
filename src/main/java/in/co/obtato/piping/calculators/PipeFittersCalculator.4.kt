package `in`.co.obtato.piping.calculators

import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.databinding.CalculatorPipeFittersLayoutBinding
import `in`.co.obtato.feelcom.mainframe.MainActivity

class PipeFittersCalculator : Fragment() {
    private lateinit var binding: CalculatorPipeFittersLayoutBinding
    private lateinit var activity: MainActivity

    private var firstInputIsSet = false
    private var operatorIsSet = false
    private var secondInputIsSet = false

    private lateinit var currentNumberString: String
    private var parsedNumber = 0.0
    private var number2: Double? = 0.0

    private var pendingOperation = ""
    /**
     * Number of decimal places used when memory is shown.
     */
    private var decimalPlaces = 8

    private var memory = 0.0

    inner class NumberButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            val clickedButton = (v as Button).text.toString()
            if (!secondInputIsSet) {
                if (!operatorIsSet) {
                    if (!firstInputIsSet) {
                        // The first digit replaces whatever the display held instead of appending
                        // to it.
                        binding.inputView.text = clickedButton
                        firstInputIsSet = true
                        currentNumberString = clickedButton
                    } else {
                        binding.inputView.append(clickedButton)
                        currentNumberString += clickedButton
                    }
                } else {
                    binding.inputView.append(clickedButton)
                    // The first digit after an operator starts the second number. The display
                    // keeps the first number and operator and appends the digit, while
                    // currentNumberString restarts from this digit alone.
                    currentNumberString = clickedButton
                    secondInputIsSet = true
                }
            } else {
                binding.inputView.append(clickedButton)
                currentNumberString += clickedButton
            }
        }
    }

    inner class DotButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            // A dot is allowed only once per number, and currentNumberString holds only the number
            // being typed, not the whole expression.
            if (!currentNumberString.contains(".")) {
                if (!secondInputIsSet) {
                    if (!operatorIsSet) {
                        if (!firstInputIsSet) {
                            binding.inputView.text = "."
                            currentNumberString = "."
                            firstInputIsSet = true
                        } else {
                            binding.inputView.append(".")
                            currentNumberString += "."
                        }
                    } else {
                        binding.inputView.append(".")
                        currentNumberString = "."
                        secondInputIsSet = true
                    }
                } else {
                    binding.inputView.append(".")
                    currentNumberString += "."
                }
            } else {
                binding.messageView.text = "Only one dot..!!"
            }
        }
    }

    inner class EqualToButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            // number2 takes parsedNumber only when parseOK() succeeds.
            if (secondInputIsSet && parseOK()) {
                number2 = parsedNumber
                // Division by zero is refused before doPendingOperation runs, and all flags stay
                // as they are so the second number can be edited.
                if (number2 == 0.0 && pendingOperation == "divide") {
                    binding.messageView.text = "Can't handle Infinity."
                } else {
                    doPendingOperation()
                    setResult()
                }
            } else {
                if (operatorIsSet) {
                    binding.messageView.text = "Second number required."
                } else if (firstInputIsSet) {
                    binding.messageView.text = "Nothing to do"
                } else {
                    binding.messageView.text = "Nothing to do"
                }
            }
        }
    }

    inner class ACButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            firstInputIsSet = false
            operatorIsSet = false
            secondInputIsSet = false
            binding.inputView.text = ""
            currentNumberString = ""
            // Unlike CE, AC also resets memory.
            memory = 0.0
            binding.messageView.text = "Slate is clean..!!"
        }
    }

    inner class DivideButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            operatorPressed("%", "divide")
        }
    }

    inner class MultiplyButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            operatorPressed("x", "multiply")
        }
    }

    inner class AddButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            operatorPressed("+", "add")
        }
    }

    inner class SubtractButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            operatorPressed("-", "subtract")
        }
    }

    inner class BackSpaceButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            if (!secondInputIsSet) {
                if (!operatorIsSet) {
                    if (!firstInputIsSet) {
                        binding.messageView.text = "Nothing to delete."
                    } else {
                        val currentInput = binding.inputView.text.toString()
                        currentNumberString =
                            currentNumberString.substring(0, currentNumberString.length - 1)
                        val newInput = currentInput.substring(0, currentInput.length - 1)
                        binding.inputView.text = newInput
                        binding.messageView.text = "Done"
                        // Once every digit is deleted the state returns to "nothing entered", so
                        // the next digit replaces the display.
                        if (currentNumberString.isEmpty()) {
                            firstInputIsSet = false
                        }
                    }
                } else {
                    // With an operator set but no second digit yet, the last character on the
                    // display is the operator, so removing it leaves only the first number (e.g.
                    // "12+" becomes "12"). That remainder becomes the number being edited again,
                    // and clearing operatorIsSet makes further digits extend it.
                    val currentInput = binding.inputView.text.toString()
                    val newInput = currentInput.substring(0, currentInput.length - 1)
                    currentNumberString = newInput
                    binding.inputView.text = newInput
                    binding.messageView.text = "Done"
                    operatorIsSet = false
                }
            } else {
                val currentInput = binding.inputView.text.toString()
                currentNumberString =
                    currentNumberString.substring(0, currentNumberString.length - 1)
                val newInput = currentInput.substring(0, currentInput.length - 1)
                binding.inputView.text = newInput
                binding.messageView.text = "Done"
                // Emptying the second number returns to the "operator set" state, so the next
                // digit starts a fresh second number.
                if (currentNumberString.isEmpty()) {
                    secondInputIsSet = false
                }
            }
        }
    }

    inner class MemoryAddClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            // Memory is updated only while the display holds just the first number, so the whole
            // display text parses as one value (e.g. "12.5" adds 12.5).
            if (firstInputIsSet && !operatorIsSet) {
                val LastNumber = binding.inputView.text.toString().toDouble()
                memory += LastNumber
                binding.messageView.text = "Added to memory."
                Toast.makeText(
                    getActivity(),
                    "Memory = " + round(memory, decimalPlaces),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    inner class CEButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            clickVibrate()
            // Clearing the second number keeps operatorIsSet, so the operator stays pending for a
            // new second number.
            if (secondInputIsSet) {
                replaceText(binding.inputView, currentNumberString.length, "")
                currentNumberString = ""
                secondInputIsSet = false
                binding.messageView.text = "Cleared Second Number"
            } else {
                // Clearing the first number also drops any operator, because an operator has no
                // meaning without a first number.
                if (firstInputIsSet) {
                    currentNumberString = ""
                    binding.inputView.text = ""
                    firstInputIsSet = false
                    operatorIsSet = false
                    binding.messageView.text = "Start Again."
                }
            }
        }
    }
}
