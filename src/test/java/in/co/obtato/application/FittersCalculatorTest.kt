/*
 * Drives the pipe fitters calculator screen through its own keypad under Robolectric and checks
 * the input and message views after each key sequence. Every test starts from open(), which
 * launches the main activity, moves to the calculator and asserts its class name. keys finds each
 * button by its exact label with a depth-first search of the container and clicks them in order.
 * Keys that open a take-out dialog must be followed at once by pick, because pick acts on
 * whichever dialog was shown last.
 */
package `in`.co.obtato.application

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import `in`.co.obtato.feelcom.mainframe.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FittersCalculatorTest {
    /**
     * Set again by open() before every test, so no calculator state carries from one test to the
     * next.
     */
    private lateinit var main: MainActivity

    @Before
    fun open() {
        main = AppRunner.launch()
        AppRunner.home(main, "Fitters\nCalculator")
        assertEquals("in.co.obtato.piping.calculators.PipeFittersCalculator", AppRunner.screen(main))
    }

    /**
     * Returns the first Button, in depth-first order, whose text equals the label exactly, so
     * labels must match symbols such as "×" and "−" character for character; returns null when
     * nothing matches.
     */
    private fun key(view: View, label: String): Button? {
        if (view is Button && view.text.toString() == label) return view
        // The return inside let leaves key itself, so the search stops at the first match and
        // earlier children win over later ones.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) key(view.getChildAt(i), label)?.let { return it }
        return null
    }

    /**
     * The !! makes a mistyped or absent label fail the test with a NullPointerException instead of
     * skipping that key.
     */
    private fun keys(vararg labels: String) = labels.forEach { key(main.findViewById(R.id.container), it)!!.performClick() }

    private fun display() = main.findViewById<TextView>(R.id.inputView).text.toString()
    private fun message() = main.findViewById<TextView>(R.id.messageView).text.toString()

    // Picks positions in the take-out dialog that the last key opened, the unit, and OK.
    private fun pick(first: Int, second: Int? = null, inch: Boolean = false) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // A dialog has either a single spinner or a first spinner; if it has neither, setSelection
        // on the next line throws.
        val spinner = dialog.findViewById<Spinner>(R.id.singleSpinner) ?: dialog.findViewById(R.id.firstSpinner)
        spinner.setSelection(first)
        second?.let { dialog.findViewById<Spinner>(R.id.secondSpinner).setSelection(it) }
        // The safe call means inch = true has no effect on a dialog without an inch button.
        if (inch) dialog.findViewById<RadioButton>(R.id.inchButton)?.isChecked = true
        // OK is clicked last, so the dialog reads the selections made above it.
        dialog.findViewById<Button>(R.id.okButton).performClick()
    }

    @Test
    fun keypadArithmeticChainsAndKeepsMemory() {
        // Results chain: 3+4 gives 7, then ×2 works on that 7, and the trailing + shows "14+";
        // adding 1.5 then gives 15.5.
        keys("3", "+", "4", "=")
        assertEquals("7", display())
        keys("×", "2", "+")
        assertEquals("14+", display())
        keys("1", ".", "5", "=")
        assertEquals("15.5", display())
        // M+ stores 15.5, and four backspaces remove its four characters, leaving an empty entry
        // that MR then refills.
        keys("M+", "⌫", "⌫", "⌫", "⌫")
        assertEquals("", display())
        keys("MR")
        assertEquals("15.5", display())
        // One backspace leaves "15.", and dividing that by zero ends in the Infinity message
        // rather than a number.
        keys("⌫", "÷", "0", "=")
        assertEquals("Can't handle Infinity.", message())
        keys("CE", "=")
        assertEquals("Nothing to do", message())
        // 100000 × 100000 shows as 10000000000 in full, with no exponent notation.
        keys("AC", "1", "0", "0", "0", "0", "0", "×", "1", "0", "0", "0", "0", "0", "=")
        assertEquals("10000000000", display())
    }

    @Test
    fun unaryKeysActAtOnceOnTheEntry() {
        keys("9", "√")
        assertEquals("3", display())
        // sin reads its entry in degrees here: sin 30 gives 0.5.
        keys("AC", "3", "0", "sin")
        assertEquals("0.5", display())
        keys("AC", "2", "x³")
        assertEquals("8", display())
        keys("AC", "π")
        assertEquals("3.14159265", display())
        // x² squares only the entry being typed, so the sum is 4 + 16 = 20.
        keys("AC", "4", "+", "4", "x²", "=")
        assertEquals("20", display())
        keys("AC", "0", "1/x")
        assertEquals("Divide by Zero..!", message())
        // 2 − 5 = −3, and √ of that shows NaN in the display instead of a message.
        keys("AC", "2", "−", "5", "=", "√")
        assertEquals("NaN", display())
    }

    @Test
    fun inchFractionAndSteelDensityEnterTheirValues() {
        keys("In. Frac")
        pick(7)
        assertEquals("0.5", display())
        keys("+", "2", "=")
        assertEquals("2.5", display())
        // A fraction picked after an operator becomes the second operand: 2 + 0.5 = 2.5.
        keys("AC", "2", "+", "In. Frac")
        pick(7)
        keys("=")
        assertEquals("2.5", display())
        keys("AC", "Density")
        pick(1)
        assertEquals("7930.0", display())
    }

    @Test
    fun takeOutsComeFromTheirTablesInBothUnits() {
        keys("LR90"); pick(9)
        assertEquals("152.0", display())
        keys("LR90"); pick(9, inch = true)
        assertEquals("6.0", display())
        keys("Red.Tee"); pick(7, 1)
        assertEquals("98.0", display())
        keys("SW90"); pick(5)
        assertEquals("22.5", display())
        // 22.5 stays as the first operand while the WNF take-out is picked; 111.5 − 22.5 means the
        // WNF value is 89.
        keys("+", "WNF"); pick(11)
        keys("=")
        assertEquals("111.5", display())
        // A position with no table row gives a toast and leaves the display empty.
        keys("AC", "SWCr"); pick(20)
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast())
        assertEquals("", display())
        // From 42" on, the equal tee's outlet (M) is shorter than its run (C).
        keys("Tee"); pick(29, 0)
        assertEquals("762.0", display())
        keys("AC", "Tee"); pick(29, 1)
        assertEquals("711.0", display())
    }

    @Test
    fun proKeysAreGreyedAndOpenNothingInTheFreeBuild() {
        // Counting dialogs before and after shows that the pro keys open no dialog.
        val dialogs = ShadowDialog.getShownDialogs().size
        keys("3D90")
        assertEquals("3D 90 Deg. Elbow : Please Buy Pro Version to unlock.", ShadowToast.getTextOfLatestToast())
        assertEquals("Pro Version Only.", message())
        keys("THF")
        assertEquals("Threaded Flange : Please Buy Pro Version to unlock.", ShadowToast.getTextOfLatestToast())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(Color.parseColor("#aaaaaa"), main.findViewById<TextView>(R.id.elbow3D90View).currentTextColor)
    }

    @Test
    fun leavingTheScreenShowsTheToolbarAgain() {
        // The calculator hides the toolbar, and going back restores it.
        assertEquals(View.GONE, main.toolbar.visibility)
        AppRunner.back(main)
        assertEquals(View.VISIBLE, main.toolbar.visibility)
    }
}
