/*
 * Robolectric tests that launch MainActivity and drive sign-in, chat, feedback, remote config,
 * push notifications, the article of the day card and the tablet menu bar through clicks, menu
 * items and intents. Each action is followed by AppRunner.settle before the checks, which look at
 * the fragment class on screen, started intents, views and Firebase state. Process-wide singletons
 * (the Firebase user, the remote config values and the article-fetched flag) are reset after every
 * test so one test's state cannot leak into the next.
 */
package `in`.co.obtato.application

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.icici.FCICICIData
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.server.ArticleOfTheDayServer
import stubs.server.FeedbackServer
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class AccountsMessagesTest {
    /**
     * The home fragment class, which several tests expect on screen once an action completes.
     */
    private val home = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"

    @After
    fun reset() {
        // Reset after each test: no signed-in user, empty remote config and a fresh
        // article-of-the-day fetch, since all three live in singletons shared across tests.
        FirebaseAuth.getInstance().setUserForTest(null)
        FirebaseRemoteConfig.getInstance().setServerValuesForTest(emptyMap())
        FCICICIData.articleOfTheDayFetched = false
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /**
     * Each tap is followed by settle so the next assertion sees the result of the click.
     */
    private fun tap(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        AppRunner.settle()
    }

    // The Google button passes on the taps of the button inside it.
    private fun tapSignInButton(main: MainActivity) {
        main.findViewById<android.view.ViewGroup>(R.id.google_login_button).getChildAt(0).performClick()
        AppRunner.settle()
    }

    // A Google ID token as Google hands it back: a JWT whose payload carries the account's details.
    private fun idToken(name: String, email: String): String {
        // Each JWT part is URL-safe Base64 without padding; the header and payload are built from
        // JSON text.
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        // The payload's sub is the same g-1 as the account id passed when the account is built
        // below.
        return part("{\"alg\":\"RS256\"}") + "." + part("{\"sub\":\"g-1\",\"name\":\"$name\",\"email\":\"$email\"}") + ".c2ln"
    }

    @Test
    fun signInFromTheProfileImageThenDeleteTheAccount() {
        val main = AppRunner.launch()
        tap(main, R.id.front_profile_image)
        assertEquals("in.co.obtato.feelcom.tools.googlelogin.FCGoogleLoginFragment", AppRunner.screen(main))
        // Drains the activity-for-result starts queued before the sign-in tap, so the next one
        // read is the sign-in intent.
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        tapSignInButton(main)
        val signIn = shadowOf(main).nextStartedActivityForResult.intent
        // The message argument prints the whole intent when the component class differs.
        assertEquals(signIn.toString(), "com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.component?.className)

        // Builds the account handed back with the sign-in result, carrying the token from idToken
        // and the same email.
        val account = GoogleSignInAccount.zaa("g-1", idToken("Asha Rao", "asha@example.com"), "asha@example.com",
            "Asha Rao", "Asha", "Rao", null, 0L, "g-1", HashSet())
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        AppRunner.settle()
        // Sign-in reaches Firebase: its current user takes the display name from the Google
        // account.
        assertEquals("Asha Rao", FirebaseAuth.getInstance().currentUser!!.displayName)
        assertEquals(home, AppRunner.screen(main))
        assertEquals("Asha Rao", text(main, R.id.drawer_username_view))
        // Once the user is signed in, the toolbar offers account deletion.
        assertTrue(main.toolbar.menu.findItem(R.id.menu_item_delete_account).isVisible)

        shadowOf(main).clickMenuItem(R.id.menu_item_delete_account)
        AppRunner.settle()
        // Deleting the account signs the user out of Firebase and returns the drawer to its
        // signed-out prompt.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals(home, AppRunner.screen(main))
        assertEquals("Tap the picture to sign in", text(main, R.id.drawer_username_view))
        assertTrue(main.toolbar.menu.findItem(R.id.menu_item_login).isVisible)
    }

    @Test
    fun aCancelledGoogleSignInLeavesTheUserSignedOut() {
        val main = AppRunner.launch()
        shadowOf(main).clickMenuItem(R.id.menu_item_login)
        AppRunner.settle()
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        tapSignInButton(main)
        // A cancelled result with no data leaves the login screen in place rather than going home.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        AppRunner.settle()
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals("in.co.obtato.feelcom.tools.googlelogin.FCGoogleLoginFragment", AppRunner.screen(main))
    }

    private fun shownMessages(list: ListView): List<Triple<String, String, String>> {
        // A ListView creates child rows only once it is laid out, so it is measured and laid out
        // at a fixed 1080 by 20000 pixels, which also creates rows below the first screenful.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Each created row becomes a (user, text, time) triple read from its three text views.
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            Triple(it.findViewById<TextView>(R.id.message_user).text.toString(),
                it.findViewById<TextView>(R.id.message_text).text.toString(),
                it.findViewById<TextView>(R.id.message_time).text.toString())
        }
    }

    @Test
    fun quickChatFromTheDarkMenuBarListsSentMessagesWithUserAndTime() {
        val main = AppRunner.launch()
        tap(main, R.id.chatButton)
        assertEquals("in.co.obtato.feelcom.tools.chat.FCQuickChatFragment", AppRunner.screen(main))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.message_edit_box).visibility)
        val field = main.findViewById<EditText>(R.id.message_edit_field)
        val list = main.findViewById<ListView>(R.id.list_of_messages)
        // Counted before any send, so the empty-field tap can be checked to add nothing.
        val before = list.adapter.count

        tap(main, R.id.send_message_button)
        assertEquals(before, list.adapter.count)

        // A Firebase user is set only for the first message, so that message carries the user's
        // name and the second one, sent with no user, shows as Anonymous.
        FirebaseAuth.getInstance().setUserForTest(FirebaseUser("u1", "Asha Rao", "asha@example.com", null))
        "Which schedule for 6 inch steam?".forEach { field.append(it.toString()) }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.send_message_button).visibility)
        tap(main, R.id.send_message_button)
        // After a send the button hides until new text is typed, as checked at the end of the
        // test.
        assertEquals(View.GONE, main.findViewById<View>(R.id.send_message_button).visibility)
        FirebaseAuth.getInstance().setUserForTest(null)
        "Schedule 80".forEach { field.append(it.toString()) }
        tap(main, R.id.send_message_button)

        // Only the last two rows are compared, since the list may already hold messages from
        // before this test.
        val shown = shownMessages(list).takeLast(2)
        assertEquals(listOf("Asha Rao" to "Which schedule for 6 inch steam?", "Anonymous" to "Schedule 80"), shown.map { it.first to it.second })
        // Each time must read like 09:41 PM: a two-digit hour and minute and an AM or PM marker in
        // either case.
        shown.forEach { assertTrue(it.third, it.third.matches(Regex("\\d\\d:\\d\\d [AaPp][Mm]"))) }
        assertEquals("", field.text.toString())
        field.setText("Schedule 40")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.send_message_button).visibility)
    }

    @Test
    fun drawerRowOpensQuickChat() {
        val main = AppRunner.launch()
        AppRunner.drawer(main, "Piping Chat")
        assertEquals("in.co.obtato.feelcom.tools.chat.FCQuickChatFragment", AppRunner.screen(main))
        // The toolbar title follows the drawer row's label.
        assertEquals("Piping Chat", main.toolbar.title)
    }

    @Test
    fun feedbackFromTheDarkMenuBarReachesTheMailEndpoint() {
        val server = FeedbackServer()
        try {
            // Written before launch so the app's feedback goes to this server's url.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("feedback_url", server.url).commit()
            val main = AppRunner.launch()
            tap(main, R.id.feedbackButton)
            assertEquals("in.co.obtato.feelcom.tools.feedback.FCFeedBackFragment", AppRunner.screen(main))
            fun field(id: Int) = main.findViewById<TextInputLayout>(id).editText!!
            field(R.id.name_entry_view).setText("Ravi Iyer")
            field(R.id.email_entry_view).setText("ravi@example.com")
            field(R.id.feedback_entry_view).setText("Please add ASME B16.47 flanges.")
            main.findViewById<View>(R.id.feedback_Send).performClick()
            // Waits until the server has a request and the app is back home, since sending
            // finishes after the click returns.
            AppRunner.settle { server.received.isNotEmpty() && AppRunner.screen(main) == home }
            val sent = server.received.single()
            assertEquals("Ravi Iyer", sent["feelcom_full_name"])
            assertEquals("ravi@example.com", sent["feelcom_email_address"])
            // The test never types a subject, yet the request carries one.
            assertEquals("Piping Engineering", sent["feelcom_subject"])
            assertEquals("Please add ASME B16.47 flanges.", sent["feelcom_message"])
            assertEquals(home, AppRunner.screen(main))
        } finally {
            // Stopped in finally so a failing assertion does not leave the server running.
            server.stop()
        }
    }

    @Test
    fun remoteMessageAndUpdateButtonFollowTheConfigAndTheButtonOpensTheStore() {
        // Set before launch so the home screen shows these values when it starts.
        FirebaseRemoteConfig.getInstance().setServerValuesForTest(mapOf(
            "peapp_message" to "New: flange tables", "peapp_free_viewable" to "true", "peapp_latest_version" to "19",
            "peapp_clickable" to "true", "peapp_link" to "https://www.articles.example/flange-tables/"))
        val main = AppRunner.launch()
        val message = main.findViewById<TextView>(R.id.remoteMessageView)
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("New: flange tables", message.text.toString())
        tap(main, R.id.updateView)
        // The update button opens the store page for this build's package.
        assertEquals("https://play.google.com/store/apps/details?id=in.co.obtato.pipingengineering", shadowOf(main).nextStartedActivity.dataString)
        tap(main, R.id.remoteMessageView)
        // A clickable message opens its link in the app's own web view.
        assertEquals("https://www.articles.example/flange-tables/", shadowOf(main.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun updateButtonShowsOnlyForANewerVersion() {
        val main = AppRunner.launch()
        // Each pair is a latest-version value and the expected visibility: 18 gives GONE and 19
        // VISIBLE, while an empty or non-integer value such as 1.9 leaves the starting INVISIBLE
        // untouched.
        for ((latest, shown) in listOf("18" to View.GONE, "19" to View.VISIBLE, "" to View.INVISIBLE, "1.9" to View.INVISIBLE)) {
            FirebaseRemoteConfig.getInstance().setServerValuesForTest(mapOf("peapp_latest_version" to latest))
            // A fresh view each round starts INVISIBLE, so an unchanged visibility shows the value
            // was ignored.
            val update = TextView(main).apply { visibility = View.INVISIBLE }
            main.mFCRemoteConfig.setRemoteConfiguration(main, TextView(main), update)
            AppRunner.settle()
            // The latest value is the assertion message, naming the failing case.
            assertEquals(latest, shown, update.visibility)
        }
    }

    // Drives the service the way FCM does: a MESSAGING_EVENT intent whose extras are the message.
    private fun deliver(vararg data: Pair<String, String>): Intent {
        // The extras carry the notification title and body; each data pair is then added as a
        // further extra.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.title", "Piping Engineering")
            .putExtra("gcm.notification.body", "Today's pick")
        data.forEach { event.putExtra(it.first, it.second) }
        // Creating the service and starting it with the event makes it handle the message as a
        // delivered push.
        Robolectric.buildService(FCFirebaseMessagingService::class.java, event).create().startCommand(0, 1)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.last()
        // The notification's channel id is the same text as the title, and that channel must
        // exist.
        assertEquals("Piping Engineering", notification.channelId)
        assertTrue(manager.getNotificationChannel("Piping Engineering") != null)
        // Returns the intent the notification's tap would send, so a test can start the activity
        // with it.
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun visitNotificationTapOpensThePage() {
        val tap = deliver("operation" to "visit", "filter" to "https://www.articles.example/pipe-schedules/")
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // Starts a new activity with the tap intent, as a launch from the notification would.
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        AppRunner.settle()
        assertEquals("in.co.obtato.feelcom.html.FCWebViewInternet", AppRunner.screen(main))
        assertEquals("https://www.articles.example/pipe-schedules/", shadowOf(main.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun eachOfTheDayOperationOpensItsScreenWithTheNamedRecord() {
        val running = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppRunner.settle()
        val opened = mutableListOf<String>()
        // Records every fragment whose view is created; false means fragments nested inside them
        // are not watched.
        running.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
                opened.add(f.javaClass.name)
            }
        }, false)
        val screens = mapOf("mcq" to "in.co.obtato.feelcom.content.mcq.FCMCQOfTheDayFragment",
            "qa" to "in.co.obtato.feelcom.content.qa.FCQAOfDayFragment",
            "shortcut" to "in.co.obtato.feelcom.content.shortcuts.FCShortcutOfTheDay",
            "standard" to "in.co.obtato.feelcom.content.standards.FCStandardOfTheDay",
            "video" to "in.co.obtato.feelcom.content.youtube.FCVideoOfTheDay",
            "photo" to "in.co.obtato.feelcom.content.photos.PhotoOfTheDayDialogFragment")
        for ((operation, screen) in screens) {
            opened.clear()
            // Each operation reaches the one running activity through newIntent, and the first
            // fragment view created must be that operation's screen.
            running.newIntent(deliver("operation" to operation, "filter" to "2"))
            AppRunner.settle()
            // The operation names the failing case, and the filter must reach FCFirebaseData
            // unchanged.
            assertEquals(operation, screen, opened.first())
            assertEquals("2", FCFirebaseData.filter)
        }
        opened.clear()
        // An operation with no matching screen opens nothing.
        running.newIntent(deliver("operation" to "unknown", "filter" to "2"))
        AppRunner.settle()
        assertEquals(emptyList<String>(), opened)
    }

    /**
     * One feed entry; its title becomes the card heading and its slug the end of the article
     * address checked below.
     */
    private val pipeSchedules = mapOf("category" to "Pipes", "title" to "Pipe Schedules Explained",
        "excerpt" to "How wall thickness follows the schedule number.", "slug" to "pipe-schedules", "image" to "2024/05/schedules.png")

    @Test
    fun articleOfTheDayCardShowsTheFeedsArticleAndOpensIt() {
        val server = ArticleOfTheDayServer(listOf(pipeSchedules))
        try {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("article_of_the_day_url", server.url).commit()
            val main = AppRunner.launch()
            // Waits for the fetched title, since the card changes only once the feed has been
            // read.
            AppRunner.settle { text(main, R.id.article_title) == "Pipe Schedules Explained" }
            assertEquals("Pipe Schedules Explained", text(main, R.id.article_title))
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.article_title_parent).visibility)

            tap(main, R.id.article_title)
            // Tapping the title hands the article address, with a trailing slash, to another
            // activity.
            assertEquals("https://www.articles.example/pipe-schedules/", shadowOf(main).nextStartedActivity.dataString)
            tap(main, R.id.article_of_the_day_parent_view)
            assertEquals("in.co.obtato.feelcom.html.FCWebViewInternet", AppRunner.screen(main))
            // Tapping the card opens the page in the in-app web view, where the address has no
            // trailing slash.
            assertEquals("https://www.articles.example/pipe-schedules", shadowOf(main.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        } finally {
            server.stop()
        }
    }

    @Test
    fun articleOfTheDayCardKeepsItsDefaultTextWhenTheFeedIsDown() {
        val server = ArticleOfTheDayServer(listOf(pipeSchedules))
        val url = server.url
        // The server is stopped before launch, so its address answers nothing, as a feed that is
        // down.
        server.stop()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("article_of_the_day_url", url).commit()
        val main = AppRunner.launch()
        AppRunner.settle()
        assertEquals("Article of the Day", text(main, R.id.article_of_the_day))
        assertEquals(View.GONE, main.findViewById<View>(R.id.article_title_parent).visibility)
        // With no article loaded, tapping the title starts nothing.
        tap(main, R.id.article_title)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    /**
     * The sw600dp qualifier runs the test with a tablet-width configuration, in which the tablet
     * bar must be visible.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletDarkMenuBarSocialButtonOpensItsPage() {
        val main = AppRunner.launch()
        val tabletBar = main.findViewById<View>(R.id.darkMenuTabletBar)
        assertEquals(View.VISIBLE, tabletBar.visibility)
        tabletBar.findViewById<View>(R.id.youtubeButton).performClick()
        // The social button starts another activity to view its page.
        assertEquals("https://www.youtube.example/c/pipingengineering", shadowOf(main).nextStartedActivity.dataString)
        tabletBar.findViewById<View>(R.id.chatButton).performClick()
        AppRunner.settle()
        assertEquals("in.co.obtato.feelcom.tools.chat.FCQuickChatFragment", AppRunner.screen(main))
    }
}
