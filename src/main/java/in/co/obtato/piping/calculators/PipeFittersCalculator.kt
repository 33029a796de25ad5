package `in`.co.obtato.piping.calculators

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorPipeFittersLayoutBinding
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.html.VisitDeepLinkWebPageClicker
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.tools.feedback.CommentButtonClicker
import `in`.co.obtato.feelcom.tools.share.ShareButtonClicker
import `in`.co.obtato.piping.database.PipingData

/**
 * A calculator fragment with a keypad and fitting-dimension lookups. The layout is inflated
 * through the constructor argument and bound in onViewCreated.
 */
class PipeFittersCalculator : Fragment(R.layout.calculator_pipe_fitters_layout) {

    /**
     * This field shadows Fragment's own activity property, so inside this class "activity" always
     * means this MainActivity reference; getActivity() has to be called by name to reach the
     * framework value.
     */
    private lateinit var activity: MainActivity

    private lateinit var binding: CalculatorPipeFittersLayoutBinding

    /**
     * lateinit: reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException. Listeners are attached earlier in onViewCreated, but
     * clicks run on the main thread only after that method returns, so they always see it set.
     */
    private lateinit var currentNumberString: String

    private var operatorIsSet = false
    private var firstInputIsSet = false
    private var secondInputIsSet = false
    private var dataAvailable = false

    private var doubleResult = 0.0
    private var intResult = 0
    private var memory = 0.0
    private var oldLength = 0
    private var parsedNumber = 0.0
    private var valueToEnter = 0.0

    private var firstSpinnerPosition = 0
    private var secondSpinnerPosition = 0
    private var thirdSpinnerPosition = 0

    private var number1: Double? = 0.0
    private var number2: Double? = 0.0
    private var decimalPlaces = 8
    private var pendingOperation = ""

    private lateinit var vibrator: Vibrator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorPipeFittersLayoutBinding.bind(view)
        // The cast throws ClassCastException unless the host is MainActivity, so this fragment may
        // only be placed in that activity.
        activity = (getActivity() as MainActivity)

        // The toolbar and banner are hidden to give the keypad the whole screen. Nothing in this
        // fragment makes them visible again.
        activity.toolbar.visibility = View.GONE
        activity.bannerAdContainer.visibility = View.GONE
        // onViewCreated runs while the fragment is attached, so context is present here; a null
        // context would make the cast to Vibrator throw.
        vibrator =  context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // canonicalName is null only for local or anonymous classes; this is a named top-level
        // class, so the !! holds.
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.currentMenu = "Fitters Calculator"
        FCMainData.currentTitle = "Pipe Fitters Calculator"
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentTitle = "Fitters Calculator"

        // createFromAsset throws if the font file is absent from the app's assets under fonts/. It
        // is loaded again on each view creation.
        val dosFont = Typeface.createFromAsset(activity.assets, "fonts/dos_font.ttf")
        binding.messageView.typeface = dosFont
        binding.inputView.typeface = dosFont

        binding.shareView.apply { setOnClickListener(ShareButtonClicker(activity)) }
        binding.commentView.apply { setOnClickListener(CommentButtonClicker(activity)) }
        binding.notesView.apply { setOnClickListener(VisitDeepLinkWebPageClicker(activity)) }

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

        // All ten digit keys share NumberButtonClicker, which reads the digit from the key's own
        // label instead of taking it as a parameter.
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

        // The display and its backing string start empty together. The handlers treat an empty
        // string as "no digits entered yet".
        binding.inputView.text = ""
        currentNumberString = ""

        // Grey out the buttons that are reserved for the pro version
        if (!FreePaid.proVersion) {
            // Only the text colour changes here; the click listeners attached above stay in place
            // on these keys.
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

    private inner class NumberButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            // Right after an operator, a digit press starts a fresh entry and calls result(). The
            // pressed digit itself is not appended on this press.
            if(operatorIsSet){
                currentNumberString = ""
                operatorIsSet = false
                result()
                return
            }
            // Digits are appended only while the entry is shorter than 12 characters. With
            // "123456789012" shown, further digit presses are ignored.
            if (currentNumberString.length < 12 || currentNumberString.isBlank()) {
                // The digit comes from the key's label, so every numeric key must show only its
                // digit; any other label text would be appended as well.
                currentNumberString += (v as TextView).text.toString()
                updateInputView()
            }
        }
    }

    private inner class ACButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            resetAllData()
        }
    }

    private inner class BackSpaceButtonClicker : View.OnClickListener {
        override fun onClick( v:View?) {
            clickVibrate()
            // Backspace right after an operator clears the entry and runs the equals step. The
            // digit and dot handlers clear operatorIsSet; this path leaves it as it is.
            if(operatorIsSet){
                currentNumberString = ""
                equalToButtonClicked()
                return
            }
            // This guard keeps an empty entry away from substring(0, -1), which would throw
            // StringIndexOutOfBoundsException. Each press removes exactly one trailing character:
            // "12.5" becomes "12.".
            if (currentNumberString.isNotBlank()) {
                currentNumberString = currentNumberString.substring(
                    0,
                    currentNumberString.length - 1
                )
                updateInputView()
            }
        }
    }

    private inner class CEButtonClicker : View.OnClickListener {
        override fun onClick( v:View?) {
            clickVibrate()
            // The entry and the operator flag are cleared here before resetAllData(), the same
            // call the AC key makes.
            currentNumberString = ""
            operatorIsSet = false
            resetAllData()
        }
    }

    private inner class DotButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            // Same handling as digit keys: right after an operator, a dot press starts a new entry
            // and is not itself appended.
            if(operatorIsSet){
                currentNumberString = ""
                operatorIsSet = false
                result()
                return
            }
            // Only one decimal point is allowed per entry, so a dot pressed on "1.5" is dropped.
            // The dot text is taken from the key's label.
            if (!currentNumberString.contains(".")) {
                currentNumberString += (v as TextView).text.toString()
                updateInputView()
            }
        }
    }

    inner class DivideButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed( "%", "divide" )
        }
    }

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

    inner class RaisedToButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed( "^", "raisedto" )
        }
    }

    private inner class EqualToButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            equalToButtonClicked()
        }
    }

    private inner class MemoryAddClicker : View.OnClickListener {
        override fun onClick( v:View?) {
            clickVibrate()
            // With an empty entry, memory keeps its previous value rather than being set to zero.
            if (currentNumberString.isNotBlank()) {
                // The message shows the text as typed while memory holds the parsed value.
                // Entering "007" shows "Memory:007", stores 7.0, and recalls as "7.0".
                binding.messageView.text = "Memory:" + currentNumberString
                memory = currentNumberString.toDouble()
            }
        }
    }

    private inner class MemoryRecallClicker : View.OnClickListener {
        override fun onClick( v:View?) {
            clickVibrate()
            // Recall replaces the whole entry rather than appending to it, and it skips the
            // 12-character cap that digit entry enforces.
            binding.messageView.text = "Memory"
            // Double.toString always includes a dot or an exponent: 7.0 recalls as "7.0", and
            // 1234567890.5 recalls as "1.2345678905E9" (14 characters). Afterwards the dot key
            // does nothing, and digits are refused once the entry reaches 12 characters.
            currentNumberString = memory.toString()
            updateInputView()
        }
    }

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

    private inner class InchFractionsButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            // pendingOperation is assigned before imperialConversionActivity() runs, so that call
            // sees the inch-fraction command and not whatever was pending before. This key does
            // not go through operatorPressed.
            currentNumberString = ""
            pendingOperation = COMMAND_INCH_FRACTIONS_ROUNDOFF
            imperialConversionActivity()
        }
    }

    private inner class PiButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("pi", COMMAND_PI)
            // The constant and single-operand keys (pi, cube, square, root, 1/n) refresh the input
            // screen straight after operatorPressed. The arithmetic and trig keys make no such
            // call.
            updateInputScreen()
        }
    }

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

    private inner class OneByXButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
            operatorPressed("1 / n", COMMAND_DIVIDE_BY_X)
            updateInputScreen()
        }
    }
    /**
     * The caption's factor 0.4142 equals tan(22.5°), half of the 45° turn; the same value is √2 −
     * 1.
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
     * Density passes empty standard and heading strings, unlike the fitting keys.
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
     * BWLRElbowNPDList also feeds the LR 45, travel RO45 and lap-joint stub-end keys, so changing
     * it changes the choices offered by all four.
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

    private inner class ElbowLR45ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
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

    private inner class Elbow3D90ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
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

    private inner class Elbow3D45ButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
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

    /**
     * The threaded elbow, tee and cross keys share swTeeCrossNPDList with the socket-weld tee.
     * Editing that list changes every one of them.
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

    private inner class THFCButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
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
     * All three flange keys share flangeNPDList and differ only in their captions and function
     * keys.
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

    private inner class WNFBButtonClicker : View.OnClickListener {
        override fun onClick( v:View) {
            clickVibrate()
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

    /**
     * The swage nipple and threaded nipple keys both read swNippleNPDList.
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

    private inner class LJSE_LengthButtonClicker : View.OnClickListener {
        override fun onClick( v:View?) {
            clickVibrate()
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
     * The tee keys use doubleSpinnerDim: the first list gives the NPD and teeParts gives a second
     * choice. Straight and reducing tees differ only in the NPD list and the key passed.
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
}
