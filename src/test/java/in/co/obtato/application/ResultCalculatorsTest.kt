/*
 * Drives each calculator of the piping calculators menu through the launched app under Robolectric
 * and checks the figures it answers with. The @Before step launches MainActivity and opens the
 * menu. Each test then opens one calculator row and sets its inputs through the spinner, text and
 * thickness helpers. It presses calculate and reads one of four outcomes: the visible lines of the
 * latest result dialog, a toast, the current screen name, or the texts captured by
 * TextRecordingCanvas. calculate() clears both the dialog record and the captured texts first, so
 * every reading belongs to the last press.
 */
package `in`.co.obtato.application

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.feelcom.fcviews.FCSectionHeaderCard
import `in`.co.obtato.feelcom.fcviews.FCViewPipeThicknessLayout
import `in`.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar
import `in`.co.obtato.feelcom.mainframe.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// The calculators of the "Piping Calculators" menu that answer in a result dialog or a drawing.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = [TextRecordingCanvas::class])
class ResultCalculatorsTest {
    /**
     * A fresh activity for each test, set in start() before any helper reads it.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = AppRunner.launch()
        AppRunner.home(main, "Piping\nCalculators")
    }

    /**
     * Opens a calculator by its menu title and checks that the screen shown is the expected class
     * in the calculators package, so a wrong row fails here rather than at a missing view.
     */
    private fun open(title: String, screen: String) {
        AppRunner.tapRow(main.findViewById<RecyclerView>(R.id.title_list_view), R.id.titleView, title)
        assertEquals("in.co.obtato.piping.calculators.$screen", AppRunner.screen(main))
    }

    /**
     * Depth-first search that returns the view itself when it has the type, else the first match
     * among its children in child order, or null when nothing matches. The views named by id wrap
     * their spinner or edit text, which is why the helpers search inside them.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    /**
     * Selects the first item whose text equals the label. An absent label throws
     * NoSuchElementException from first, and a view with no spinner inside fails at the non-null
     * assertion.
     */
    private fun pick(id: Int, text: String) {
        val spinner = find(main.findViewById(id), Spinner::class.java)!!
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it).toString() == text })
        AppRunner.settle()
    }

    /**
     * Only sets the text and does not settle, so the following calculate() is what lets the app
     * act on it.
     */
    private fun type(id: Int, text: String) = find(main.findViewById(id), EditText::class.java)!!.setText(text)

    // A standard wall: the schedule picked in the thickness view, looked up for the chosen size.
    private fun wall(id: Int, schedule: String) {
        val thickness = main.findViewById<FCViewPipeThicknessLayout>(id)
        val schedules = thickness.getSelectSpinner()
        // Matches with == on the item itself rather than on its toString, so the thickness
        // spinner's items must equal the schedule label as strings.
        schedules.setSelection((0 until schedules.count).first { schedules.getItemAtPosition(it) == schedule })
        // The condition handed to settle is a non-empty wall thickness string, the value the
        // calculator reads for the chosen schedule and size.
        AppRunner.settle { thickness.wallThicknessString.isNotEmpty() }
    }

    private fun calculate() {
        // Clearing the latest dialog lets result() return an empty list when this press opens no
        // dialog, instead of returning the dialog from an earlier press.
        ShadowDialog.reset()
        // The captured texts are shared by all canvases for the whole test, so they are emptied
        // before each press.
        TextRecordingCanvas.drawnTexts.clear()
        main.findViewById<FCWebNotesCalculateButtonBar>(R.id.notes_calculate_button_bar).calculateButton.performClick()
        // The settle condition is that a dialog has opened; presses that end in a toast, an inline
        // message or an error screen open none.
        AppRunner.settle { ShadowDialog.getLatestDialog() != null }
    }

    // The visible lines of the result dialog, or none when no dialog opened.
    private fun result(): List<String> {
        val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        // The order of these ids fixes the order of the list, and hidden lines are dropped, so
        // takeLast picks the weight or length lines whichever subtitles are visible.
        return listOf(R.id.subtitle1, R.id.subtitle2, R.id.resultLine1, R.id.resultLine2, R.id.resultLine3)
            .map { dialog.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
    }

    /**
     * True when any visible text under the window's decor view equals the text exactly; this reads
     * inline messages that come without a dialog.
     */
    private fun shown(text: String) = AppRunner.visibleTexts(main.window.decorView).contains(text)

    @Test
    fun capWeightWithPrintAndEmailKeptForPro() {
        open("BW Cap Weight", "BWCapWeightCalculator")
        pick(R.id.npd_view, "2\" | DN50")
        wall(R.id.wall_thickness_view, "Sch 40")
        calculate()
        // Pound figures are about 2.2046 times the kilogram figure: 0.233 kg gives 0.513 LBS.
        assertEquals(listOf("Carbon Steel Cap", "Size 2\" | DN50", "Weight in KG = 0.233", "Weight in LBS = 0.513"), result())
        val dialog = ShadowDialog.getLatestDialog()
        // Without Pro, each button answers with a "Pro Feature" toast and relabels itself "Pro",
        // and the check after the loop confirms that neither click started an activity.
        for (button in listOf(R.id.printButton, R.id.emailButton)) {
            dialog.findViewById<Button>(button).performClick()
            assertEquals("Pro Feature", ShadowToast.getTextOfLatestToast())
            assertEquals("Pro", dialog.findViewById<Button>(button).text.toString())
        }
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // Any material but carbon steel weighs 8.0 g/cm³ and takes the stainless walls.
        pick(R.id.material_view, "Stainless Steel")
        // The wall is picked again from the stainless schedules after the material changes.
        wall(R.id.wall_thickness_view, "Sch 40S")
        calculate()
        assertEquals(listOf("Stainless Steel Cap", "Size 2\" | DN50", "Weight in KG = 0.237", "Weight in LBS = 0.523"), result())

        // With no schedule chosen the press opens no dialog, and the thickness view carries the
        // error text instead.
        wall(R.id.wall_thickness_view, "Select Thickness")
        calculate()
        assertEquals(emptyList<String>(), result())
        assertEquals("Enter Wall Thickness", main.findViewById<FCViewPipeThicknessLayout>(R.id.wall_thickness_view).errorString)
    }

    @Test
    fun elbowWeightWholeCutAndOfNoSuchElbow() {
        open("BW Elbow Weight", "BWElbowWeightCalculator")
        pick(R.id.npd_view, "2\" | DN50")
        wall(R.id.wall_thickness_view, "Sch 40")
        calculate()
        assertEquals(listOf("Weight in KG = 0.649", "Weight in LBS = 1.43"), result().takeLast(2))
        type(R.id.elbow_angle_view, "30")
        calculate()
        // A 30 degree cut weighs a third of the whole 90 degree elbow: 0.649 / 3 ≈ 0.216 kg.
        assertEquals(listOf("Weight in KG = 0.216", "Weight in LBS = 0.477"), result().takeLast(2))
        // An empty angle opens no dialog.
        type(R.id.elbow_angle_view, "")
        calculate()
        assertEquals(emptyList<String>(), result())

        // A 3D 90 degree elbow at 1/2" gives an inline message and no dialog.
        pick(R.id.source_elbow_view, "3D 90 Degree Elbow")
        pick(R.id.npd_view, "1/2\" | DN15")
        wall(R.id.wall_thickness_view, "Sch 40")
        calculate()
        assertEquals(emptyList<String>(), result())
        assertTrue(shown("No elbow of this type for this size."))
    }

    @Test
    fun reducerWeightAndItsSizeOrder() {
        open("BW Reducer Weight", "BWReducerWeightCalculator")
        pick(R.id.large_npd_view, "2\" | DN50")
        pick(R.id.small_npd_view, "1\" | DN25")
        wall(R.id.wall_thickness_view, "Sch 40")
        calculate()
        assertEquals(listOf("Weight in KG = 0.343", "Weight in LBS = 0.756"), result().takeLast(2))
        // A small end equal to the large end is rejected with an inline message and no dialog.
        pick(R.id.small_npd_view, "2\" | DN50")
        calculate()
        assertEquals(emptyList<String>(), result())
        assertTrue(shown("Check Reducer Sizes"))
    }

    @Test
    fun teeWeightEqualSeamlessReducingAndMissing() {
        open("BW Tee Weight", "BWTeeWeightCalculator")
        pick(R.id.tee_type_view, "Welded")
        pick(R.id.header_size_view, "2\" | DN50")
        pick(R.id.branch_size_view, "2\" | DN50")
        wall(R.id.header_wall_thickness_view, "Sch 40")
        wall(R.id.branch_wall_thickness_view, "Sch 40")
        calculate()
        assertEquals(listOf("Weight in KG = 0.88", "Weight in LBS = 1.941"), result().takeLast(2))
        pick(R.id.tee_type_view, "Seamless")
        calculate()
        assertEquals(listOf("Weight in KG = 1.2", "Weight in LBS = 2.645"), result().takeLast(2))

        // A reducing tee takes its run and outlet lengths from the fittings database.
        pick(R.id.tee_type_view, "Welded")
        pick(R.id.header_size_view, "4\" | DN100")
        wall(R.id.header_wall_thickness_view, "Sch 40")
        calculate()
        // The line before the weights names the reducing tee as header by branch.
        assertEquals(listOf("4\" | DN100 by 2\" | DN50", "Weight in KG = 3.697", "Weight in LBS = 8.151"), result().takeLast(3))
        pick(R.id.header_size_view, "6\" | DN150")
        wall(R.id.header_wall_thickness_view, "Sch 40")
        calculate()
        // A welded 6" by 2" tee gives a not-found message and no dialog.
        assertEquals(emptyList<String>(), result())
        assertTrue(shown("6\" | DN150 x 2\" | DN50 Tee not found"))
        // With the branch larger than the header, the size check message is shown.
        pick(R.id.branch_size_view, "8\" | DN200")
        calculate()
        assertTrue(shown("Branch size larger than header!"))
    }

    @Test
    fun stubEndWeight() {
        open("Stub End Weight", "LJSEWeightCalculator")
        pick(R.id.npd_view, "2\" | DN50")
        wall(R.id.wall_thickness_view, "Sch 40S")
        calculate()
        assertEquals(listOf("Weight in KG = 0.48", "Weight in LBS = 1.059"), result().takeLast(2))
    }

    @Test
    fun boltLengthFromTheTableOrTheDatabaseErrorScreen() {
        open("Bolt Length", "BoltLengthCalculator")
        pick(R.id.npd_view, "2")
        calculate()
        // 85 mm / 25.4 ≈ 3.346 inches.
        assertEquals(listOf("Bolt Length = 85 mm", "Bolt Length = 3.346\""), result().takeLast(2))
        pick(R.id.options_view, "Through Bolted Component")
        // A 5 mm through-bolted component lengthens the bolt from 85 to 93 mm, and the dialog
        // names the size and rating as "for 2 / 150".
        type(R.id.through_bolted_component_thickness_view, "5")
        calculate()
        assertEquals(listOf("for 2 / 150", "Bolt Length = 93 mm", "Bolt Length = 3.661\""), result().takeLast(3))

        pick(R.id.rating_view, "300")
        pick(R.id.facing_view, "Raised Face - Machine Bolts")
        calculate()
        // This rating and facing pair answers with a toast instead of a dialog.
        assertEquals("Sorry..Data Not Found", ShadowToast.getTextOfLatestToast())
        pick(R.id.rating_view, "400")
        calculate()
        // Rating 400 with the same facing sends the app to the database error screen.
        assertEquals("in.co.obtato.feelcom.database.FCDBErrorFragment", AppRunner.screen(main))
    }

    @Test
    fun elbowCentreOfACutElbowAndItsChecks() {
        open("Elbow Center", "ElbowCenterCalculator")
        pick(R.id.elbow_size_view, "2\" | DN50")
        calculate()
        // With no degree entered, no dialog opens.
        assertEquals(emptyList<String>(), result())
        type(R.id.elbow_degree_view, "30")
        calculate()
        // 20.36 mm equals 76 × tan 15°, half of the 30 degree cut, and 20.36 / 25.4 rounds to 0.8
        // inch.
        assertEquals(listOf("Using 90 Degree LR Elbow", "Elbow Degree: 30.0", "20.36 mm", "0.8 inch"), result())
        // The radius of a 45 degree elbow is its centre-to-end over tan 22.5.
        main.findViewById<RadioButton>(R.id.lr45DElbow).performClick()
        calculate()
        // A 35 mm centre-to-end gives 35 / tan 22.5° ≈ 84.5 mm, and 84.5 × tan 15° ≈ 22.64 mm.
        assertEquals("22.64 mm", result()[2])
        type(R.id.elbow_degree_view, "50")
        calculate()
        // A 50 degree cut on the 45 degree elbow opens no dialog.
        assertEquals(emptyList<String>(), result())

        main.findViewById<RadioButton>(R.id.td90DElbow).performClick()
        pick(R.id.elbow_size_view, "1/2\" | DN15")
        calculate()
        assertEquals(emptyList<String>(), result())
        assertEquals("No 3D elbow of this size.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun elbowCuttingDrawsRadiiAndArcs() {
        open("Elbow Cutting", "ElbowCuttingCalculator")
        pick(R.id.elbow_size_view, "2\" | DN50")
        calculate()
        // Without a degree, no drawing dialog opens.
        assertEquals(null, ShadowDialog.getLatestDialog())
        type(R.id.elbow_degree_view, "30")
        calculate()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("2\" | DN50 | OD: 60.3", dialog.findViewById<TextView>(R.id.spec_view).text.toString())
        // With OD 60.3, the radii are 76 + 30.15 ≈ 106.2, 76.0 and 76 − 30.15 ≈ 45.9. The 30
        // degree arcs are each radius times π/6: 55.6, 39.8 and 24.0.
        assertTrue(TextRecordingCanvas.drawnTexts.containsAll(listOf("106.2", "76.0", "45.9", "55.6", "39.8", "24.0")))
    }

    @Test
    fun hydrotestVolume() {
        open("Hydrotest Water Volume", "HydrotestVolumeCalculator")
        pick(R.id.npd_view, "10\" | DN250")
        calculate()
        // With the default length of 1 metre, 50.67 litres is 0.0507 cubic metres.
        assertEquals(listOf("NPD: 10.0 Inch", "Pipe Length: 1 Meters", "50.67 Liters", "13.3858 Gallons", "0.0507 Cubic Meters"), result())
        type(R.id.pipeline_length_view, "0")
        calculate()
        // A zero length opens no dialog.
        assertEquals(emptyList<String>(), result())
    }

    @Test
    fun pipeSpacingWithItsSettingsSavedAndReadBack() {
        open("Pipe Spacing", "PipeSpacingCalculator")
        pick(R.id.pipe1_npd_view, "2\"")
        pick(R.id.pipe2_npd_view, "4\"")
        pick(R.id.pipe2_rating_view, "300#")
        calculate()
        assertEquals(listOf("Scenario : Larger OD Flange", "Clear Spacing: 25 MM", "Pipe Center to Center", "183mm", "7.185\""), result())

        // The settings screen is opened from the settings header card's button.
        main.findViewById<FCSectionHeaderCard>(R.id.settings_header_card).button.performClick()
        AppRunner.settle()
        assertEquals("in.co.obtato.piping.calculators.PipeSpacingSettings", AppRunner.screen(main))
        assertTrue(main.findViewById<RadioButton>(R.id.lfRadioButton).isChecked)
        // An empty clear gap keeps the settings screen open after saving.
        type(R.id.clear_gap_view, "")
        main.findViewById<Button>(R.id.save_settings_button).performClick()
        AppRunner.settle()
        assertEquals("in.co.obtato.piping.calculators.PipeSpacingSettings", AppRunner.screen(main))
        type(R.id.clear_gap_view, "50")
        main.findViewById<RadioButton>(R.id.nfRadioButton).performClick()
        main.findViewById<Button>(R.id.save_settings_button).performClick()
        AppRunner.settle()
        // A valid save returns to the calculator, which then shows the new gap.
        assertEquals("in.co.obtato.piping.calculators.PipeSpacingCalculator", AppRunner.screen(main))
        assertTrue(shown("Clear Gap : 50 MM"))
        // The sizes are picked again after returning from settings.
        pick(R.id.pipe1_npd_view, "2\"")
        pick(R.id.pipe2_npd_view, "4\"")
        calculate()
        // With the 50 mm gap and nfRadioButton chosen, the centre distance becomes 137 mm.
        assertEquals(listOf("137mm", "5.394\""), result().takeLast(2))
    }

    @Test
    fun supportSpanAndWeightInTheirColumns() {
        open("Support Span Chart", "PipeSupportSpanChart")
        pick(R.id.npd_view, "2")
        pick(R.id.insulation_view, "No")
        main.findViewById<Button>(R.id.support_span_button).performClick()
        // The settle condition is that the span text has been filled in.
        AppRunner.settle { main.findViewById<TextView>(R.id.span_meters_textview).text.isNotEmpty() }
        val figures = listOf(R.id.span_meters_textview, R.id.span_feet_textview, R.id.weight_kg_textview, R.id.weight_pound_textview)
            .map { main.findViewById<TextView>(it).text.toString() }
        // 7.60 kg/m × 0.672 ≈ 5.11 lb/ft.
        assertEquals(listOf("3.0 M", "10 Ft", "7.60 Kg/M", "5.11 Lb/Ft"), figures)
        pick(R.id.insulation_view, "Yes")
        main.findViewById<Button>(R.id.support_span_button).performClick()
        AppRunner.settle { main.findViewById<TextView>(R.id.span_meters_textview).text.isNotEmpty() }
        // With insulation chosen, this size shows "NA" instead of a span.
        assertEquals("NA", main.findViewById<TextView>(R.id.span_meters_textview).text.toString())
    }

    @Test
    fun rollingOffsetDrawsTravelAndRun() {
        open("Rolling Offset", "RollingOffsetCalculator")
        type(R.id.vertical_offset_view, "30")
        type(R.id.horizontal_offset_view, "40")
        type(R.id.fitting_angle_view, "90")
        calculate()
        // At a 90 degree fitting angle, the vertical offset is not among the drawn texts.
        assertFalse(TextRecordingCanvas.drawnTexts.contains("(30)"))
        type(R.id.fitting_angle_view, "45")
        calculate()
        // √(30² + 40²) = 50, and 50 / sin 45° ≈ 71. The failure message lists every drawn text.
        assertTrue(TextRecordingCanvas.drawnTexts.toString(), TextRecordingCanvas.drawnTexts.containsAll(listOf("(50)", "(71)", "(30)", "(40)")))
    }
}

// Keeps the texts drawn on any canvas, so a test can read the figures a calculator draws on its picture.
@Implements(Canvas::class)
class TextRecordingCanvas : ShadowLegacyCanvas() {
    /**
     * Takes effect only because the test class runs in legacy graphics mode and lists this shadow
     * in its config. It records the text, then draws through the legacy shadow as usual.
     */
    @Implementation
    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        drawnTexts.add(text)
        super.drawText(text, x, y, paint)
    }

    companion object {
        /**
         * One list for every canvas in the test; only calculate() empties it, so readings taken
         * without that helper also see earlier texts.
         */
        val drawnTexts = mutableListOf<String>()
    }
}
