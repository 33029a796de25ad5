/*
 * Runs a pipe fitter's keypad calculator inside a Fragment. It combines two-operand arithmetic,
 * one-operand functions, and dialogs that enter fitting take-out dimensions from PipingData
 * tables. Every key is an inner View.OnClickListener attached in onViewCreated, and all of them
 * share the fragment's mutable state: the typed entry (currentNumberString), number1 and number2,
 * pendingOperation, and three flags marking first number, operator and second number. A binary
 * calculation runs as first number, operator key (operatorPressed), first key of the second number
 * (result() captures the display prefix), then equals or another operator, which runs
 * doPendingOperation and shows the result as the new first number. Dialog values are rounded by
 * getCheckData and enter as the first number, or as the second after an operator.
 */
package `in`.co.obtato.piping.calculators

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorPipeFittersLayoutBinding
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.html.VisitDeepLinkWebPageClicker
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.math.FCMath
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import `in`.co.obtato.feelcom.tools.feedback.CommentButtonClicker
import `in`.co.obtato.feelcom.tools.share.ShareButtonClicker
import `in`.co.obtato.piping.database.PipingData
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The layout is inflated through the Fragment constructor, and onViewCreated binds to the created
 * view. Binding and every listener that touches it are therefore usable only from onViewCreated
 * until the view is destroyed.
 */
class PipeFittersCalculator : Fragment(R.layout.calculator_pipe_fitters_layout) {

    /**
     * The host activity, held as MainActivity for its toolbar and banner container. This private
     * field hides the Fragment's own activity accessor, which is why onViewCreated fetches the
     * host with getActivity() and casts it.
     */
    private lateinit var activity: MainActivity

    private lateinit var binding: CalculatorPipeFittersLayoutBinding

    /**
     * Text of the number being typed, without the first number or operator in front of it. Digit
     * keys cap it at 12 characters, parseOK turns it into parsedNumber, and setResult or a dialog
     * overwrite it with a result or looked-up value.
     */
    private lateinit var currentNumberString: String

    /**
     * Set by a binary operator key and cleared by the next digit, dot, fraction or dialog value.
     * While it is set, another binary key only shows "Operator already set", and a command key
     * first opens the second number.
     */
    private var operatorIsSet = false
    /**
     * True once a first number is on the display. updateInputView recomputes it from whether the
     * entry is non-empty, so erasing the first number with backspace clears it and binary keys
     * then do nothing.
     */
    private var firstInputIsSet = false
    /**
     * True from the first key of the second number until setResult shows the answer. While it is
     * set, both dimension dialogs refuse to open, and updateInputView draws the entry after
     * expressionPrefix.
     */
    private var secondInputIsSet = false
    /**
     * Outcome of the last getCheckData call. The dialog OK handlers enter valueToEnter only when
     * this is true, so a missing table value leaves the display and numbers as they were.
     */
    private var dataAvailable = false

    /**
     * Last computed value, written by doPendingOperation and the command keys. setResult copies it
     * into number1, so each result becomes the left operand of the next operation.
     */
    private var doubleResult = 0.0
    /**
     * Integer part of doubleResult, truncated toward zero by toInt() whenever a result is shown.
     */
    private var intResult = 0
    /**
     * Single memory slot. MemoryAdd overwrites it with the current entry, MemoryRecall enters it,
     * and resetAllData and a failed parseOK set it back to zero.
     */
    private var memory = 0.0
    private var oldLength = 0
    /**
     * Written only by a successful parseOK and read right after that call, so its value belongs to
     * the entry just parsed.
     */
    private var parsedNumber = 0.0
    /**
     * Dimension picked in a dialog. getCheckData rounds it to four places when positive and leaves
     * it raw when zero or negative.
     */
    private var valueToEnter = 0.0

    /**
     * Spinner indexes from the last dialog OK. takeOut reads firstSpinnerPosition, so it must be
     * assigned before takeOut runs, as the OK handler does before its when.
     */
    private var firstSpinnerPosition = 0
    private var secondSpinnerPosition = 0
    private var thirdSpinnerPosition = 0

    /**
     * Operands of the pending binary operation; number1 is the left side and also receives each
     * displayed result. Every assignment in this class is non-null, so the !! in
     * doPendingOperation does not fail on values set here.
     */
    private var number1: Double? = 0.0
    private var number2: Double? = 0.0
    /**
     * Places kept by round when a result has a fractional part. For example, 2 / 3 gives
     * 0.6666666666666666, which is shown as 0.66666667.
     */
    private var decimalPlaces = 8
    /**
     * Key of the binary operation waiting for number2, such as add, subtract, multiply, divide or
     * raisedto. An empty string means none, and doPendingOperation then changes nothing.
     */
    private var pendingOperation = ""
    /**
     * Display text captured by result() at the first key of the second number, for example "12+".
     * updateInputView draws the entry after it, so "12+" with entry "3" shows "12+3".
     */
    private var expressionPrefix = ""

    /**
     * Used by clickVibrate on every key press. It is assigned in onViewCreated before any listener
     * is attached, so no key can reach it unset.
     */
    private lateinit var vibrator: Vibrator

    /**
     * Binds the view, records this screen in FCMainData, sets the display font and attaches a
     * listener to every key. Number keys share NumberButtonClicker, which reads the digit from the
     * pressed view's own label.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorPipeFittersLayoutBinding.bind(view)
        activity = (getActivity() as MainActivity)

        // The toolbar and banner are hidden to give the keypad the whole screen; onDestroyView
        // shows the toolbar again.
        activity.toolbar.visibility = View.GONE
        activity.bannerAdContainer.visibility = View.GONE
        vibrator =  context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Records this screen in the shared FCMainData object. currentTitle is assigned twice, and
        // the later value, "Fitters Calculator", is the one that stays.
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.currentMenu = "Fitters Calculator"
        FCMainData.currentTitle = "Pipe Fitters Calculator"
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentTitle = "Fitters Calculator"

        // Loads the display font from the app's assets each time the view is created, and applies
        // it to both the message line and the input line.
        val dosFont = Typeface.createFromAsset(activity.assets, "fonts/dos_font.ttf")
        binding.messageView.typeface = dosFont
        binding.inputView.typeface = dosFont

        // Share, comment and notes keys use listeners from the shared feelcom package, each given
        // the host activity rather than this fragment.
        binding.shareView.apply { setOnClickListener(ShareButtonClicker(activity)) }
        binding.commentView.apply { setOnClickListener(CommentButtonClicker(activity)) }
        binding.notesView.apply { setOnClickListener(VisitDeepLinkWebPageClicker(activity)) }

        // Each key gets its own listener instance. Being inner classes, they all read and write
        // this fragment's state directly.
        binding.sinView.apply { setOnClickListener(SinButtonClicker()) }
        binding.cosView.apply { setOnClickListener(CosButtonClicker()) }
        binding.tanView.apply { setOnClickListener(TanButtonClicker()) }
        binding.halfTanView.apply { setOnClickListener(HalfTanButtonClicker()) }
        binding.piView.apply { setOnClickListener(PiButtonClicker()) }
        binding.inchFractionView.apply { setOnClickListener(InchFractionsButtonClicker()) }
        binding.densityView.apply { setOnClickListener(DensityButtonClicker()) }

        binding.travelRO45View.apply { setOnClickListener(TravelRo45ButtonClicker()) }
        binding.oneByXView.apply { setOnClickListener(OneByXButtonClicker()) }
        binding.raisedToView.apply { setOnClickListener(RaisedToButtonClicker()) }
        binding.cubeView.apply { setOnClickListener(CubeButtonClicker()) }
        binding.squareView.apply { setOnClickListener(SquareButtonClicker()) }
        binding.squareRootView.apply { setOnClickListener(RootButtonClicker()) }

        // The ten digit keys all use NumberButtonClicker, which appends the view's text. Each of
        // these keys must therefore be labelled with exactly its digit.
        binding.sevenView.apply { setOnClickListener(NumberButtonClicker()) }
        binding.eightView.apply { setOnClickListener(NumberButtonClicker()) }
        binding.nineView.apply { setOnClickListener(NumberButtonClicker()) }
        binding.ceView.apply { setOnClickListener(CEButtonClicker()) }
        binding.acView.apply { setOnClickListener(ACButtonClicker()) }

        binding.fourView.apply { setOnClickListener(NumberButtonClicker()) }
        binding.fiveView.apply { setOnClickListener(NumberButtonClicker()) }
        binding.sixView.apply { setOnClickListener(NumberButtonClicker()) }
        binding.divideView.apply { setOnClickListener(DivideButtonClicker()) }
        binding.multiplyView.apply { setOnClickListener(MultiplyButtonClicker()) }

        binding.oneView.apply { setOnClickListener(NumberButtonClicker()) }
        binding.twoView.apply { setOnClickListener(NumberButtonClicker()) }
        binding.threeView.apply { setOnClickListener(NumberButtonClicker()) }
        binding.subtractView.apply { setOnClickListener(SubtractButtonClicker()) }
        binding.addView.apply { setOnClickListener(AddButtonClicker()) }

        binding.zeroView.apply { setOnClickListener(NumberButtonClicker()) }
        binding.dotView.apply { setOnClickListener(DotButtonClicker()) }
        binding.equalToView.apply { setOnClickListener(EqualToButtonClicker()) }
        binding.backSpaceView.apply { setOnClickListener(BackSpaceButtonClicker()) }
        binding.memoryAddView.apply { setOnClickListener(MemoryAddClicker()) }
        binding.memoryRecallView.apply { setOnClickListener(MemoryRecallClicker()) }

        binding.podView.apply { setOnClickListener(PodButtonClicker()) }
        binding.teeView.apply { setOnClickListener(StraightTeeLengthButtonClicker()) }
        binding.reducerView.apply { setOnClickListener(ReducerLengthButtonClicker()) }
        binding.ljseView.apply { setOnClickListener(LJSE_LengthButtonClicker()) }
        binding.elbowLR90View.apply{ setOnClickListener(ElbowLR90ButtonClicker()) }
        binding.elbowLR45View.apply{ setOnClickListener(ElbowLR45ButtonClicker()) }
        binding.elbow3D90View.apply{ setOnClickListener(Elbow3D90ButtonClicker()) }
        binding.elbow3D45View.apply{ setOnClickListener(Elbow3D45ButtonClicker()) }
        binding.reducingTeeView.apply { setOnClickListener(ReducingTeeButtonClicker()) }

        binding.swE90View.apply { setOnClickListener(SW90ButtonClicker()) }
        binding.swE45View.apply { setOnClickListener(SW45ButtonClicker()) }
        binding.swTeeView.apply { setOnClickListener(SWTEEButtonClicker()) }
        binding.swFCView.apply { setOnClickListener(SWFCButtonClicker()) }
        binding.swCrossView.apply { setOnClickListener(SWCrossButtonClicker()) }
        binding.thE90View.apply { setOnClickListener(THE90ButtonClicker()) }
        binding.thE45View.apply { setOnClickListener(THE45ButtonClicker()) }
        binding.thTeeView.apply { setOnClickListener(THTButtonClicker()) }
        binding.thFCView.apply { setOnClickListener(THFCButtonClicker()) }
        binding.thCrossView.apply { setOnClickListener(THCRButtonClicker()) }
        binding.wnfsView.apply { setOnClickListener(WNFSButtonClicker()) }
        binding.wnfaView.apply { setOnClickListener(WNFAButtonClicker()) }
        binding.wnfbView.apply { setOnClickListener(WNFBButtonClicker()) }
        binding.swnpView.apply { setOnClickListener(SWNPButtonClicker()) }
        binding.swfView.apply { setOnClickListener(SWFButtonClicker()) }

        // Starts with an empty display and entry, so no first number exists until a digit, memory
        // recall, fraction or dialog value arrives.
        binding.inputView.text = ""
        currentNumberString = ""

        // Grey out the buttons that are reserved for the pro version
        if (!FreePaid.proVersion) {
            binding.ljseView.setTextColor(Color.parseColor("#aaaaaa"))
            binding.elbow3D90View.setTextColor(Color.parseColor("#aaaaaa"))
            binding.elbow3D45View.setTextColor(Color.parseColor("#aaaaaa"))
            binding.elbowLR45View.setTextColor(Color.parseColor("#aaaaaa"))
            binding.swE45View.setTextColor(Color.parseColor("#aaaaaa"))
            binding.swFCView.setTextColor(Color.parseColor("#aaaaaa"))
            binding.thE45View.setTextColor(Color.parseColor("#aaaaaa"))
            binding.thFCView.setTextColor(Color.parseColor("#aaaaaa"))
            binding.wnfaView.setTextColor(Color.parseColor("#aaaaaa"))
            binding.wnfbView.setTextColor(Color.parseColor("#aaaaaa"))
        }
    }

    /**
     * Appends one digit to the entry. Example: with "12+" shown and operatorIsSet true, pressing 3
     * clears the entry and calls result(), which makes expressionPrefix "12+" and secondInputIsSet
     * true. The digit is then appended, and the display reads "12+3".
     */
    private inner class NumberButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            // Right after an operator, a digit press starts a fresh entry (the second number) and
            // calls result(); the pressed digit is then appended below.
            if(operatorIsSet){
                currentNumberString = ""
                operatorIsSet = false
                result()
            }
            // Caps the entry at 12 characters, so a 12-character entry ignores further digits. The
            // isBlank test lets an empty entry always take its first digit.
            if (currentNumberString.length < 12 || currentNumberString.isBlank()) {
                currentNumberString += (v as TextView).text.toString()
                updateInputView()
            }
        }
    }

    /**
     * Clears the flags, entry, display and memory through resetAllData, and shows the
     * cleared-slate message.
     */
    private inner class ACButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            resetAllData()
        }
    }

    /**
     * Right after an operator, it clears the entry and runs equals. With secondInputIsSet still
     * false, equals only shows "Second number required." and the display keeps its operator.
     * Otherwise it drops the last character of the entry.
     */
    private inner class BackSpaceButtonClicker : View.OnClickListener {
        override fun onClick( v:View?) {
            clickVibrate()
            if(operatorIsSet){
                currentNumberString = ""
                equalToButtonClicked()
                return
            }
            // An empty entry is left alone. Erasing the first number to empty clears
            // firstInputIsSet through updateInputView. Erasing the second number to empty leaves
            // only the prefix shown while secondInputIsSet stays true.
            if (currentNumberString.isNotBlank()) {
                currentNumberString = currentNumberString.substring(
                    0,
                    currentNumberString.length - 1
                )
                updateInputView()
            }
        }
    }

    /**
     * Ends in resetAllData, so it clears everything AC does, memory included; the two assignments
     * before it are repeated there.
     */
    private inner class CEButtonClicker : View.OnClickListener {
        override fun onClick( v:View?) {
            clickVibrate()
            currentNumberString = ""
            operatorIsSet = false
            resetAllData()
        }
    }

    private inner class DotButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            // Same handling as digit keys: right after an operator, a dot press starts a new entry.
            if(operatorIsSet){
                currentNumberString = ""
                operatorIsSet = false
                result()
            }
            // Allows one dot per entry. "1.5" ignores a further dot, while an empty entry becomes
            // "." and parses only after a digit follows.
            if (!currentNumberString.contains(".")) {
                currentNumberString += (v as TextView).text.toString()
                updateInputView()
            }
        }
    }

    /**
     * The display symbol for division is "%", while the operation key is "divide".
     * doPendingOperation and the divide-by-zero checks match the key, not the symbol.
     */
    inner class DivideButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed( "%", "divide" )
        }
    }

    /**
     * Binary keys pass a display symbol, appended after the first number, and an operation key
     * that becomes pendingOperation.
     */
    inner class MultiplyButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed( "x", "multiply" )
        }
    }

    inner class AddButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed( "+", "add" )
        }
    }

    inner class SubtractButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed( "-", "subtract" )
        }
    }

    /**
     * Raises number1 to the power number2 when the operation completes; for example 2 ^ 10 gives
     * 1024.
     */
    inner class RaisedToButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed( "^", "raisedto" )
        }
    }

    /**
     * Finishes the pending operation with the typed second number. A non-zero divisor shows the
     * result as the new first number; otherwise it reports why nothing happened.
     */
    private inner class EqualToButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            equalToButtonClicked()
        }
    }

    /**
     * Replaces memory with the entry rather than adding to it, and shows the stored text. An empty
     * entry leaves memory unchanged.
     */
    private inner class MemoryAddClicker : View.OnClickListener {
        override fun onClick( v:View?) {
            clickVibrate()
            if (currentNumberString.isNotBlank()) {
                binding.messageView.text = "Memory:" + currentNumberString
                memory = currentNumberString.toDouble()
            }
        }
    }

    /**
     * Enters memory as Double text, so 12 comes back as "12.0". It is drawn after the prefix only
     * when secondInputIsSet is already true.
     */
    private inner class MemoryRecallClicker : View.OnClickListener {
        override fun onClick( v:View?) {
            clickVibrate()
            binding.messageView.text = "Memory"
            currentNumberString = memory.toString()
            updateInputView()
        }
    }

    /**
     * One-operand keys pass a key that starts with "command". operatorPressed tests that prefix
     * and computes at once instead of waiting for a second number.
     */
    private inner class SinButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("Sin(angle)", COMMAND_SIN)
        }
    }

    private inner class CosButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("Cos(angle)", COMMAND_COS)
        }
    }
    private inner class TanButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("Tan(angle)", COMMAND_TAN)
        }
    }

    private inner class HalfTanButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("Half Tan(angle)", COMMAND_HALF_TAN)
        }
    }

    /**
     * The chosen fraction becomes the current entry through imperialConversionActivity, which
     * clears the old entry before the picker opens.
     */
    private inner class InchFractionsButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            // This key does not go through operatorPressed: the fraction is a number, and an
            // operation already pending stays pending for it.
            currentNumberString = ""
            imperialConversionActivity()
        }
    }

    /**
     * operatorPressed already redraws the display. The updateInputScreen call that follows redraws
     * from currentNumberString, which after setResult holds the same text as the display.
     */
    private inner class PiButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("pi", COMMAND_PI)
            updateInputScreen()
        }
    }

    /**
     * When operatorPressed returns early, for example after a failed parse, this redraw shows the
     * entry as parseOK left it, which is empty.
     */
    private inner class CubeButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("^3", COMMAND_CUBE)
            updateInputScreen()
        }
    }

    private inner class SquareButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("^2", COMMAND_SQUARE)
            updateInputScreen()
        }
    }

    private inner class RootButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("root", COMMAND_SQUARE_ROOT)
            updateInputScreen()
        }
    }

    /**
     * Shows the reciprocal of the entry; for example 4 gives 0.25. An entry of zero is refused in
     * operatorPressed with "Divide by Zero..!".
     */
    private inner class OneByXButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("1 / n", COMMAND_DIVIDE_BY_X)
            updateInputScreen()
        }
    }
    /**
     * FUNCTION_R45 has the same value as FUNCTION_ELBOW_45_LR. This key therefore reaches the LR
     * 45 degree elbow branch and message of singleSpinnerDim, and it is not wrapped in
     * proVersionOnly.
     */
    private inner class TravelRo45ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "",
                "Travel for 45 Degree Elbow",
                "B (D + Thk)x 0.4142",
                PipingData.BWLRElbowNPDList,
                FUNCTION_R45
            )
        }
    }
    /**
     * The steeldensity type hides the unit selector and the standard and fitting views. The value
     * comes from steelDensity at the selected index with no mm/inch choice.
     */
    inner class DensityButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select Density",
                "",
                "",
                "Steel Density",
                PipingData.steelDensitySpinner,
                "steeldensity"
            )
        }
    }
    /**
     * Passes the literal "lr90", which singleSpinnerDim matches against the same literal in its
     * when.
     */
    inner class ElbowLR90ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.9",
                "90 Degree Long Radius Elbow",
                "Center to End dimension (A)",
                PipingData.BWLRElbowNPDList,
                "lr90"
            )
        }
    }

    /**
     * proVersionOnly runs the dialog lambda only when FreePaid.proVersion is true. Otherwise it
     * shows a toast naming the fitting and a message.
     */
    private inner class ElbowLR45ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            proVersionOnly("45 Deg. LR Elbow") {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.9",
                    "45 Degree Long Radius Elbow",
                    "Center to End dimension (A)",
                    PipingData.BWLRElbowNPDList,
                    FUNCTION_ELBOW_45_LR
                )
            }
        }
    }

    private inner class Elbow3D90ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            proVersionOnly("3D 90 Deg. Elbow") {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.9",
                    "90 Degree 3 D Elbow",
                    "Center to End dimension (A)",
                    PipingData.bw3DElbowNPDList,
                    FUNCTION_ELBOW_90_3D
                )
            }
        }
    }

    private inner class Elbow3D45ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            proVersionOnly("3D 45 Deg. Elbow") {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.9",
                    "45 Degree 3 D Elbow",
                    "Center to End dimension (A)",
                    PipingData.bw3DElbowNPDList,
                    FUNCTION_ELBOW_45_3D
                )
            }
        }
    }

    /**
     * The SW 90 elbow and SW tee keys share one branch in singleSpinnerDim, reading
     * swElbowTeeCenterToSocketMM at the selected NPD index.
     */
    private inner class SW90ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.11",
                "Socket Weld 90 Degree Elbow",
                "Center to end dimension (A).",
                PipingData.swElbowNPDList,
                FUNCTION_SOCKET_WELD_A
            )
        }
    }

    private inner class SW45ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            proVersionOnly("SW 45 Deg. Elbow") {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.11",
                    "Socket Weld 45 Degree Elbow",
                    "Center to end dimension (A).",
                    PipingData.swElbowNPDList,
                    FUNCTION_SOCKET_WELD_45_A
                )
            }
        }
    }

    private inner class SWTEEButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.11",
                "Socket Weld Tee",
                "Center to end dimension (C/M).",
                PipingData.swTeeCrossNPDList,
                FUNCTION_SOCKET_WELD_TEE
            )
        }
    }
    /**
     * The spinner shows BWStraightTeeCrossNPDList while the value is read from
     * swCrossCenterToSocketMM at the same position. Those two arrays must therefore list sizes in
     * the same order.
     */
    private inner class SWCrossButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.11",
                "Socket Weld Cross",
                "End to end dimension (C/M).",
                PipingData.BWStraightTeeCrossNPDList,
                FUNCTION_SOCKET_WELD_CROSS
            )
        }
    }

    private inner class SWFCButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            proVersionOnly("SW Full Coupling") {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.11",
                    "FULL COUPLING",
                    "End to end length (H).",
                    PipingData.swFullCouplingNPDList,
                    FUNCTION_SWFC
                )
            }
        }
    }

    /**
     * Threaded 90 degree elbow, tee and cross share one branch reading thElbowTeeCenterToEndMM,
     * indexed by a position in swTeeCrossNPDList.
     */
    private inner class THE90ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.11",
                "Threaded 90 Degree Elbow",
                "Center to end dimension (C/M).",
                PipingData.swTeeCrossNPDList,
                FUNCTION_THREADED_90
            )
        }
    }

    private inner class THE45ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            proVersionOnly("Threaded 45 Deg. Elbow") {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.11",
                    "Threaded 45 Degree Elbow",
                    "Center to end dimension (C/M).",
                    PipingData.swTeeCrossNPDList,
                    FUNCTION_THREADED_45
                )
            }
        }
    }

    private inner class THTButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.11",
                "Threaded Tee",
                "Center to end dimension (C/M).",
                PipingData.swTeeCrossNPDList,
                FUNCTION_THREADED_TEE
            )
        }
    }

    /**
     * The value is the full coupling length less the THL2 value at the same index, subtracted
     * twice, in whichever unit is selected.
     */
    private inner class THFCButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            proVersionOnly("Threaded Full Coupling") {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.11",
                    "Threaded Full Coupling",
                    "Center to end dimension (C/M).",
                    PipingData.thFullCouplingNPDList,
                    FUNCTION_THFC
                )
            }
        }
    }

    private inner class THCRButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.11",
                "Threaded Cross",
                "Center to end dimension (C/M).",
                PipingData.swTeeCrossNPDList,
                FUNCTION_THCR
            )
        }
    }

    /**
     * Flange keys read mm tables only; takeOut converts to inches when the mm button is not
     * checked.
     */
    private inner class WNFSButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.5",
                "Buttwelding Flange",
                "Center to end dimension (C/M).",
                PipingData.flangeNPDList,
                FUNCTION_WNFS
            )
        }
    }

    private inner class WNFAButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            proVersionOnly("Threaded Flange") {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.5",
                    "Threaded Flange",
                    "Center to end dimension (C/M).",
                    PipingData.flangeNPDList,
                    FUNCTION_WNFA
                )
            }
        }
    }

    private inner class WNFBButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            proVersionOnly("Socket Weld Flange") {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.5",
                    "Socket Weld Flange",
                    "Center to end dimension (C/M).",
                    PipingData.flangeNPDList,
                    FUNCTION_WNFB
                )
            }
        }
    }

    /**
     * The swnp branch has separate mm and inch tables, picked by the mm button.
     */
    private inner class SWNPButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.11",
                "SWAGE NIPPLE",
                "Center to end dimension .",
                PipingData.swNippleNPDList,
                FUNCTION_SWNP
            )
        }
    }

    /**
     * FUNCTION_SWN reads closeNippleLengthMM through takeOut, indexed by a position in
     * swNippleNPDList.
     */
    private inner class SWFButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.11",
                "THREADED NIPPLE",
                "Center to end dimension.",
                PipingData.swNippleNPDList,
                FUNCTION_SWN
            )
        }
    }

    /**
     * The spinner lists BWLRElbowNPDList, and the chosen position indexes LJSELengthMM.
     */
    private inner class LJSE_LengthButtonClicker : View.OnClickListener {
        override fun onClick( v:View?) {
            clickVibrate()
            proVersionOnly("Lap Joint Stub End") {
                singleSpinnerDim(
                    "Select NPD",
                    "ASME B16.9",
                    "LAPJOINT STUB END",
                    "Center to end dimension (A).",
                    PipingData.BWLRElbowNPDList,
                    FUNCTION_LAPJOINT
                )
            }
        }
    }

    /**
     * Enters the pipe outside diameter from pipeODMM or pipeODInch at the selected NPD index.
     */
    inner class PodButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B36.10",
                "Steel Pipes",
                "Outside Diameter.",
                PipingData.pipeNPDList,
                "pod"
            )
        }
    }

    /**
     * Opens two spinners, NPD and tee part from PipingData.teeParts. The tee table is indexed as
     * [part][NPD].
     */
    inner class StraightTeeLengthButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            doubleSpinnerDim(
                "Select NPD",
                "ASME B16.9",
                "BW Straight Tee",
                "Center to end dimension (C/M).",
                PipingData.BWStraightTeeCrossNPDList,
                PipingData.teeParts,
                "straighttee"
            )
        }
    }

    inner class ReducingTeeButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            doubleSpinnerDim(
                "Select NPD",
                "ASME B16.9",
                "BW Reducing Tee",
                "Center to end dimension (C/M).",
                PipingData.BWReducingTeeCrossNPDList,
                PipingData.teeParts,
                "reducingtee"
            )
        }
    }

    /**
     * Enters the reducer end-to-end length from BWReducersLengthMM or BWReducersLengthInch at the
     * selected index.
     */
    private inner class ReducerLengthButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            singleSpinnerDim(
                "Select NPD",
                "ASME B16.9",
                "BW Reducer",
                "End to end length (H).",
                PipingData.BWReducersNPDList,
                "bwreducer"
            )
        }
    }

    /**
     * Computes doubleResult from number1 and number2 for pendingOperation and sets the message
     * line. An empty or unmatched key leaves doubleResult as it was, and the caller shows the
     * value afterwards.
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
                    // Both callers in this class check number2 == 0.0 for divide before calling,
                    // so this line is reached only with a non-zero divisor.
                    doubleResult = number1!! / number2!!
                    binding.messageView.text = "Divided."
                }
                "raisedto" -> {
                    // Double.pow follows Math.pow rules. A negative base with a fractional
                    // exponent gives NaN, which round passes through and setResult shows as "NaN".
                    doubleResult = number1!!.pow(number2!!)
                    binding.messageView.text = "Raised it."
                }
                "travelro45" -> {
                    binding.messageView.text = "Rolling offset travel"
                    // The later message assignment replaces the earlier one, so "First number
                    // rise." is what shows after this branch.
                    doubleResult = hypot(number1!!, number2!!) / FCMath.degreeCos(45.0)
                    binding.messageView.text = "First number rise."
                }
            }
        }
    }

    /**
     * Rounds half up to the given places, but keeps whole numbers at scale 0. Examples:
     * round(2.345678912, 8) gives 2.34567891, and round(3.0, 8) gives 3.0.
     */
    internal fun round(value: Double, places: Int): Double {
        // Negative places throw IllegalArgumentException before any rounding.
        if (places < 0) throw IllegalArgumentException()
        // NaN and infinities are returned unchanged because the BigDecimal(Double) constructor
        // throws on them.
        if (value.isNaN() || value.isInfinite()) return value
        // BigDecimal(value) keeps the exact binary value. For example, 0.1 + 0.2 becomes
        // 0.3000000000000000444…, which setScale(8) rounds to 0.3.
        var decimalObj = BigDecimal(value)
        // The whole-number test uses toInt(), which saturates at the Int range. Whole values
        // beyond it take the places branch, and scaling a whole number to 8 places leaves its
        // value the same.
        decimalObj = if (value - value.toInt() == 0.0) {
            decimalObj.setScale(0, RoundingMode.HALF_UP)
        } else {
            decimalObj.setScale(places, RoundingMode.HALF_UP)
        }
        return decimalObj.toDouble()
    }

    /**
     * Shows doubleResult as the new first number and clears the operator and second-number flags,
     * so the next binary key chains from it.
     */
    private fun setResult(){
        intResult = doubleResult.toInt()
        // Whole results are printed through BigDecimal.toPlainString, so 6.0 shows as "6" and 1e21
        // shows without an exponent. Other results show as rounded Double text.
        if (doubleResult % 1 == 0.0){
            binding.inputView.setText(BigDecimal(doubleResult).toPlainString())
            currentNumberString = BigDecimal(doubleResult).toPlainString()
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
     * Handles every operator key in two modes. Command keys compute at once. Binary keys either
     * store number1 and wait, or first finish the pending operation and chain. Trace: "12", +,
     * "3", x runs add, shows "15x" and leaves multiply pending.
     */
    fun operatorPressed(symbol: String, operation: String){
        // The single-operand keys act at once on the number being entered (pi replaces it).
        if (operation.startsWith("command")) {
            // Right after a binary key, a command key first opens the second number. Pi then fills
            // it; any other command key parses the empty entry, fails parseOK and clears the
            // calculator.
            if (operatorIsSet) { operatorIsSet = false; result() }
            // Pi takes no operand, so it skips parsing. It works even on an empty display, giving
            // 3.141592653589793, shown as 3.14159265.
            if (operation != COMMAND_PI && !parseOK()) return
            // A reciprocal of zero only shows a message and leaves all state unchanged.
            if (operation == COMMAND_DIVIDE_BY_X && parsedNumber == 0.0) {
                binding.messageView.text = "Divide by Zero..!"
                return
            }
            doubleResult = when (operation) {
                // Angles are in degrees. sin(30) gives 0.49999999999999994, which round shows as
                // 0.5.
                COMMAND_SIN -> sin(Math.toRadians(parsedNumber))
                COMMAND_COS -> FCMath.degreeCos(parsedNumber)
                COMMAND_TAN -> FCMath.degreeTan(parsedNumber)
                COMMAND_HALF_TAN -> FCMath.degreeTan(parsedNumber / 2)
                COMMAND_PI -> Math.PI
                COMMAND_CUBE -> parsedNumber.pow(3)
                COMMAND_SQUARE -> parsedNumber.pow(2)
                // A negative entry gives NaN from sqrt, and NaN passes through round unchanged.
                COMMAND_SQUARE_ROOT -> sqrt(parsedNumber)
                else -> 1 / parsedNumber
            }
            binding.messageView.text = symbol
            // Inside a second number, the result replaces only the entry and the pending operation
            // stays. For example, "12+" then 30 and Sin shows "12+0.5"; otherwise the result
            // becomes the first number through setResult.
            if (secondInputIsSet) {
                currentNumberString = round(doubleResult, decimalPlaces).toString()
                updateInputView()
            } else setResult()
            return
        }
        // A binary key pressed with a second number chains. The pending operation runs on number1
        // and the parsed entry, then the new key becomes pending.
        if (secondInputIsSet && parseOK()){
            number2 = parsedNumber
            // Division by zero shows a message and leaves every flag and number as it was, so the
            // second number can be edited and retried.
            if (number2 == 0.0 && pendingOperation == "divide"){
                binding.messageView.text = "Divide by Zero..!"
            } else {
                doPendingOperation()
                intResult = doubleResult.toInt()
                number1 = doubleResult
                // Uses the same whole/fraction display rule as setResult, but keeps operatorIsSet
                // true and appends the new symbol instead of finishing.
                if (doubleResult % 1 == 0.0){
                    binding.inputView.setText(BigDecimal(doubleResult).toPlainString())
                } else {
                    binding.inputView.setText(round(doubleResult, decimalPlaces).toString())
                }
                pendingOperation = operation
                binding.inputView.append(symbol)
                currentNumberString = ""
                operatorIsSet = true
                secondInputIsSet = false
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
     * Cuts numOfChars characters off the end of the view's text and appends appendString; for
     * example "12+", 1, "-" gives "12-". A count larger than the text length makes substring
     * throw.
     */
    fun replaceText(tv: TextView, numOfChars: Int, appendString: String){
        val text = tv.text.toString()
        val trimmed = text.substring(0, text.length - numOfChars)
        tv.text = trimmed + appendString
    }

// :::::::::::::::::::::::::::::::::  Dialog Support Functions   :::::::::::::::::::::::::::::::::::
    private fun singleSpinnerDim(title: String, standard: String, fitting: String, dimension: String,
                                 npdList: Array<String>, type: String){
        // Opens a dialog with one spinner and an mm/inch choice; on OK it looks up the value for
        // type at the selected index and enters it. Each table must follow npdList's order, since
        // the spinner position indexes it directly. With a second number started, only "Not now."
        // is shown.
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
            // Density has no unit or fitting heading, so those views are hidden for this type
            // only.
            if (type == "steeldensity"){
                unitSelector.visibility = View.GONE
                standardView.visibility = View.GONE
                fittingView.visibility = View.GONE
            }
            val setupSpinner = FCSpinnerFunctions(activity)
            setupSpinner.loadSpinnerWithArray(dimensionSpinner, npdList)
            okOptionsButton.setOnClickListener {
                clickVibrate()
                // Positions are read when OK is pressed, so takeOut and every table lookup below
                // use the final selection.
                firstSpinnerPosition = dimensionSpinner.selectedItemPosition
                when (type){
                    "pod" -> {
                        binding.messageView.text = "Pipe OD."
                        // The mm radio button picks the mm table; any other state of the unit
                        // selector reads the inch table.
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
                            // Subtracts the THL2 entry at the same index twice from the coupling
                            // length, in mm or in inches to match the button.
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
                    // These branches read a single mm table through takeOut, which divides by 25.4
                    // when inches are wanted.
                    FUNCTION_SOCKET_WELD_A, FUNCTION_SOCKET_WELD_TEE -> takeOut("SW 90 deg. elbow / tee.",
                        PipingData.swElbowTeeCenterToSocketMM, optionsMMButton.isChecked)
                    FUNCTION_SOCKET_WELD_45_A -> takeOut("SW 45 deg. elbow.",
                        PipingData.swElbow45CenterToSocketMM, optionsMMButton.isChecked)
                    FUNCTION_SOCKET_WELD_CROSS -> takeOut("SW Cross.",
                        PipingData.swCrossCenterToSocketMM, optionsMMButton.isChecked)
                    FUNCTION_THREADED_90, FUNCTION_THREADED_TEE, FUNCTION_THCR -> takeOut(
                        "Threaded 90 deg. elbow / tee / cross.", PipingData.thElbowTeeCenterToEndMM,
                        optionsMMButton.isChecked)
                    FUNCTION_THREADED_45 -> takeOut("Threaded 45 deg. elbow.",
                        PipingData.thElbow45CenterToEndMM, optionsMMButton.isChecked)
                    FUNCTION_WNFS -> takeOut("WN Flange.", PipingData.weldNeckFlangeLengthMM,
                        optionsMMButton.isChecked)
                    FUNCTION_WNFA -> takeOut("Threaded Flange.", PipingData.threadedFlangeLengthMM,
                        optionsMMButton.isChecked)
                    FUNCTION_WNFB -> takeOut("Socket Weld Flange.", PipingData.socketWeldFlangeLengthMM,
                        optionsMMButton.isChecked)
                    FUNCTION_SWN -> takeOut("Threaded Nipple.", PipingData.closeNippleLengthMM,
                        optionsMMButton.isChecked)
                    FUNCTION_LAPJOINT -> takeOut("Lap Joint Stub End.", PipingData.LJSELengthMM,
                        optionsMMButton.isChecked)

                }
                // The dialog closes before entry. When getCheckData reported no data, the display
                // and numbers are left unchanged.
                setupDialog.dismiss()
                if (dataAvailable){
                    // After an operator, the value becomes number2 and is appended after the
                    // captured prefix, so equals can use it at once. Otherwise it replaces the
                    // display and becomes number1.
                    if (operatorIsSet){
                        operatorIsSet = false
                        result()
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
            // Sets the open/close animation and a transparent window background, so the dialog
            // layout supplies its own look.
            val window = setupDialog.window
            window!!.attributes.windowAnimations = R.style.AlertDialogAnimationStyle
            setupDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setupDialog.show()
        } else {
            binding.messageView.text = "Not now."
        }
    }

    /**
     * Works like singleSpinnerDim but with two spinners, NPD and tee part, reading tables indexed
     * [part][NPD]. With a second number already started it does nothing and shows no message.
     */
    private fun doubleSpinnerDim(arg: String, std: String, fit: String, dim: String, spinnerList1: Array<String>, spinnerList2: Array<String>, type: String) {
        if (!secondInputIsSet) {
            val dialog = Dialog(activity, R.style.Dialog)
            dialog.setContentView(R.layout.dialog_double_spinner_layout)
            dialog.setTitle(arg)
            val okButton: Button = dialog.findViewById(R.id.okButton)
            val mmButton: RadioButton = dialog.findViewById(R.id.mmButton)
            val standardView: TextView = dialog.findViewById(R.id.standardView)
            val fittingView: TextView = dialog.findViewById(R.id.fittingView)
            val dimensionView: TextView = dialog.findViewById(R.id.dimensionView)
            val firstSpinner: Spinner = dialog.findViewById(R.id.firstSpinner)
            val secondSpinner: Spinner = dialog.findViewById(R.id.secondSpinner)
            val unitSelector: RadioGroup = dialog.findViewById(R.id.unitSelector)

            // For the density type, the unit selector and the heading views are hidden, as in
            // singleSpinnerDim.
            if (type == "density") {
                unitSelector.visibility = View.GONE
                standardView.visibility = View.GONE
                fittingView.visibility = View.GONE
            }

            standardView.text = std
            fittingView.text = fit
            dimensionView.text = dim

            val spinner1 = FCSpinnerFunctions(activity)
            spinner1.loadSpinnerWithArray(firstSpinner, spinnerList1)

            val spinner2 = FCSpinnerFunctions(activity)
            spinner2.loadSpinnerWithArray(secondSpinner, spinnerList2)

            okButton.setOnClickListener{
                clickVibrate()
                // Both positions are read at OK time; the first picks the NPD column and the
                // second picks the tee-part row.
                firstSpinnerPosition = firstSpinner.selectedItemPosition
                secondSpinnerPosition = secondSpinner.selectedItemPosition

                when (type) {
                    "straighttee" -> {
                        binding.messageView.setText("BW Straight TEE.")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.BWStraightTeeCrossCenterToEndMM[secondSpinnerPosition][firstSpinnerPosition])
                        else
                            getCheckData(PipingData.BWStraightTeeCrossCenterToEndInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                    "reducingtee" -> {
                        binding.messageView.setText("BW Reducing Tee")
                        if (mmButton.isChecked)
                            getCheckData(PipingData.BWReducingTeeCrossCenterToEndMM[secondSpinnerPosition][firstSpinnerPosition])
                        else
                            getCheckData(PipingData.BWReducingTeeCrossCenterToEndInch[secondSpinnerPosition][firstSpinnerPosition])
                    }
                }

                dialog.dismiss()
                // Uses the same entry rule as singleSpinnerDim, but sets neither number1 nor
                // number2. The next operator or equals takes them by parsing currentNumberString.
                if (dataAvailable) {
                    if (operatorIsSet) {
                        operatorIsSet = false
                        result()
                        binding.inputView.append("$valueToEnter")
                        secondInputIsSet = true
                        currentNumberString = valueToEnter.toString()
                    } else {
                        binding.inputView.text = valueToEnter.toString()
                        firstInputIsSet = true
                        currentNumberString = valueToEnter.toString()
                    }
                }
            }

            val windows = dialog.window
            windows?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.window!!.attributes.windowAnimations =
                R.style.AlertDialogAnimationStyle    //style id
            dialog.show()
        }
    }

    /**
     * Parses the entry into parsedNumber. On failure, for example an empty entry or a lone ".", it
     * clears the flags, entry, display and memory, shows an error and returns false so the caller
     * stops.
     */
    private fun parseOK() : Boolean {
        try {
            parsedNumber = currentNumberString.toDouble()
            return true
        } catch (e:Exception) {
            firstInputIsSet = false
            operatorIsSet = false
            secondInputIsSet = false
            binding.inputView.text = ""
            currentNumberString = ""
            memory = 0.0
            binding.messageView.text = "Error : Invalid Op."
            return false
        }
    }

    /**
     * Stages a table value for entry. A value of zero or less counts as missing: dataAvailable
     * goes false, a toast and a message show, and valueToEnter keeps the raw number. A positive
     * value is rounded to four places, so 12.34567 becomes 12.3457.
     */
    private fun getCheckData(data: Double) {
        valueToEnter = data
        dataAvailable = true
        if (data <= 0.0) {
            dataAvailable = false
            Toast.makeText(activity, "Data not found", Toast.LENGTH_SHORT).show()
            binding.messageView.text = "Data not found."
        } else {
            valueToEnter = round(data,4)
        }
    }

    // The keys greyed for the pro version open their take-out only there; the free build names the fitting.
    private fun proVersionOnly(fitting: String, openDialog: () -> Unit) {
        // The lambda is invoked only in this branch, so a gated dialog opens only when
        // FreePaid.proVersion is true.
        if (FreePaid.proVersion) {
            openDialog()
        } else {
            Toast.makeText(activity, "$fitting : Please Buy Pro Version to unlock.", Toast.LENGTH_LONG).show()
            binding.messageView.setText("Pro Version Only.")
        }
    }

    /**
     * Vibrates for 24 ms on each key press, using VibrationEffect from API 26 and the older
     * duration-only call below that.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun clickVibrate() {
        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            vibrator.vibrate(VibrationEffect.createOneShot(24L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else
            vibrator.vibrate(24L)
    }

    /** Puts a single-size take-out of tableMM (mm, or inch when not mm) into the display. */
    private fun takeOut(message: String, tableMM: DoubleArray, mm: Boolean) {
        binding.messageView.text = message
        // Inches come from millimetres divided by 25.4. For example, 38.1 mm gives 1.5 after
        // getCheckData rounds to four places.
        getCheckData(if (mm) tableMM[firstSpinnerPosition] else tableMM[firstSpinnerPosition] / 25.4)
    }

    /** The first key of the second number: the display so far stays in front of it. */
    private fun result() {
        // Must run before the second number's first character is added, because the prefix is read
        // from the display as it stands, such as "12+".
        secondInputIsSet = true
        expressionPrefix = binding.inputView.text.toString()
    }

    /** Shows the number being entered, after the first number and operator when it is the second. */
    private fun updateInputView() {
        if (secondInputIsSet) {
            binding.inputView.text = expressionPrefix + currentNumberString
        } else {
            binding.inputView.text = currentNumberString
            // An emptied first entry clears firstInputIsSet, so a following binary key does
            // nothing until a number is typed.
            firstInputIsSet = currentNumberString.isNotEmpty()
        }
    }

    /**
     * Plain alias that the one-operand keys call after operatorPressed to redraw the entry.
     */
    private fun updateInputScreen() {
        updateInputView()
    }

    /**
     * Runs the pending operation with the parsed entry as number2, then setResult shows it as the
     * new first number, so "12+3" followed by = shows "15". Without a second number it only
     * reports why, and a failed parse clears the calculator.
     */
    private fun equalToButtonClicked() {
        if (secondInputIsSet && parseOK()) {
            number2 = parsedNumber
            // Division by zero keeps all state, so the divisor can be edited and equals pressed
            // again.
            if (number2 == 0.0 && pendingOperation == "divide") {
                binding.messageView.text = "Can't handle Infinity."
            } else {
                doPendingOperation()
                setResult()
            }
        } else {
            if (operatorIsSet) {
                binding.messageView.text = "Second number required."
            } else {
                binding.messageView.text = "Nothing to do"
            }
        }
    }

    /**
     * Clears flags, entry, display and memory. number1, number2 and pendingOperation remain, but
     * every path to a calculation assigns them again before use.
     */
    private fun resetAllData() {
        firstInputIsSet = false
        operatorIsSet = false
        secondInputIsSet = false
        binding.inputView.text = ""
        currentNumberString = ""
        memory = 0.0
        binding.messageView.text = "Slate is clean..!!"
    }

    /** Picks an inch fraction and enters it in decimals as the number being entered. */
    private fun imperialConversionActivity() {
        val fractionDialog = Dialog(activity, R.style.Dialog)
        fractionDialog.setContentView(R.layout.dialog_inch_fractions_layout)
        fractionDialog.setTitle("Inch Fraction")
        val button: Button = fractionDialog.findViewById(R.id.okButton)
        val purposeView: TextView = fractionDialog.findViewById(R.id.purposeView)
        purposeView.text = "For inch fraction in decimal format."
        val inchFractionsSpinner: Spinner = fractionDialog.findViewById(R.id.singleSpinner)
        button.setOnClickListener {
            firstSpinnerPosition = inchFractionsSpinner.selectedItemPosition
            // The fraction goes through getCheckData, so a positive value is rounded to four
            // places; for example 0.03125 would become 0.0313.
            getCheckData(PipingData.inchFractions[firstSpinnerPosition])
            binding.messageView.text = "Fractional Inch in decimals."
            fractionDialog.dismiss()
            // After an operator, the fraction opens the second number and is drawn after the
            // prefix; otherwise it replaces the first entry.
            if (operatorIsSet) { operatorIsSet = false; result() }
            currentNumberString = valueToEnter.toString()
            updateInputView()
        }
        fractionDialog.window!!.attributes.windowAnimations = R.style.AlertDialogAnimationStyle
        fractionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        fractionDialog.show()
    }

    /**
     * Shows the toolbar again before the view is torn down, matching the hiding done in
     * onViewCreated.
     */
    override fun onDestroyView() {
        activity.toolbar.visibility = View.VISIBLE
        super.onDestroyView()
    }

    /**
     * Every command key starts with "command", which operatorPressed tests to choose the
     * one-operand path. A new one-operand key needs that prefix, and a binary key must not use it.
     */
    companion object {
        const val COMMAND_SIN = "commandsin"
        const val COMMAND_COS = "commandcos"
        const val COMMAND_TAN = "commandtan"
        const val COMMAND_HALF_TAN = "commandhalftan"
        const val COMMAND_PI = "commandpi"
        const val COMMAND_CUBE = "commandcube"
        const val COMMAND_SQUARE = "commandsquare"
        const val COMMAND_SQUARE_ROOT = "commandsquareroot"
        const val COMMAND_DIVIDE_BY_X = "commanddividebyx"

        // Keys of the take-outs; those the older keypad had keep its keys.
        const val FUNCTION_R45 = "lr45"
        const val FUNCTION_ELBOW_45_LR = "lr45"
        /**
         * These strings must match the when branches in singleSpinnerDim. A key with no branch
         * leaves dataAvailable and valueToEnter from the previous lookup.
         */
        const val FUNCTION_ELBOW_90_3D = "3d90"
        const val FUNCTION_ELBOW_45_3D = "3d45"
        const val FUNCTION_SWFC = "swfc"
        const val FUNCTION_THFC = "thfc"
        const val FUNCTION_SWNP = "swnp"
        const val FUNCTION_SOCKET_WELD_A = "sw90"
        const val FUNCTION_SOCKET_WELD_45_A = "sw45"
        const val FUNCTION_SOCKET_WELD_TEE = "swtee"
        const val FUNCTION_SOCKET_WELD_CROSS = "swcross"
        const val FUNCTION_THREADED_90 = "the90"
        const val FUNCTION_THREADED_45 = "the45"
        const val FUNCTION_THREADED_TEE = "tht"
        const val FUNCTION_THCR = "thcr"
        const val FUNCTION_WNFS = "wnfs"
        const val FUNCTION_WNFA = "wnfa"
        const val FUNCTION_WNFB = "wnfb"
        const val FUNCTION_SWN = "swn"
        const val FUNCTION_LAPJOINT = "ljse"
    }
}
