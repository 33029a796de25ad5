/*
 * Builds two custom views directly from an empty attribute set instead of inflating them, and
 * checks how they behave. FCInputTextView has to classify its text as empty, malformed or a usable
 * number. FCViewPipeThicknessLayout has to look up a wall thickness from material, size and
 * schedule, and fall back to a manual value in chosen units when the lookup finds nothing.
 */
package `in`.co.obtato.application

import `in`.co.obtato.feelcom.fcviews.FCInputTextView
import `in`.co.obtato.feelcom.fcviews.FCViewPipeThicknessLayout
import `in`.co.obtato.feelcom.mainframe.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = AppRunner.launch()
    }

    /**
     * A new empty AttributeSet is built on every read.
     */
    private val attrs get() = Robolectric.buildAttributeSet().build()

    @Test
    fun inputFieldRejectsZeroAndNonNumbers() {
        val input = FCInputTextView(main, attrs)
        // An empty string fails the non-zero check, and "2.5.1" fails the number check, each with
        // its own error text.
        input.inputString = ""
        assertFalse(input.isNonZeroInput)
        assertEquals("Non Zero Input Required", input.errorString)
        input.inputString = "2.5.1"
        assertFalse(input.isDoubleInput)
        assertEquals("Invalid Input Value", input.errorString)
        input.inputString = "2.5"
        assertTrue(input.isDoubleInput && input.isNonZeroInput)
        assertEquals(2.5, input.inputDouble, 0.0)
    }

    @Test
    fun pipeThicknessLooksUpTheScheduleOrAsksForAManualWall() {
        val thickness = FCViewPipeThicknessLayout(main, attrs)
        // Added to main.container so that the view is attached before its spinners are used.
        main.container.addView(thickness)
        thickness.pipeMaterialType = "Carbon Steel"
        thickness.pipeNPD = "2\" | DN50"
        val schedules = thickness.getSelectSpinner()
        schedules.setSelection((0 until schedules.count).first { schedules.getItemAtPosition(it) == "Sch 40" })
        // Waits until the lookup has filled the wall thickness: for 2" Sch 40 carbon steel it is
        // 3.91 mm.
        AppRunner.settle { thickness.wallThicknessString.isNotEmpty() }
        assertEquals("3.91", thickness.wallThicknessString)
        assertEquals(3.91, thickness.wallThicknessMM, 1e-9)

        thickness.pipeNPD = "3/4\" | DN20"
        schedules.setSelection((0 until schedules.count).first { schedules.getItemAtPosition(it) == "Sch 20" })
        // For 3/4" Sch 20 no thickness is found, so the string stays empty.
        AppRunner.settle { thickness.wallThicknessString.isEmpty() }
        assertEquals("", thickness.wallThicknessString)

        // With the option turned off, a manual value is used: 0.154 inch x 25.4 = 3.9116 mm.
        thickness.setThicknessOption(false)
        thickness.getInputField().setText("0.154")
        val units = thickness.getUnitsSpinner()
        units.setSelection((0 until units.count).first { units.getItemAtPosition(it) == "Inch" })
        AppRunner.settle()
        assertEquals(3.9116, thickness.wallThicknessMM, 1e-9)
    }
}
