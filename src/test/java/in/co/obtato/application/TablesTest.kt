/*
 * Opens tables from the piping tables menu and checks the answers they give: result dialog lines,
 * coloured labels, toasts and HTML pages in web view screens. Inputs are chosen by spinner
 * position. Where a list is filled from data after opening, the position is first found by its
 * label. calculate() presses the bar's button and settles. The readers take the latest dialog or
 * the last HTML loaded into the info web view.
 */
package `in`.co.obtato.application

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.feelcom.fcviews.FCOvalTextView
import `in`.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar
import `in`.co.obtato.feelcom.mainframe.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TablesTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = AppRunner.launch()
        AppRunner.home(main, "Piping\nTables")
    }

    /**
     * No screen check is made here; each test asserts the screen itself where it matters.
     */
    private fun open(title: String) {
        AppRunner.tapRow(main.findViewById<RecyclerView>(R.id.title_list_view), R.id.titleView, title)
    }

    // The spinner inside a title-spinner view, horizontal or vertical.
    private fun spinner(id: Int): Spinner {
        // Returns the view itself when it is a spinner, else the first spinner found depth-first
        // among its children, so one helper serves both horizontal and vertical layouts.
        fun find(view: View): Spinner? = view as? Spinner
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(main.findViewById(id))!!
    }

    /**
     * Positions are zero-based indexes into the spinner's items.
     */
    private fun pick(id: Int, position: Int) {
        spinner(id).setSelection(position)
        AppRunner.settle()
    }

    private fun calculate() {
        main.findViewById<FCWebNotesCalculateButtonBar>(R.id.notes_calculate_button_bar).calculateButton.performClick()
        AppRunner.settle()
    }

    private fun resultLines(): List<String> {
        // Reads all three lines whether visible or not, from the latest dialog of the test, since
        // nothing resets the dialog record between presses.
        val dialog = ShadowDialog.getLatestDialog()
        return listOf(R.id.resultLine1, R.id.resultLine2, R.id.resultLine3).map { dialog.findViewById<TextView>(it).text.toString() }
    }

    /**
     * The HTML passed in the last loadDataWithBaseURL call on the info web view.
     */
    private fun shownHtml() = shadowOf(main.findViewById<WebView>(R.id.infowebview)).lastLoadDataWithBaseURL.data

    @Test
    fun oisdTableGivesTheDistanceOrTheNoteAndItsNotesPageStepsBack() {
        open("OISD 118 Inter-distances")
        assertEquals("in.co.obtato.piping.tables.OISD118Table1", AppRunner.screen(main))
        pick(R.id.from_block_view, 0)
        pick(R.id.to_block_view, 2)
        calculate()
        // Blocks at positions 0 and 2 have a distance. Blocks 0 and 1 have a note instead, checked
        // only as non-blank text not ending in "Meters".
        assertEquals("30 Meters", resultLines()[0])

        pick(R.id.to_block_view, 1)
        calculate()
        assertTrue(resultLines()[0].isNotBlank() && !resultLines()[0].endsWith("Meters"))

        main.findViewById<FCWebNotesCalculateButtonBar>(R.id.notes_calculate_button_bar).notesButton.performClick()
        AppRunner.settle()
        assertEquals("in.co.obtato.feelcom.html.FCWebViewLocal", AppRunner.screen(main))
        val page = main.findViewById<WebView>(R.id.webview)
        assertEquals("file:///android_asset/html/oisd118table1.html", shadowOf(page).lastLoadedUrl)
        // The page as loaded, then a link followed in it, in the web view's history.
        shadowOf(page).pushEntryToHistory("file:///android_asset/html/oisd118table1.html")
        shadowOf(page).pushEntryToHistory("https://www.articles.example/oisd-118/")
        // With two history entries, the first back press steps back inside the web view and keeps
        // the page screen, and the second leaves it for the table.
        AppRunner.back(main)
        assertEquals("in.co.obtato.feelcom.html.FCWebViewLocal", AppRunner.screen(main))
        AppRunner.back(main)
        assertEquals("in.co.obtato.piping.tables.OISD118Table1", AppRunner.screen(main))
    }

    @Test
    fun pipeColourCodesShowTheServiceColours() {
        open("IS 2379 Pipe Color Codes")
        // The fluid list is filled after the screen opens, so the settle condition is more than
        // one item; the electrode test waits on its pipe list the same way.
        AppRunner.settle { spinner(R.id.fluid_service_view).count > 1 }
        val fluids = spinner(R.id.fluid_service_view)
        val drinkingWater = (0 until fluids.count).first { fluids.getItemAtPosition(it) == "Drinking Water" }
        pick(R.id.fluid_service_view, drinkingWater)
        assertEquals("Ground Color : Sea Green", main.findViewById<FCOvalTextView>(R.id.ground_color_value).text.toString())
        assertEquals("First Color : French Blue", main.findViewById<FCOvalTextView>(R.id.first_color_value).text.toString())
        assertEquals("Second Color : Signal Red", main.findViewById<FCOvalTextView>(R.id.second_color_value).text.toString())
        // The second colour swatch is visible for a service that has a second colour.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.second_color_imageview).visibility)
    }

    @Test
    fun preheatTableShowsItsPageWithPrintAndEmailKeptForPro() {
        open("Welding Preheat Temperature")
        calculate()
        // Without a P number or pipe material, the press gives only a toast.
        assertEquals("Please select P Number or Pipe Material", ShadowToast.getTextOfLatestToast())
        pick(R.id.pno_view, 1)
        calculate()
        assertEquals("in.co.obtato.feelcom.html.FCWebViewStringPrintEmail", AppRunner.screen(main))
        assertTrue(shownHtml().contains("P or S No. 1"))
        val print = main.findViewById<Button>(R.id.print_button)
        print.performClick()
        assertEquals("Pro Feature", ShadowToast.getTextOfLatestToast())
        assertEquals("Pro", print.text.toString())
        // Without Pro, the print button is dimmed to half opacity, and the email button starts no
        // activity.
        assertEquals(0.5f, print.alpha)
        main.findViewById<Button>(R.id.email_button).performClick()
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun electrodeTableShowsTheRowOfTheChosenGrade() {
        open("Electrode Selection")
        AppRunner.settle { spinner(R.id.pipe_material_view).count > 1 }
        val pipes = spinner(R.id.pipe_material_view)
        pick(R.id.pipe_material_view, (0 until pipes.count).first { pipes.getItemAtPosition(it) == "A106 Gr B" })
        calculate()
        assertEquals("in.co.obtato.feelcom.html.FCWebViewStringPrintEmail", AppRunner.screen(main))
        assertTrue(shownHtml().contains("E7018"))
    }
}
