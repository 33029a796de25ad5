/*
 * Drives the piping calculators that end on an HTML result page through the real activity under
 * Robolectric, from the calculators menu row to the figures printed on that page. Each test opens
 * a calculator and fills its form views by finding the first Spinner or EditText inside each one.
 * It then presses the calculate button and reads the HTML last loaded into the result WebView. A
 * rejected input is checked by the screen staying on the calculator class, together with an error
 * string or a toast. back() returns to the form with its inputs kept, so later runs in one test
 * change only some fields.
 */
package `in`.co.obtato.application

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.feelcom.fcviews.FCInputTextView
import `in`.co.obtato.feelcom.fcviews.FCInputUnitsBarHorizontal
import `in`.co.obtato.feelcom.fcviews.FCViewPipeThicknessLayout
import `in`.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar
import `in`.co.obtato.feelcom.mainframe.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The calculators with an HTML result page, from the menu rows to the figures on the page. */
@RunWith(RobolectricTestRunner::class)
class CalculatorsTest {
    /**
     * Created fresh by start() before each test, so no form state carries from one test to the
     * next.
     */
    private lateinit var main: MainActivity
    /**
     * The class AppRunner.screen reports once a calculation succeeds; each calculator screen is
     * compared by the calculators prefix plus its class name.
     */
    private val resultPage = "in.co.obtato.feelcom.html.FCWebViewStringPrintEmail"
    private val calculators = "in.co.obtato.piping.calculators."

    @Before
    fun start() {
        main = AppRunner.launch()
    }

    private fun open(title: String) {
        // The home tile label contains a line break, matching the tile text; the row with exactly
        // this title is then tapped in the calculators list.
        AppRunner.home(main, "Piping\nCalculators")
        AppRunner.tapRow(main.findViewById<RecyclerView>(R.id.title_list_view), R.id.titleView, title)
    }

    /**
     * Depth-first search that returns the view itself when it already has the type, else the first
     * match among its children in child order, or null when nothing in the tree matches.
     */
    private fun <T : View> first(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { first(group.getChildAt(it), type) } }

    // Chooses the item shown as text in the (first) spinner of a form view.
    private fun pick(id: Int, text: String, spinner: Spinner = first(main.findViewById<View>(id), Spinner::class.java)!!) {
        // Selects by each item's toString text, and first throws if no item matches, so labels
        // such as "6\" | DN150" must be exact. The default spinner is worked out only when the
        // caller leaves it out, so calls that pass their own spinner give 0 as an id that is never
        // read.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it).toString() == text })
        // Settled after each pick so that fields filled from the selection, such as the wall or
        // the conductivity, are in place before they are read.
        AppRunner.settle()
    }

    /**
     * Fills the first EditText inside the form view without settling; the value is read only when
     * calculate runs.
     */
    private fun type(id: Int, text: String) = first(main.findViewById<View>(id), EditText::class.java)!!.setText(text)

    // Every text on screen, shown or still animating in (a snackbar).
    private fun allTexts(view: View): List<String> = (if (view is android.widget.TextView) listOf(view.text.toString()) else listOf()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allTexts(group.getChildAt(it)) } } ?: listOf())

    // A standard wall from the schedule list, filled in by the table lookup.
    private fun schedule(id: Int, text: String): String {
        // The wall layout carries its own schedule spinner, which is handed to pick directly
        // instead of being searched for.
        val wall = main.findViewById<FCViewPipeThicknessLayout>(id)
        pick(0, text, wall.getSelectSpinner())
        // The condition given to settle is a non-empty wall string, so the value returned is the
        // one the table lookup filled in.
        AppRunner.settle { wall.wallThicknessString.isNotEmpty() }
        return wall.wallThicknessString
    }

    private fun calculate() {
        // The calculate button sits in the notes bar; this click alone runs the input checks and,
        // on success, moves to the result page.
        main.findViewById<FCWebNotesCalculateButtonBar>(R.id.notes_calculate_button_bar).calculateButton.performClick()
        AppRunner.settle()
    }

    private fun back() = AppRunner.back(main)

    /**
     * The HTML last passed to the result WebView's loadDataWithBaseURL, as recorded by its
     * Robolectric shadow; it is read again on every call, so it follows the latest calculation.
     */
    private fun page() = shadowOf(main.findViewById<WebView>(R.id.infowebview)).lastLoadDataWithBaseURL.data

    // The value in the result table's row with this label.
    private fun row(label: String) = Regex(Regex.escape(label) + "</td><td>([^<]*)").find(page())!!.groupValues[1]

    private fun pipe(moc: Int, npd: Int, material: String, size: String, construction: Int) {
        // Material first, then size, then construction; every call sets Seamless, so a test that
        // needs another construction picks it afterwards.
        pick(moc, material)
        pick(npd, size)
        pick(construction, "Seamless")
    }

    /**
     * Sets design pressure and temperature with their units, plus the same allowances each time:
     * 1.5 MM in ca_view and 12.5 in mt_view.
     */
    private fun pipeThicknessInputs(dp: String, dpUnit: String, dt: String, dtUnit: String) {
        type(R.id.dp_view, dp); pick(R.id.dp_view, dpUnit)
        type(R.id.dt_view, dt); pick(R.id.dt_view, dtUnit)
        type(R.id.ca_view, "1.5"); pick(R.id.ca_view, "MM")
        type(R.id.mt_view, "12.5")
    }

    @Test
    fun allowablePressureFromTheStandardWallOfTheChosenSchedule() {
        open("Allowable Pressure")
        assertEquals(calculators + "AllowablePressureCalculator", AppRunner.screen(main))
        pipe(R.id.moc_view, R.id.npd_view, "ASTM A106 Grade B", "6\" | DN150", R.id.construction_view)
        // The STD wall of a 6" A106 Grade B pipe comes back from the lookup as 7.11.
        assertEquals("7.11", schedule(R.id.wall_thickness_view, "STD"))
        type(R.id.ca_view, "1.5"); pick(R.id.ca_view, "MM")
        type(R.id.ma_view, "0"); pick(R.id.ma_view, "MM")
        type(R.id.mt_view, "12.5")
        // An empty temperature with its unit chosen exercises the empty-field branch before the
        // valid run.
        type(R.id.dt_view, ""); pick(R.id.dt_view, "Deg.C")
        calculate()
        // The rejection appears as the temperature bar's error string with no change of screen.
        assertEquals("Temperature Field Empty", main.findViewById<FCInputUnitsBarHorizontal>(R.id.dt_view).errorString)
        assertEquals(calculators + "AllowablePressureCalculator", AppRunner.screen(main))

        type(R.id.dt_view, "100")
        calculate()
        assertEquals(resultPage, AppRunner.screen(main))
        // 100 Deg.C is converted before the stress lookup: 100 × 9/5 + 32 = 212.0 Deg F.
        assertEquals("212.0", row("Design temperature (Deg. F)"))
        assertEquals("20.0", row("Allowable stress from table A-1 (Ksi)"))
        // The thickness used is the wall less mill tolerance and corrosion allowance: 7.11 × (1 −
        // 0.125) − 1.5 = 4.72. Bar is ten times the MPa figure, taken from the unrounded value, so
        // 7.91 MPa shows as 79.09 Bar.
        listOf("Design pressure thickness calculated = 4.72", "Allowable Pressure (Mpa)= 7.91", "Allowable Pressure (Kg.Sq.CM)= 80.65",
            "Allowable Pressure (PSI)= 1147.07", "Allowable Pressure (Bar)= 79.09").forEach { assertTrue(it, page().contains(it)) }
    }

    @Test
    fun aScheduleWithNoStandardWallAsksForAManualOne() {
        open("Allowable Pressure")
        pipe(R.id.moc_view, R.id.npd_view, "ASTM A312 TP 304", "6\" | DN150", R.id.construction_view)
        // For A312 TP 304 the 6" Sch 10S wall is filled as 3.40.
        assertEquals("3.40", schedule(R.id.wall_thickness_view, "Sch 10S"))
        pick(R.id.moc_view, "ASTM A106 Grade B")
        // With A106 selected, Sch 20 yields no standard wall, so the spinner is picked and settled
        // directly rather than through schedule(), whose settle condition needs a non-empty wall.
        pick(0, "Sch 20", main.findViewById<FCViewPipeThicknessLayout>(R.id.wall_thickness_view).getSelectSpinner())
        AppRunner.settle()
        // The 3.40 from the previous material is cleared, not kept.
        assertEquals("", main.findViewById<FCViewPipeThicknessLayout>(R.id.wall_thickness_view).wallThicknessString)
        // Searched over the whole window's decor view, which also holds the snackbar carrying this
        // prompt.
        assertTrue(allTexts(main.window.decorView).contains("Standard Thickness Not Found. Enter Manually."))
    }

    // Weld joint factor, Y band and allowable stress follow the temperature in deg F; E follows the
    // construction.
    @Test
    fun temperatureBandsSetWeldFactorCoefficientAndStress() {
        open("Allowable Pressure")
        pipe(R.id.moc_view, R.id.npd_view, "ASTM A106 Grade B", "6\" | DN150", R.id.construction_view)
        // ERW replaces the Seamless set by pipe(), and the page then reports E as 0.85.
        pick(R.id.construction_view, "ERW")
        schedule(R.id.wall_thickness_view, "STD")
        type(R.id.ca_view, "1.5"); type(R.id.ma_view, "0"); type(R.id.mt_view, "12.5")
        // The temperature is entered directly in Deg.F, so 1000 reaches the band lookups
        // unchanged.
        type(R.id.dt_view, "1000"); pick(R.id.dt_view, "Deg.F")
        calculate()
        assertEquals("0.95", row("W : Weld joint strength reduction factor per para.302.3.5(e)"))
        assertEquals(0.7, row("Y : Coefficient from table 304.1.1").toDouble(), 1e-9)
        assertEquals("0.85", row("E : Quality factor from table A-1A or A-1B"))
        assertEquals("2.5", row("Allowable stress from table A-1 (Ksi)"))
        assertTrue(page().contains("Allowable Pressure (Bar)= 8.16"))

        // back() keeps the typed temperature, as the inputString check below shows.
        back()
        assertEquals(calculators + "AllowablePressureCalculator", AppRunner.screen(main))
        assertEquals("1000", main.findViewById<FCInputUnitsBarHorizontal>(R.id.dt_view).inputString)
        // The STD wall is picked again before the next calculation.
        schedule(R.id.wall_thickness_view, "STD")
        type(R.id.dt_view, "1200")
        calculate()
        // 1200 Deg.F is outside the A106 range: only a toast appears and the calculator stays
        // open.
        assertEquals("Invalid Design Temperature", ShadowToast.getTextOfLatestToast())
        assertEquals(calculators + "AllowablePressureCalculator", AppRunner.screen(main))
        // Austenitic stresses go on to 1500 Deg.F.
        pick(R.id.moc_view, "ASTM A312 TP 304")
        // After the material changes, the schedule is taken from that material's list, Sch 10S
        // here.
        schedule(R.id.wall_thickness_view, "Sch 10S")
        calculate()
        assertEquals("6.0", row("Allowable stress from table A-1 (Ksi)"))
    }

    @Test
    fun drawerPipeThicknessGivesTheWallAndSchedule() {
        // Opened from the drawer instead of the calculators list, landing on the same
        // PipeThicknessCalculator class.
        AppRunner.drawer(main, "Pipe Thickness")
        assertEquals(calculators + "PipeThicknessCalculator", AppRunner.screen(main))
        pipe(R.id.moc_view, R.id.npd_view, "ASTM A106 Grade B", "6\" | DN150", R.id.construction_view)
        pipeThicknessInputs("", "bar", "200", "Deg.C")
        // depth_view is set to 0 MM.
        type(R.id.depth_view, "0"); pick(R.id.depth_view, "MM")
        calculate()
        // An empty pressure is rejected with an error on the pressure bar.
        assertEquals("Pressure Field Empty", main.findViewById<FCInputUnitsBarHorizontal>(R.id.dp_view).errorString)
        type(R.id.dp_view, "50")
        calculate()
        assertEquals(resultPage, AppRunner.screen(main))
        assertTrue(page().contains("<tr><td colspan='2'>Pipe material of construction : ASTM A106 Grade B</td></tr>"))
        // Allowances are added and then divided by the mill tolerance: (3.01 + 1.5) / (1 − 0.125)
        // = 5.15 mm, which the 7.11 STD wall holds, so STD is suggested.
        listOf("Design thickness calculated = 3.01 mm", "Thickness with allowances = 5.15 mm",
            "Suggested pipe thickness schedule = STD").forEach { assertTrue(it, page().contains(it)) }
    }

    // Pressure and temperature units are brought to MPa and deg F; the schedule is the first wall
    // of the material's columns that holds the required thickness.
    @Test
    fun unitsConvertAndTheScheduleFollowsTheMaterial() {
        // The same calculator, reached from the Process Pipe Thickness row; depth is set once
        // because back() keeps the inputs.
        open("Process Pipe Thickness")
        pipe(R.id.moc_view, R.id.npd_view, "ASTM A106 Grade B", "6\" | DN150", R.id.construction_view)
        type(R.id.depth_view, "0"); pick(R.id.depth_view, "MM")
        // 392 Deg.F equals 200 Deg.C and 5 MPa equals 50 bar, so the result matches the drawer
        // test's 5.15 mm.
        pipeThicknessInputs("5", "MPa", "392", "Deg.F")
        calculate()
        assertEquals("5.0", row("Design pressure (Mpa)"))
        assertTrue(page().contains("Thickness with allowances = 5.15 mm"))

        back()
        // 1000 PSI × 0.00689 ≈ 6.89 MPa; the 6.43 mm this needs still fits inside the 7.11 STD
        // wall.
        pipeThicknessInputs("1000", "PSI", "200", "Deg.C")
        calculate()
        assertEquals("6.89", row("Design pressure (Mpa)"))
        assertTrue(page().contains("Thickness with allowances = 6.43 mm"))
        assertTrue(page().contains("schedule = STD"))

        back()
        pick(R.id.moc_view, "ASTM A312 TP 304")
        // For A312 TP 304 the 5.39 mm needed is more than the 3.40 of 10S, so 40S is the first
        // wall that holds it.
        pipeThicknessInputs("5", "MPa", "200", "Deg.C")
        calculate()
        assertTrue(page().contains("Thickness with allowances = 5.39 mm"))
        assertTrue(page().contains("schedule = 40S"))

        back()
        pick(R.id.moc_view, "ASTM A106 Grade B")
        // At 500 bar none of the material's walls holds the thickness, so the page shows the
        // fallback text in place of a schedule.
        pipeThicknessInputs("500", "bar", "200", "Deg.C")
        calculate()
        assertTrue(page().contains("schedule = Unable to Suggest Size. Please refer Relevant Pipe Standard"))
    }

    @Test
    fun bendWallThicknessAtCentreIntradosAndExtrados() {
        open("Bend Wall Thickness")
        assertEquals(calculators + "BendWallThicknessCalculator", AppRunner.screen(main))
        pipe(R.id.moc_view, R.id.npd_view, "ASTM A106 Grade B", "6\" | DN150", R.id.construction_view)
        // For a 6" pipe, 3D fills the radius as 3 × 152.4 = 457.2 mm, checked below.
        pick(0, "3D", main.findViewById(R.id.standard_bend_spinner))
        pick(0, "MM", main.findViewById(R.id.radius_unit_spinner))
        assertEquals("457.2", main.findViewById<EditText>(R.id.radius_edit_text).text.toString())
        pipeThicknessInputs("50", "bar", "200", "Deg.C")
        type(R.id.ma_view, "0"); pick(R.id.ma_view, "MM")
        // A zero radius is rejected with a toast while the calculator stays open.
        main.findViewById<EditText>(R.id.radius_edit_text).setText("0.0")
        calculate()
        assertEquals("Please enter bend radius.", ShadowToast.getTextOfLatestToast())
        assertEquals(calculators + "BendWallThicknessCalculator", AppRunner.screen(main))

        main.findViewById<EditText>(R.id.radius_edit_text).setText("457.2")
        calculate()
        assertEquals(resultPage, AppRunner.screen(main))
        assertEquals("1.11", row("Value I at Intrados"))
        assertEquals("0.92", row("Value I at Extrados"))
        // The allowance figures follow the straight-pipe rule, for example (2.78 + 1.5) / 0.875 =
        // 4.89.
        listOf("at center side wall = 3.01", "at Intrados = 3.34", "at Extrados = 2.78", "with allowances at center side wall = 5.15",
            "with allowances at Intrados = 5.54", "with allowances at Extrados = 4.89").forEach { assertTrue(it, page().contains(it)) }
    }

    /**
     * A 6" header and a 2" branch, both A106 Grade B and Seamless, with the same allowances, 50
     * bar, 200 Deg.C and 90°; trial and available go into the two rpad fields in MM.
     */
    private fun branchInputs(trial: String, available: String) {
        pipe(R.id.header_moc_view, R.id.header_npd_view, "ASTM A106 Grade B", "6\" | DN150", R.id.header_construction_view)
        pipe(R.id.branch_moc_view, R.id.branch_npd_view, "ASTM A106 Grade B", "2\" | DN50", R.id.branch_construction_view)
        for (id in listOf(R.id.header_ca_view, R.id.branch_ca_view)) { type(id, "1.5"); pick(id, "MM") }
        type(R.id.header_mt_view, "12.5"); type(R.id.branch_mt_view, "12.5")
        type(R.id.dp_view, "50"); pick(R.id.dp_view, "bar")
        type(R.id.dt_view, "200"); pick(R.id.dt_view, "Deg.C")
        type(R.id.angle_view, "90")
        type(R.id.min_rpad_thickness_view, trial); pick(R.id.min_rpad_thickness_view, "MM")
        type(R.id.available_rpad_thickness_view, available); pick(R.id.available_rpad_thickness_view, "MM")
    }

    @Test
    fun branchReinforcementComparesTheAreasAndAdvises() {
        open("Branch Reinforcement")
        assertEquals(calculators + "BranchReinforcementCalculator", AppRunner.screen(main))
        // Before any wall is chosen for either pipe, calculate does not leave the calculator.
        branchInputs("0", "0")
        calculate()
        assertEquals(calculators + "BranchReinforcementCalculator", AppRunner.screen(main))

        // Header and branch walls come from their own layouts: 7.11 for 6" STD and 3.91 for 2"
        // STD.
        assertEquals("7.11", schedule(R.id.header_wall_thickness_view, "STD"))
        assertEquals("3.91", schedule(R.id.branch_wall_thickness_view, "STD"))
        type(R.id.angle_view, "95")
        calculate()
        // An angle above 90 is rejected with an error on the angle view.
        assertEquals("Branch angle shall be less than or equal to 90Deg.", main.findViewById<FCInputTextView>(R.id.angle_view).errorString)

        type(R.id.angle_view, "90")
        calculate()
        assertEquals(resultPage, AppRunner.screen(main))
        // With no pad, the 115.77 sq.mm available is below the 169.98 required, so the page asks
        // for a trial thickness.
        assertEquals("169.98", row("A1 : Required Reinforcement Area (sq.mm)"))
        assertEquals("115.77", row("A2+A3+A4 : Area available for reinforcement (sq.mm)"))
        assertEquals("11.01", row("A4 : Area resulting reinforcement and welds (sq+mm)"))
        assertTrue(page().contains("Reinforcement is required. Please enter tentative value in Trial Thickness Box and recheck."))

        // A pad thicker than L4 leaves the branch weld out of A4; the page shows the A4 that is summed.
        back()
        // After back() the whole set is entered again with a 12 mm pad, and both walls are picked
        // again.
        branchInputs("12", "12")
        schedule(R.id.header_wall_thickness_view, "STD")
        schedule(R.id.branch_wall_thickness_view, "STD")
        calculate()
        // 808.2 sq.mm now exceeds the 169.98 required, and the page reports the pad as sufficient
        // along with its ring width.
        assertEquals("808.2", row("A2+A3+A4 : Area available for reinforcement (sq.mm)"))
        assertEquals("691.64", row("A4 : Area resulting reinforcement and welds (sq+mm)"))
        assertTrue(page().contains("Reinforcement thickness is sufficient. Specified Reinforcement Ring Width is 50.0 mm for Thickness 12.0 mm."))
    }

    @Test
    fun insulationThicknessVolumeAndChartInEitherTemperatureUnit() {
        open("Insulation Thickness")
        assertEquals(calculators + "InsulationThicknessCalculator", AppRunner.screen(main))
        pick(R.id.npd_view, "4\" | DN100")
        pick(R.id.itc_view, "Mineral Wool")
        // Choosing Mineral Wool fills the conductivity field with 0.040.
        assertEquals("0.040", first(main.findViewById<View>(R.id.itc_view), EditText::class.java)!!.text.toString())
        type(R.id.fot_view, "150"); pick(R.id.fot_view, "Deg.C")
        type(R.id.iwt_view, "50"); pick(R.id.iwt_view, "Deg.C")
        // A zero heat loss keeps the calculator open.
        type(R.id.hloss_view, "0")
        calculate()
        assertEquals(calculators + "InsulationThicknessCalculator", AppRunner.screen(main))

        type(R.id.hloss_view, "50")
        calculate()
        assertEquals(resultPage, AppRunner.screen(main))
        // The chart value is a stock size above the computed one, 50 mm for 33.17 mm, and the
        // volume is given per metre of pipe.
        listOf("Calculated Insulation Thickness = <strong>33.17 mm", "per meter length of pipe = <strong>0.014 cubic meters",
            "Typical Project Insulation Chart = <strong>50 mm", "<strong>Tp</strong> : 150.0 °C").forEach { assertTrue(it, page().contains(it)) }

        back()
        // After back() the size and heat loss are set again before the Deg.F run.
        pick(R.id.npd_view, "4\" | DN100")
        type(R.id.hloss_view, "50")
        // 302 Deg.F = 150 Deg.C and 122 Deg.F = 50 Deg.C, so the thickness matches the first run
        // and the page still shows °C.
        type(R.id.fot_view, "302"); pick(R.id.fot_view, "Deg.F")
        type(R.id.iwt_view, "122"); pick(R.id.iwt_view, "Deg.F")
        calculate()
        listOf("Calculated Insulation Thickness = <strong>33.17 mm", "<strong>Tp</strong> : 150.0 °C",
            "<strong>Ti</strong> : 50.0 °C").forEach { assertTrue(it, page().contains(it)) }
    }

    @Test
    fun paintQuantityTheoreticalAndWithLosses() {
        open("Paint Quantity")
        assertEquals(calculators + "PaintQuantityCalculator", AppRunner.screen(main))
        pick(R.id.npd_view, "2\" | DN50")
        pick(R.id.solids_percentage_view, "Solids 40%")
        pick(R.id.paint_loss_percentage_view, "Loss 20%")
        type(R.id.dft_view, "100")
        // An empty length keeps the calculator open.
        type(R.id.length_view, ""); pick(R.id.length_view, "Meters")
        calculate()
        assertEquals(calculators + "PaintQuantityCalculator", AppRunner.screen(main))

        type(R.id.length_view, "100")
        calculate()
        assertEquals(resultPage, AppRunner.screen(main))
        // The first three figures are theoretical and the last three include the 20% loss, each
        // equal to the first divided by 0.8: 3.98907 / 0.8 ≈ 4.986337 litres. Gallons are litres /
        // 3.785 and cubic metres are litres / 1000.
        listOf("<li>Liters = <strong>3.98907<", "<li>Gallons = <strong>1.053801<", "<li>Cubic Meters = <strong>0.003989<",
            "<li>Liters = <strong>4.986337<", "<li>Gallons = <strong>1.317252<", "<li>Cubic Meters = <strong>0.004986<")
            .forEach { assertTrue(it, page().contains(it)) }
    }
}
