/*
 * Checks how the main activity moves between screens under Robolectric: home tiles and drawer rows
 * opening lists, pro-only rows leading to the buy screen, the back stack, a toolbar menu that
 * follows sign-in state, the database error screen with its feedback form, the parent screen
 * chosen for each entry point, and incoming web links. A screen is identified by the fully
 * qualified class name that AppRunner.screen returns. The signed-in user is cleared after every
 * test. The feedback test starts a local FeedbackServer and saves its address as a preference
 * before sending, and stops it in a finally block.
 */
package `in`.co.obtato.application

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.ParentClass
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions
import com.google.android.material.textfield.TextInputLayout
import stubs.server.FeedbackServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private lateinit var main: MainActivity
    /**
     * These class names are compared with AppRunner.screen, so they must match the fragment
     * classes exactly, package included.
     */
    private val home = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
    private val mainTitles = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
    private val buyPro = "in.co.obtato.feelcom.admob.FCBuyProFragment"

    @Before
    fun start() {
        main = AppRunner.launch()
    }

    @After
    fun signOut() {
        // Clears the signed-in user after each test, so a sign-in made by one test cannot change
        // the menu in the next.
        FirebaseAuth.getInstance().setUserForTest(null)
    }

    private fun list(id: Int) = main.findViewById<RecyclerView>(id)

    /**
     * Titles come back in row order, so the list assertions also check the order.
     */
    private fun titles(id: Int) = AppRunner.rows(list(id)).map { it.findViewById<android.widget.TextView>(R.id.titleView).text.toString() }

    private fun back() = AppRunner.back(main)

    @Test
    fun homeTileOpensItsListWhoseProRowOpensBuyProAndBackReturns() {
        AppRunner.home(main, "Standards\nLists")
        assertEquals(mainTitles, AppRunner.screen(main))
        assertEquals("Standards Lists", main.toolbar.title)
        // Pro-only rows carry a "(Buy Pro)" suffix in their titles, and the list screen shows the
        // local search button.
        assertEquals(listOf("ASME Standards", "API Standards", "ASTM Standards", "MSS Standard Practices (Buy Pro)"), titles(R.id.title_list_view))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.local_search_button).visibility)

        AppRunner.tapRow(list(R.id.title_list_view), R.id.titleView, "MSS Standard Practices (Buy Pro)")
        assertEquals(buyPro, AppRunner.screen(main))
        assertEquals(listOf("Buy Pro", "Cancel"), listOf(R.id.buyProButton, R.id.cancelButton).map { main.findViewById<TextView>(it).text.toString() })
        // Buy Pro starts a view intent whose data is the store page of the pro package.
        main.findViewById<View>(R.id.buyProButton).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=in.co.obtato.pipingengineeringpro",
            shadowOf(main).nextStartedActivity.dataString)

        // Each back press pops one level: first from the buy screen to the list, then from the
        // list to home.
        back()
        assertEquals(mainTitles, AppRunner.screen(main))
        back()
        assertEquals(home, AppRunner.screen(main))
    }

    @Test
    fun drawerRowOpensSimpleTitlesListWhoseProRowOpensBuyPro() {
        AppRunner.drawer(main, "Piping Symbols")
        assertEquals("in.co.obtato.feelcom.mainframe.simpletitleslist.FCSimpleTitlesFragment", AppRunner.screen(main))
        assertEquals(listOf("Valve Symbols", "Fitting Symbols", "Instrument Symbols (Buy Pro)"), titles(R.id.simple_titles_list_view))

        AppRunner.tapRow(list(R.id.simple_titles_list_view), R.id.titleView, "Instrument Symbols (Buy Pro)")
        assertEquals(buyPro, AppRunner.screen(main))
    }

    @Test
    fun backOnHomeExitsOnTheSecondPress() {
        // On the home screen the first back press does not finish the activity; only the second
        // one does.
        back()
        assertFalse(main.isFinishing)
        back()
        assertTrue(main.isFinishing)
    }

    @Test
    fun toolbarMenuFollowsSignInAndOpensShareRateAndBuy() {
        // When signed out, the menu shows login and hides logout.
        var menu = main.toolbar.menu
        assertTrue(menu.findItem(R.id.menu_item_login).isVisible)
        assertFalse(menu.findItem(R.id.menu_item_logout).isVisible)

        shadowOf(main).clickMenuItem(R.id.menu_item_share)
        // Share starts a chooser that wraps the real intent, so the shared text is read from its
        // EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=in.co.obtato.pipingengineering"))
        shadowOf(main).clickMenuItem(R.id.menu_item_rate)
        assertEquals("https://play.google.com/store/apps/details?id=in.co.obtato.pipingengineering", shadowOf(main).nextStartedActivity.dataString)
        shadowOf(main).clickMenuItem(R.id.menu_item_buy)
        assertEquals("https://play.google.com/store/apps/details?id=in.co.obtato.pipingengineeringpro", shadowOf(main).nextStartedActivity.dataString)
        shadowOf(main).clickMenuItem(R.id.menu_item_login)
        // settle lets the pending fragment transaction run before the screen is checked.
        AppRunner.settle()
        assertEquals("in.co.obtato.feelcom.tools.googlelogin.FCGoogleLoginFragment", AppRunner.screen(main))

        FirebaseAuth.getInstance().setUserForTest(FirebaseUser("u1", "Asha Rao", "asha@example.com", null))
        // The menu is invalidated, settled and read again so that its items reflect the user just
        // set.
        main.invalidateOptionsMenu()
        AppRunner.settle()
        menu = main.toolbar.menu
        assertFalse(menu.findItem(R.id.menu_item_login).isVisible)
        assertTrue(menu.findItem(R.id.menu_item_logout).isVisible)
        assertTrue(menu.findItem(R.id.menu_item_delete_account).isVisible)
        // Logging out clears the current user and returns to the home screen.
        shadowOf(main).clickMenuItem(R.id.menu_item_logout)
        AppRunner.settle()
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals(home, AppRunner.screen(main))
    }

    @Test
    fun aMenuWithNoRowsOpensTheDatabaseErrorScreenWithFeedbackLocateAndExit() {
        // Pointing the current menu at a name with no rows leaves the titles screen nothing to
        // show, so it opens the database error screen.
        FCMainData.currentType = "type"
        FCMainData.currentMenu = "No Such Menu"
        FCFragmentFunctions(main).loadFragmentByName(mainTitles)
        AppRunner.settle()
        assertEquals("in.co.obtato.feelcom.database.FCDBErrorFragment", AppRunner.screen(main))
        assertEquals("Database Error", main.toolbar.title)
        main.findViewById<View>(R.id.locate_app_button).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=in.co.obtato.pipingengineering", shadowOf(main).nextStartedActivity.dataString)

        val server = FeedbackServer()
        try {
            // The preference is saved before send is clicked, so the form posts to the local
            // server.
            FCPreferencesFunctions(main).saveStringPreference("feedback_url", server.url)
            main.findViewById<View>(R.id.feedback_button).performClick()
            AppRunner.settle()
            assertEquals("in.co.obtato.feelcom.tools.feedback.FCFeedBackFragment", AppRunner.screen(main))
            fun field(id: Int) = main.findViewById<TextInputLayout>(id)
            field(R.id.name_entry_view).editText!!.setText("Asha Rao")
            // An incomplete address sets an error on the email field when send is clicked.
            field(R.id.email_entry_view).editText!!.setText("asha@")
            field(R.id.feedback_entry_view).editText!!.setText("The drawer lists every menu.")
            main.findViewById<View>(R.id.feedback_Send).performClick()
            assertEquals("Invalid Email ID", field(R.id.email_entry_view).error)
            field(R.id.email_entry_view).editText!!.setText("asha@example.com")
            main.findViewById<View>(R.id.feedback_Send).performClick()
            // Waits until the server has a request and the screen is back on the error fragment,
            // since the send finishes later.
            AppRunner.settle { server.received.isNotEmpty() && AppRunner.screen(main).endsWith("FCDBErrorFragment") }
            // single() fails if two requests arrived, so it also shows that the invalid attempt
            // sent nothing.
            assertEquals("asha@example.com", server.received.single()["feelcom_email_address"])
            assertEquals("The drawer lists every menu.", server.received.single()["feelcom_message"])
            assertEquals("in.co.obtato.feelcom.database.FCDBErrorFragment", AppRunner.screen(main))
        } finally {
            server.stop()
        }
        // The error screen's exit button finishes the activity.
        main.findViewById<View>(R.id.exit_app_button).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun parentFollowsTheEntryPoint() {
        // Three entry points share the home screen as their parent; each of the others maps to its
        // own list screen.
        val parents = mapOf(
            ParentClass.FRONTGRID to home, ParentClass.DEEPLINK to home, ParentClass.NOTIFICATION to home,
            ParentClass.MAINTITLES to mainTitles,
            ParentClass.SIMPLETITLES to "in.co.obtato.feelcom.mainframe.simpletitleslist.FCSimpleTitlesFragment",
            ParentClass.MCQ to "in.co.obtato.feelcom.content.mcq.FCMCQCategoryFragment",
            ParentClass.QA to "in.co.obtato.feelcom.content.qa.FCQACategoryFragment",
            ParentClass.ALPHABETGRID to "in.co.obtato.feelcom.content.dictionary.DictionaryAlphabetGrid")
        // Each pass sets entryPoint first, because setParentFragmentClass derives the parent from
        // it.
        for ((entryPoint, parent) in parents) {
            FCMainData.entryPoint = entryPoint
            AppFunctions(main).setParentFragmentClass()
            assertEquals(parent, FCMainData.parentFragmentClass)
        }
    }

    private fun openLink(url: String): MainActivity {
        // Builds a second activity from an ACTION_VIEW intent and runs it through setup before
        // settling, so the link is handled as a fresh launch would handle it.
        val linked = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        AppRunner.settle()
        return linked
    }

    @Test
    fun webLinksOpenTheirContentsRowOrTheWebPage() {
        // A known page path opens its table screen directly and sets the current title.
        var linked = openLink("https://www.app-site.example/oisd-118-table-1")
        assertEquals("in.co.obtato.piping.tables.OISD118Table1", AppRunner.screen(linked))
        assertEquals("OISD 118 Inter-distances", FCMainData.currentTitle)

        // For a dynamic link, the screen is chosen from the page named in its link parameter.
        linked = openLink("https://YOUR_DYNAMIC_LINK_PREFIX.app.goo.gl/?link=https://www.app-site.example/electrode-selection-table&apn=in.co.obtato.pipingengineering")
        assertEquals("in.co.obtato.piping.tables.ElectrodeSelectionTable", AppRunner.screen(linked))

        // A path with no matching content opens the in-app web view, which loads that same
        // address.
        linked = openLink("https://www.app-site.example/no-such-page")
        assertEquals("in.co.obtato.feelcom.html.FCWebViewInternet", AppRunner.screen(linked))
        assertEquals("https://www.app-site.example/no-such-page", shadowOf(linked.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
