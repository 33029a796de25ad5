/*
 * Drives the piping dimension screens through the real activity and checks the labels each screen
 * drew on its drawing. Those labels are read by reflection from the fragment in the container,
 * through its dimModel, dimImageData and dimensions fields, so the checks follow the drawing's
 * data rather than any text view. Spinners are moved by position and then settled. Later checks
 * confirm that sizes, classes and units carry over when the fitting changes, when returning from
 * bolting or settings, and on the next screen. The DN and inch choices made on the settings screen
 * are stored in the default shared preferences.
 */
package `in`.co.obtato.application

import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DimensionsTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = AppRunner.launch()
    }

    // Drawer → "Piping Dimensions" → the titles list row.
    private fun open(title: String) {
        AppRunner.drawer(main, "Piping Dimensions")
        AppRunner.tapRow(main.findViewById<RecyclerView>(R.id.title_list_view), R.id.titleView, title)
    }

    private fun back() = AppRunner.back(main)

    private fun spinner(id: Int) = main.findViewById<Spinner>(id)

    /**
     * Each item as its toString text, in adapter order.
     */
    private fun items(id: Int) = spinner(id).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }

    private fun pick(id: Int, position: Int) {
        // Selection is by position, so reordering a spinner's items changes what each test picks.
        spinner(id).setSelection(position)
        AppRunner.settle()
    }

    private fun tap(id: Int) {
        main.findViewById<TextView>(id).performClick()
        AppRunner.settle()
    }

    /**
     * getDeclaredField finds only fields declared on the object's own class, not inherited ones,
     * and an absent name throws NoSuchFieldException.
     */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    // The labels the screen drew on its drawing, the spec last.
    @Suppress("UNCHECKED_CAST")
    private fun shown(): List<String?> {
        // The fragment currently in the container, which is the screen being checked.
        val fragment = main.supportFragmentManager.findFragmentById(R.id.container)!!
        // Goes from dimModel to dimImageData to dimensions; renaming any of the three fields
        // breaks every label check.
        return (field(field(field(fragment, "dimModel")!!, "dimImageData")!!, "dimensions") as Array<String?>).toList()
    }

    @Test
    fun homeTileGridListsTheDimensionScreensAndOpensEach() {
        AppRunner.home(main, "Piping\nDimensions")
        assertEquals("in.co.obtato.piping.dimensions.DimGridViewFragment", AppRunner.screen(main))
        // Each tile title mapped to its fragment class, relative to the dimensions package.
        val screens = mapOf(
            "Pipe Dimensions" to "pipes.PipeDimFragment", "BW Fittings Dimensions" to "fittings.DimBWFragment",
            "SW Fittings Dimensions" to "fittings.DimSWFragment", "TH Fittings Dimensions" to "fittings.DimTHFragment",
            "Flange Dimensions" to "fittings.DimFlangesFragment", "Bolting Dimensions" to "fittings.DimBoltingFragment",
            "MSS Fittings Dimensions" to "fittings.DimMSSFragment", "Valve Dimensions" to "fittings.DimValvesFragment")
        assertEquals(3, main.findViewById<GridView>(R.id.title_grid_view).numColumns)
        for ((title, screen) in screens) {
            val grid = main.findViewById<GridView>(R.id.title_grid_view)
            // The position of the item equal to the title.
            val position = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == title }
            // No row view is passed, so the position alone must let the grid's listener open the
            // right screen.
            grid.performItemClick(null, position, 0)
            AppRunner.settle()
            assertEquals("in.co.obtato.piping.dimensions.$screen", AppRunner.screen(main))
            assertEquals(title, main.toolbar.title)
            // Pipe screens draw into dimensionImageView and fitting screens into
            // fitting_imageview; either way a drawable must be set.
            assertNotNull(main.findViewById<ImageView>(if (screen.startsWith("pipes")) R.id.dimensionImageView else R.id.fitting_imageview).drawable)
            // Goes back to the grid by loading it by name, not with back(), before the next title.
            FCFragmentFunctions(main).loadFragmentByName("in.co.obtato.piping.dimensions.DimGridViewFragment")
            AppRunner.settle()
        }
    }

    @Test
    fun buttWeldFittingsDrawSizesReducingSizesInBothUnitsAndOpenTheirNotes() {
        open("BW Fittings Dimensions")
        assertEquals("in.co.obtato.piping.dimensions.fittings.DimBWFragment", AppRunner.screen(main))
        assertEquals(listOf("1\"", "2\"", "4\"", "6\""), items(R.id.large_size_spinner))
        // Labels are drawn in mm by default, with the spec label last.
        assertEquals(listOf("33.4", "38", "NPS 1"), shown())
        pick(R.id.large_size_spinner, 2)
        assertEquals(listOf("114.3", "152", "NPS 4"), shown())
        // The units button switches to INCH and redraws the same labels: 114.3 mm becomes 4.50,
        // that is 114.3 / 25.4.
        tap(R.id.unitsButton)
        assertEquals("INCH", main.findViewById<TextView>(R.id.unitsButton).text.toString())
        assertEquals(listOf("4.50", "6.00", "NPS 4"), shown())

        // A reducing fitting: the small sizes come from the data for the large size, shown with
        // their inch mark and looked up bare.
        pick(R.id.fittings_spinner, 4)
        assertEquals(listOf("2\"", "4\"", "6\""), items(R.id.large_size_spinner))
        assertEquals(listOf("1\"", "1-1/2\""), items(R.id.small_size_spinner))
        assertEquals(listOf("2.38", "1.32", "2.50", "2.00", "NPS 2 X NPS 1"), shown())
        pick(R.id.small_size_spinner, 1)
        assertEquals(listOf("2.38", "1.90", "2.50", "2.25", "NPS 2 X NPS 1-1/2"), shown())
        // Large size index 1 (4") changes the small list to 2" and 3".
        pick(R.id.large_size_spinner, 1)
        assertEquals(listOf("2\"", "3\""), items(R.id.small_size_spinner))
        assertEquals(listOf("4.50", "2.38", "4.12", "3.50", "NPS 4 X NPS 2"), shown())

        tap(R.id.notesButton)
        assertEquals("in.co.obtato.feelcom.html.FCWebViewInternet", AppRunner.screen(main))
        // The address the notes screen opens is read from the static FCHtmlData field.
        assertEquals("https://www.pipingengineer.org/butt-weld-tees-dimensions-notes/", FCHtmlData.internetWebPage)
    }

    @Test
    fun settingsSwitchToDnAndInchForEveryDimensionScreen() {
        open("BW Fittings Dimensions")
        tap(R.id.settingsButton)
        assertEquals("in.co.obtato.piping.dimensions.DimSettingsFragment", AppRunner.screen(main))
        // Each radio tap saves its choice at once under pipesizestandard and dimensionunits.
        tap(R.id.dnRadioButton)
        tap(R.id.inchRadioButton)
        val preferences = PreferenceManager.getDefaultSharedPreferences(main)
        assertEquals("DN", preferences.getString("pipesizestandard", null))
        assertEquals("inch", preferences.getString("dimensionunits", null))

        back()
        assertEquals("in.co.obtato.piping.dimensions.fittings.DimBWFragment", AppRunner.screen(main))
        // Back on the fitting screen, sizes are listed as DN, the units show INCH and the spec
        // reads "DN 25".
        assertEquals(listOf("DN25", "DN50", "DN100", "DN150"), items(R.id.large_size_spinner))
        assertEquals("INCH", main.findViewById<TextView>(R.id.unitsButton).text.toString())
        assertEquals(listOf("1.32", "1.50", "DN 25"), shown())
        // Fitting 5 is also reducing, and its small list is in DN as well.
        pick(R.id.fittings_spinner, 5)
        assertEquals(listOf("DN25", "DN40"), items(R.id.small_size_spinner))
        assertEquals(listOf("2.38", "1.32", "3.00", "DN 50 X DN 25"), shown())

        // The saved choice holds on the next screen too.
        AppRunner.drawer(main, "Piping Dimensions")
        AppRunner.tapRow(main.findViewById<RecyclerView>(R.id.title_list_view), R.id.titleView, "Pipe Dimensions")
        // The pipe screen, opened fresh, also lists DN sizes and draws in inches.
        assertEquals(listOf("DN25", "DN50", "DN100", "DN150"), items(R.id.pipeSizeSpinner))
        assertEquals(listOf("1.315", "0.133", "1.68", "CS | DN 25 | STD | SCH40"), shown())
    }

    @Test
    fun flangesByClassAndSizeOpenTheirBoltingOrItsNotFoundLabels() {
        open("Flange Dimensions")
        assertEquals(listOf("Weld Neck Flange", "Slip-On Flange", "Blind Flange"), items(R.id.fittings_spinner))
        assertEquals(listOf("150#", "300#"), items(R.id.rating_spinner))
        assertEquals(listOf("110", "12.7", "56", "79.4", "4", "16", "#150 | NPS 1"), shown())
        pick(R.id.rating_spinner, 1)
        // A class and size are chosen before bolting is opened.
        pick(R.id.large_size_spinner, 2)
        assertEquals(listOf("255", "30.2", "86", "200.0", "8", "22", "#300 | NPS 4"), shown())

        // The bolting button opens the single bolting screen for the flange's class and size,
        // ending with the same spec "#300 | NPS 4".
        tap(R.id.bolting_button)
        assertEquals("in.co.obtato.piping.dimensions.fittings.DimBoltingSingleFragment", AppRunner.screen(main))
        assertEquals(listOf("8", "3/4\"", "200.0", "22", "115", "255", "30.2", "31.8", "#300 | NPS 4"), shown())

        // Back on the flange screen with the class and size chosen before.
        back()
        assertEquals("in.co.obtato.piping.dimensions.fittings.DimFlangesFragment", AppRunner.screen(main))
        // Back on the flange screen, the class and size chosen before are still drawn.
        assertEquals(listOf("255", "30.2", "86", "200.0", "8", "22", "#300 | NPS 4"), shown())
        pick(R.id.fittings_spinner, 2)
        pick(R.id.large_size_spinner, 0)
        tap(R.id.bolting_button)
        // For fitting 2 at the first size, all nine bolting labels read NA.
        assertEquals(List(9) { "NA" }, shown())
    }

    @Test
    fun pipeDimensionsByScheduleForCarbonAndStainlessSteel() {
        open("Pipe Dimensions")
        // Each thickness item joins the schedule, the wall in inches and the wall in mm.
        assertEquals("40 | STD | 0.133\" | 3.38mm", items(R.id.pipeThicknessSpinner)[0])
        assertEquals(listOf("33.4", "3.38", "2.50", "CS | NPS 1 | STD | SCH40"), shown())
        pick(R.id.pipeSizeSpinner, 2)
        // NPS 4 offers five carbon steel schedules, of which index 4 is XXS.
        assertEquals(5, items(R.id.pipeThicknessSpinner).size)
        pick(R.id.pipeThicknessSpinner, 4)
        assertEquals(listOf("114.3", "17.12", "41.03", "CS | NPS 4 | XXS"), shown())

        // Type index 1 switches to stainless, and the schedule list becomes 5S to 80S.
        pick(R.id.pipeTypeSpinner, 1)
        assertEquals(listOf("5S", "10S", "40S", "80S"), items(R.id.pipeThicknessSpinner))
        pick(R.id.pipeSizeSpinner, 1)
        pick(R.id.pipeThicknessSpinner, 1)
        assertEquals(listOf("60.3", "2.77", "3.93", "SS | NPS 2 | SCH10S"), shown())
        tap(R.id.unitsButton)
        // The unit switch redraws the stainless labels in inches, with the spec unchanged.
        assertEquals(listOf("2.375", "0.109", "2.64", "SS | NPS 2 | SCH10S"), shown())
    }

    @Test
    fun socketWeldFittingsByClassAndSize() {
        open("SW Fittings Dimensions")
        assertEquals(listOf("90° Elbow", "Tee"), items(R.id.fittings_spinner))
        assertEquals(listOf("3000#", "6000#"), items(R.id.rating_spinner))
        assertEquals(listOf("15.5", "10", "#3000 | NPS 1/2"), shown())
        // The class is chosen before the size, and the spec reflects both.
        pick(R.id.rating_spinner, 1)
        pick(R.id.large_size_spinner, 2)
        assertEquals(listOf("41.0", "16", "#6000 | NPS 2"), shown())
    }

    @Test
    fun threadedFittingsByClassAndSize() {
        open("TH Fittings Dimensions")
        assertEquals(listOf("2000#", "3000#", "6000#"), items(R.id.rating_spinner))
        assertEquals(listOf("28", "13.6", "#2000 | NPS 1/2"), shown())
        pick(R.id.rating_spinner, 2)
        pick(R.id.large_size_spinner, 1)
        assertEquals(listOf("51", "17.3", "#6000 | NPS 1"), shown())
        tap(R.id.unitsButton)
        // The unit switch changes the values but not the spec label.
        assertEquals(listOf("2.00", "0.683", "#6000 | NPS 1"), shown())
    }

    @Test
    fun mssSwageNipplesByLargeAndSmallSize() {
        open("MSS Fittings Dimensions")
        assertEquals(listOf("1\"", "1-1/2\""), items(R.id.small_size_spinner))
        assertEquals(listOf("60.3", "33.4", "165", "NPS 2 X NPS 1"), shown())
        pick(R.id.large_size_spinner, 1)
        // The small list follows the large size: 4" offers 2" and 3".
        assertEquals(listOf("2\"", "3\""), items(R.id.small_size_spinner))
        assertEquals(listOf("114.3", "60.3", "229", "NPS 4 X NPS 2"), shown())
    }

    @Test
    fun valvesByTypeClassAndSize() {
        open("Valve Dimensions")
        assertEquals(listOf("Gate Valve", "Globe Valve"), items(R.id.fittings_spinner))
        assertEquals(listOf("178", "191", "#150 | NPS 2"), shown())
        pick(R.id.rating_spinner, 1)
        pick(R.id.large_size_spinner, 2)
        assertEquals(listOf("403", "419", "#300 | NPS 6"), shown())
    }

    @Test
    fun plugsAndBushingsByFittingAndOneSizeKeptAcrossFittings() {
        open("Plugs and Bushings")
        assertEquals(listOf("Square Head Plug", "Hex Head Bushing"), items(R.id.fittings_spinner))
        // Plugs and bushings take no class, so the rating spinner is gone.
        assertEquals(View.GONE, spinner(R.id.rating_spinner).visibility)
        assertEquals(listOf("14", "10", "14", "NPS 1/2"), shown())
        pick(R.id.large_size_spinner, 2)
        // The size at index 2 stays selected when the fitting changes.
        pick(R.id.fittings_spinner, 1)
        assertEquals(listOf("22", "8", "60", "NPS 2"), shown())
        tap(R.id.unitsButton)
        assertEquals(listOf("0.88", "0.31", "2.38", "NPS 2"), shown())
    }

    @Test
    fun lineBlanksByClassAndSizeKeptAcrossFittings() {
        open("Line Blanks Dimensions")
        assertEquals(listOf("Spectacle Blind", "Paddle Blank and Spacer"), items(R.id.fittings_spinner))
        assertEquals(listOf("120.7", "105", "6.4", "#150 | NPS 2"), shown())
        pick(R.id.rating_spinner, 1)
        pick(R.id.large_size_spinner, 1)
        assertEquals(listOf("200.0", "181", "12.7", "#300 | NPS 4"), shown())
        pick(R.id.fittings_spinner, 1)
        // The paddle blank keeps the class and size but draws three labels instead of four.
        assertEquals(listOf("181", "12.7", "#300 | NPS 4"), shown())
    }

    @Test
    fun boltingBrowseByFlangeClassAndSize() {
        open("Bolting Dimensions")
        assertEquals(listOf("4", "5/8\"", "120.7", "19", "85", "150", "17.5", "27.0", "#150 | NPS 2"), shown())
        pick(R.id.fittings_spinner, 1)
        // Fitting 1 offers only the 600# class.
        assertEquals(listOf("600#"), items(R.id.rating_spinner))
        pick(R.id.large_size_spinner, 1)
        assertEquals(listOf("8", "7/8\"", "215.9", "25", "145", "275", "38.1", "36.5", "#600 | NPS 4"), shown())
    }

    @Test
    fun quickDimensionsDrawTheFittingsReducersAndFlangeOfOneSize() {
        AppRunner.home(main, "Quick\nDimensions")
        assertEquals("in.co.obtato.piping.dimensions.quick.QuickDimensionsFragment", AppRunner.screen(main))
        assertEquals(listOf("1\"", "1-1/2\""), items(R.id.small_size_spinner))
        // One drawing covers the fittings, reducers and flange of a single size, so all their
        // labels sit in one array.
        assertEquals(listOf("60.3", "76", "35", "51", "152", "106", "64", "64", "38", "60.3", "33.4", "76", "64", "51",
            "150", "17.5", "64", "120.7", "4", ""), shown())
        // Size, then class, then units, before the labels are checked again.
        pick(R.id.large_size_spinner, 1)
        pick(R.id.rating_spinner, 1)
        tap(R.id.unitsButton)
        assertEquals(listOf("4.50", "6.00", "2.50", "4.00", "12.00", "8.25", "4.12", "4.12", "2.50", "4.50", "2.38", "4.00", "4.12", "3.50",
            "10.00", "1.19", "3.38", "7.88", "8", ""), shown())
    }

    @Test
    fun quickSocketWeldAndThreadedSetsByClassWithTheirFlange() {
        AppRunner.home(main, "Quick\nDimensions")
        // Fitting index 2 lists only 1" and 2" sizes.
        pick(R.id.fittings_spinner, 2)
        assertEquals(listOf("1\"", "2\""), items(R.id.large_size_spinner))
        assertEquals(listOf("33.4", "34.0", "7.92", "19.9", "9.09", "13", "27.0", "17.5", "110", "12.7", ""), shown())
        pick(R.id.fittings_spinner, 4)
        pick(R.id.large_size_spinner, 1)
        pick(R.id.rating_spinner, 1)
        tap(R.id.unitsButton)
        assertEquals(listOf("2.38", "2.38", "1.75", "0.76", "0.757", "3.00", "0.189", "2.88", "6.50", "0.81", ""), shown())
    }

    @Test
    fun shareSendsTheDrawingAsAnImage() {
        // As with the symbol share, the URI from mediaStore must be the shared stream, and the
        // store must have content afterwards.
        val (image, stored) = AppRunner.mediaStore(main)

        open("BW Fittings Dimensions")
        tap(R.id.shareButton)
        // Share starts a chooser whose inner intent sends an image/png.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM))
        assertTrue(stored.size() > 0)
    }
}
