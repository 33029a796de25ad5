/*
 * Drives the articles, standards, abbreviations and dictionary screens as a user would, each test
 * starting from a fresh launch. Tests tap rows, type into search boxes and press buttons, then
 * check the toolbar title, the fragment in the container, the list texts and the WebView's last
 * URL. ListView and GridView screens go through the local helpers, which lay a list out tall
 * enough to bind every row and fire performItemClick. RecyclerView screens use AppRunner's helpers
 * instead. Each action ends with a settle, so background loads and their main-thread updates
 * finish before the asserts. Sync tests point a preference at a DatabaseSyncServer and wait for
 * the toast that reports the outcome.
 */
package `in`.co.obtato.application

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.feelcom.fcviews.FCOvalEditView
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.DatabaseSyncServer

@RunWith(RobolectricTestRunner::class)
class ArticlesStandardsDictionaryTest {
    private lateinit var main: MainActivity
    /**
     * The class name AppRunner.screen reports whenever a page opens in the in-app WebView.
     */
    private val webView = "in.co.obtato.feelcom.html.FCWebViewInternet"

    @Before
    fun start() {
        // Each test gets a new MainActivity that is already past the launcher activity and settled
        // on the home screen.
        main = AppRunner.launch()
    }

    // The rows a ListView or GridView shows, laid out at full height; each row's text in view textId.
    private fun rows(list: AbsListView, textId: Int): List<View> {
        // EXACTLY specs force a 1080 by 20000 px size, so the adapter creates a child for every
        // row; AppRunner.rows passes 0 specs, which suits RecyclerView instead.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Children lacking the textId view are dropped, so only rows of the kind being read are
        // returned.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(textId) != null }
    }

    private fun texts(listId: Int, textId: Int) =
        rows(main.findViewById(listId), textId).map { it.findViewById<TextView>(textId).text.toString() }

    private fun tap(listId: Int, textId: Int, text: String) {
        val list = main.findViewById<AbsListView>(listId)
        val row = rows(list, textId).first { it.findViewById<TextView>(textId).text.toString() == text }
        // performItemClick with the row's adapter position runs the list's item-click listener as
        // a real tap would.
        list.performItemClick(row, list.getPositionForView(row), 0)
        AppRunner.settle()
    }

    private fun home(tile: String) = AppRunner.home(main, tile)

    private fun back() = AppRunner.back(main)

    private fun type(box: Int, text: String) {
        // setText notifies the EditText's text watchers just as typing does; the settle then lets
        // a filtered list redraw.
        main.findViewById<FCOvalEditView>(box).inputView.setText(text)
        AppRunner.settle()
    }

    /**
     * Robolectric records the URL last passed to loadUrl without fetching it, so the check needs
     * no network.
     */
    private fun shownUrl() = shadowOf(main.findViewById<WebView>(R.id.webview)).lastLoadedUrl

    @Test
    fun activeArticleCategoriesOpenTheirArticlesAndAnArticleOpensInTheWebView() {
        // The tile's title breaks over two lines, and tapRow matches the whole text, newline
        // included.
        home("Online\nArticles")
        assertEquals("Online Articles", main.toolbar.title)
        assertEquals(listOf("Piping Design", "Piping Materials", "Valves", "Stress Analysis"),
            texts(R.id.articles_category_list_view, R.id.titleView))

        tap(R.id.articles_category_list_view, R.id.titleView, "Valves")
        assertEquals("in.co.obtato.feelcom.content.articles.FCArticlesListFragment", AppRunner.screen(main))
        assertEquals("Valves", main.toolbar.title)
        assertEquals(listOf("Gate Valves", "Globe Valves"), texts(R.id.articles_list_view, R.id.titleView))
        // A row's detail text is its summary followed by " : Read More>>".
        assertEquals("On-off isolation valves to API 600 and their wedge types : Read More>>",
            texts(R.id.articles_list_view, R.id.detailView)[0])

        tap(R.id.articles_list_view, R.id.titleView, "Globe Valves")
        assertEquals(webView, AppRunner.screen(main))
        assertEquals("Globe Valves", main.toolbar.title)
        assertEquals("https://www.content-host.example/amp/globe-valves.html", shownUrl())
    }

    /**
     * A sync reads its address from the database_sync_url preference, so that preference is set
     * before the button is pressed.
     */
    private fun updateFrom(url: String) {
        FCPreferencesFunctions(main).saveStringPreference("database_sync_url", url)
        val toasts = ShadowToast.shownToastCount()
        main.findViewById<View>(R.id.updateDB).performClick()
        // Checked before any settle: the progress view is shown at once by the click itself, not
        // after the download.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.progress_view).visibility)
        // The toast count is taken before the click, so an earlier toast cannot end the wait; the
        // second settle lets the list reload after the toast.
        AppRunner.settle { ShadowToast.shownToastCount() > toasts }
        AppRunner.settle()
    }

    @Test
    fun updatingTheArticlesDatabaseShowsTheServersRows() {
        val server = DatabaseSyncServer(mapOf(
            "amp_articles_categories" to listOf(
                mapOf("_id" to 1, "category" to "Piping Fabrication", "white_icon" to "wi_tables", "details" to "Shop and field fabrication of spools.", "active" to "yes"),
                mapOf("_id" to 2, "category" to "Welding", "white_icon" to "wi_checklists", "details" to "Welding processes and their inspection.", "active" to "yes"),
                mapOf("_id" to 3, "category" to "Drafts", "white_icon" to "wi_qa", "details" to "Not yet published.", "active" to "no")),
            "amp_articles_list" to listOf(
                mapOf("_id" to 1, "category" to "Welding", "title" to "Welding Procedure Specification", "icon" to "wps.jpg", "details" to "What a WPS and its PQR record", "html" to "welding-procedure-specification.html"),
                mapOf("_id" to 2, "category" to "Welding", "title" to "Post Weld Heat Treatment", "icon" to "pwht.jpg", "details" to "When ASME B31.3 asks for PWHT", "html" to "post-weld-heat-treatment.html"),
                mapOf("_id" to 3, "category" to "Piping Fabrication", "title" to "Spool Drawings", "icon" to "spool.jpg", "details" to "Isometrics cut into shop spools", "html" to "spool-drawings.html"))))
        // The finally block stops the server even when navigation or the sync fails.
        try {
            home("Online\nArticles")
            updateFrom(server.url)
        } finally {
            server.stop()
        }
        assertEquals("Database Successfully Updated !", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, main.findViewById<View>(R.id.progress_view).visibility)
        // Drafts has active "no" and is left out, while the two active categories are listed and
        // replace the four bundled ones.
        assertEquals(listOf("Piping Fabrication", "Welding"), texts(R.id.articles_category_list_view, R.id.titleView))
        tap(R.id.articles_category_list_view, R.id.titleView, "Welding")
        // Only the two rows whose category is Welding are listed; Spool Drawings belongs to Piping
        // Fabrication.
        assertEquals(listOf("Welding Procedure Specification", "Post Weld Heat Treatment"), texts(R.id.articles_list_view, R.id.titleView))
    }

    @Test
    fun aSyncThatFailsKeepsTheOldRows() {
        home("Online\nArticles")
        // The server is stopped at once, so its URL points to a port that no longer answers, and
        // the connection fails.
        val down = DatabaseSyncServer(emptyMap())
        down.stop()
        updateFrom(down.url)
        assertEquals("Sync Server not Available", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, main.findViewById<View>(R.id.progress_view).visibility)

        // A server that does not hold the tables answers with text, not a JSON array.
        val notJson = DatabaseSyncServer(emptyMap())
        try {
            updateFrom(notJson.url)
        } finally {
            notJson.stop()
        }
        assertEquals("Error Parsing Data", ShadowToast.getTextOfLatestToast())
        // After both failed syncs, Piping Design still lists the three rows that were there from
        // launch.
        tap(R.id.articles_category_list_view, R.id.titleView, "Piping Design")
        assertEquals(listOf("Plot Plan and Equipment Layout", "Pipe Rack Design Basics", "Line Sizing of Liquid Lines"),
            texts(R.id.articles_list_view, R.id.titleView))
    }

    @Test
    fun standardsOfACategoryOpenTheirLinkAndThoseWithoutStay() {
        home("Standards\nLists")
        AppRunner.tapRow(main.findViewById(R.id.title_list_view), R.id.titleView, "ASME Standards")
        assertEquals("ASME Standards", main.toolbar.title)
        val list = main.findViewById<RecyclerView>(R.id.standards_recyclerview)
        val rows = AppRunner.rows(list)
        assertEquals(listOf("ASME B31.1", "ASME B31.3", "ASME B16.5", "ASME B16.9", "ASME B16.11", "ASME B16.47", "ASME B36.10M", "ASME B36.19M"),
            rows.map { it.findViewById<TextView>(R.id.standard_number_view).text.toString() })
        assertEquals("Process Piping", rows[1].findViewById<TextView>(R.id.standard_title_view).text)
        // rows[1] is ASME B31.3, which has a link; rows[3] is ASME B16.9, whose link view is
        // INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.web_link_view).visibility)
        assertEquals(View.INVISIBLE, rows[3].findViewById<View>(R.id.web_link_view).visibility)

        // Tapping a standard with no link leaves the list in place.
        AppRunner.tapRow(list, R.id.standard_number_view, "ASME B16.9")
        assertEquals("in.co.obtato.feelcom.content.standards.FCStandardsListFragment", AppRunner.screen(main))
        AppRunner.tapRow(list, R.id.standard_number_view, "ASME B31.3")
        assertEquals(webView, AppRunner.screen(main))
        assertEquals("https://www.asme.org/codes-standards/find-codes-standards/b31-3-process-piping", shownUrl())

        // Back re-creates the list with its own title, not one prefixed twice.
        back()
        assertEquals("in.co.obtato.feelcom.content.standards.FCStandardsListFragment", AppRunner.screen(main))
        assertEquals("ASME Standards", main.toolbar.title)
        assertEquals("Standards List : ASME Standards", `in`.co.obtato.feelcom.mainframe.FCMainData.currentTitle)
    }

    @Test
    fun searchingAllStandardsMatchesAsYouType() {
        home("Standards\nLists")
        main.findViewById<View>(R.id.local_search_button).performClick()
        AppRunner.settle()
        assertEquals("Search a Standard", main.toolbar.title)
        // The search screen lists the standards of every category, not only those of one list.
        assertEquals(19, texts(R.id.standards_search_listview, R.id.number_view).size)

        type(R.id.standards_search_box, "flange")
        // Rows like "ASME B16.5" don't contain "flange" in their number, so the search also looks
        // beyond the number and ignores case.
        assertEquals(listOf("ASME B16.5", "ASME B16.47", "API 600", "MSS SP-25"), texts(R.id.standards_search_listview, R.id.number_view))
        // The space is part of the query, so "astm a1" keeps only numbers starting that way, case
        // aside.
        type(R.id.standards_search_box, "astm a1")
        assertEquals(listOf("ASTM A105/A105M", "ASTM A106/A106M"), texts(R.id.standards_search_listview, R.id.number_view))
        type(R.id.standards_search_box, "B31.1")
        // single() also asserts that "B31.1" leaves exactly one row; the click goes to the row's
        // listRowParentView rather than through performItemClick.
        rows(main.findViewById(R.id.standards_search_listview), R.id.number_view).single().findViewById<View>(R.id.listRowParentView).performClick()
        AppRunner.settle()
        assertEquals(webView, AppRunner.screen(main))
        assertEquals("https://www.asme.org/codes-standards/find-codes-standards/b31-1-power-piping", shownUrl())
    }

    @Test
    fun standardOfTheDayShowsTheRowItIsGiven() {
        // FCFirebaseData.filter is read when the fragment loads, so it is set before each
        // loadFragmentByName.
        FCFirebaseData.filter = "14"
        FCFragmentFunctions(main).loadFragmentByName("in.co.obtato.feelcom.content.standards.FCStandardOfTheDay")
        AppRunner.settle()
        assertEquals("Standard of the Day", main.toolbar.title)
        assertEquals(listOf("ASTM", "ASTM A106/A106M", "Standard Specification for Seamless Carbon Steel Pipe for High-Temperature Service"),
            listOf(R.id.category, R.id.standard, R.id.details).map { main.findViewById<TextView>(it).text.toString() })

        // A filter value the fragment cannot resolve replaces it with FCDBErrorFragment.
        FCFirebaseData.filter = "999"
        FCFragmentFunctions(main).loadFragmentByName("in.co.obtato.feelcom.content.standards.FCStandardOfTheDay")
        AppRunner.settle()
        assertEquals("in.co.obtato.feelcom.database.FCDBErrorFragment", AppRunner.screen(main))
    }

    @Test
    fun abbreviationsFilterOnAbbreviationOrFullForm() {
        AppRunner.drawer(main, "Piping Abbreviations")
        assertEquals("Piping Abbreviations", main.toolbar.title)
        assertEquals(19, texts(R.id.abbreviations_listview, R.id.abbreviation_view).size)

        type(R.id.search_view, "weld")
        // None of these abbreviations contains "weld", so matching also covers the full forms.
        assertEquals(listOf("BW", "ERW", "PWHT", "SW", "WN"), texts(R.id.abbreviations_listview, R.id.abbreviation_view))
        type(R.id.search_view, "Ss")
        // The mixed-case "Ss" matches both full forms, so case is ignored; the check reads
        // full_form_view here.
        assertEquals(listOf("Seamless", "Stainless Steel"), texts(R.id.abbreviations_listview, R.id.full_form_view))
        type(R.id.search_view, "xyz")
        assertEquals(emptyList<String>(), texts(R.id.abbreviations_listview, R.id.abbreviation_view))
        // An empty query brings back all 19 rows.
        type(R.id.search_view, "")
        assertEquals(19, texts(R.id.abbreviations_listview, R.id.abbreviation_view).size)
    }

    @Test
    fun dictionaryLetterTermsAndATermWithPreviousNextShowHideAndShare() {
        home("Piping\nDictionary")
        assertEquals("Terms and Definitions", main.toolbar.title)
        val letters = texts(R.id.title_grid_view, R.id.dim_grid_item_title)
        assertEquals(26, letters.size)
        assertEquals(listOf("A", "B", "C"), letters.take(3))

        tap(R.id.title_grid_view, R.id.dim_grid_item_title, "A")
        // The title changes from "Terms and Definitions" to "Piping Dictionary" when a letter is
        // opened.
        assertEquals("Piping Dictionary", main.toolbar.title)
        assertEquals(listOf("Anchor", "Autofrettage", "Austenitic Stainless Steel"), texts(R.id.dictionary_terms_list_view, R.id.titleView))

        tap(R.id.dictionary_terms_list_view, R.id.titleView, "Autofrettage")
        fun shown(id: Int) = main.findViewById<TextView>(id).text.toString()
        fun visible(id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE
        val definition = main.findViewById<WebView>(R.id.definition_view)
        assertEquals("Term 2 of 3", shown(R.id.term_label))
        assertEquals("Autofrettage", shown(R.id.term_view))
        // The definition is loaded as HTML through loadDataWithBaseURL, so the check reads the
        // recorded data rather than a URL.
        val html = shadowOf(definition).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("<p>Pre-stressing a thick-walled pipe") && html.endsWith("at the bore.</p></body></html>"))

        main.findViewById<View>(R.id.share_definition).performClick()
        // Sharing starts a chooser; Intent.createChooser puts the send intent in EXTRA_INTENT, so
        // the text is read from that inner intent.
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.startsWith("Autofrettage : Pre-stressing a thick-walled pipe"))

        main.findViewById<View>(R.id.next_button).performClick()
        assertEquals("Term 3 of 3", shown(R.id.term_label))
        assertFalse(visible(R.id.next_button))
        // Clicking the hidden next button at term 3 of 3 leaves the index at 3.
        main.findViewById<View>(R.id.next_button).performClick()
        assertEquals("Term 3 of 3", shown(R.id.term_label))

        // Hiding definitions relabels the toggle to "Show Definitions" and hides the WebView.
        main.findViewById<View>(R.id.display_button).performClick()
        assertEquals("Show Definitions", shown(R.id.display_button))
        assertFalse(visible(R.id.definition_view))
        // Two clicks reach term 1; the third checks that previous stops there rather than going
        // below.
        repeat(3) { main.findViewById<View>(R.id.previous_button).performClick() }
        assertEquals("Term 1 of 3", shown(R.id.term_label))
        assertEquals("Anchor", shown(R.id.term_view))
        assertFalse(visible(R.id.previous_button))
        assertTrue(visible(R.id.next_button))
        main.findViewById<View>(R.id.display_button).performClick()
        assertTrue(visible(R.id.definition_view))
        // The definition shown again is Anchor's, so moving between terms while hidden still loads
        // the current term.
        assertTrue(shadowOf(definition).lastLoadDataWithBaseURL.data.contains("A rigid support that stops all movement"))
    }
}
