/*
 * Drives the content screens through the real activity: software shortcut lists and search, piping
 * symbols with their full-screen dialog and search, the photo gallery slideshow, and video lists.
 * The of-the-day screens are opened by writing FCFirebaseData's static fields and then loading the
 * fragment by class name. List views are measured and laid out by hand so that every row exists as
 * a child before its text is read or tapped. Shares and video opens are checked through the
 * intents the activity started, as recorded by Robolectric.
 */
package `in`.co.obtato.application

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Software shortcuts, piping symbols, the photo gallery and videos, from the start.
@RunWith(RobolectricTestRunner::class)
class ContentMediaTest {
    private lateinit var main: MainActivity
    /**
     * Package prefix of the content screens; AppRunner.screen is compared to it plus a sub-package
     * and class name.
     */
    private val content = "in.co.obtato.feelcom.content."

    @Before
    fun start() {
        main = AppRunner.launch()
    }

    private fun drawer(title: String) = AppRunner.drawer(main, title)
    private fun home(title: String) = AppRunner.home(main, title)
    /**
     * Taps the row with this titleView text in the given titles list, since the list id differs
     * between menus.
     */
    private fun titlesRow(listId: Int, title: String) = AppRunner.tapRow(main.findViewById(listId), R.id.titleView, title)

    // The rows a list view shows, laid out at full height.
    private fun items(list: AbsListView): List<View> {
        // A list view creates child views only for rows that fit, so it is given 1080 by 20000
        // pixels, enough for every row of these short lists. Child index i is then adapter
        // position i, which tapItem relies on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(list: AbsListView, id: Int) = items(list).map { it.findViewById<TextView>(id).text.toString() }
    /**
     * The RecyclerView overload takes its rows from AppRunner.rows instead of laying the list out
     * here.
     */
    private fun texts(list: RecyclerView, id: Int) = AppRunner.rows(list).map { it.findViewById<TextView>(id).text.toString() }

    private fun tapItem(list: AbsListView, id: Int, text: String) {
        // The text must be present; its index serves both as the child index and as the adapter
        // position passed to the click.
        val position = texts(list, id).indexOf(text)
        list.performItemClick(list.getChildAt(position), position, position.toLong())
        AppRunner.settle()
    }

    private fun type(input: EditText, text: String) {
        // The search boxes filter as the text changes, so each change is settled before the list
        // is read.
        input.setText(text)
        AppRunner.settle()
    }

    /**
     * Null when no dialog fragment with that tag is attached, which is how a closed or
     * never-opened dialog is checked.
     */
    private fun dialog(tag: String) = main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun openOfTheDay(className: String, filter: String, title: String? = null, details: String? = null) {
        // All three fields are set before the fragment loads; the shortcut test passes only a
        // filter, leaving title and details null.
        FCFirebaseData.filter = filter
        FCFirebaseData.title = title
        FCFirebaseData.details = details
        // Loads by fully qualified class name, and that exact class must be the current screen.
        FCFragmentFunctions(main).loadFragmentByName(className)
        AppRunner.settle()
        assertEquals(className, AppRunner.screen(main))
    }

    private fun openAutoCAD() {
        drawer("Software Shortcuts")
        titlesRow(R.id.title_list_view, "AutoCAD")
    }

    @Test
    fun softwareListsItsCategoriesInOrderAndACategoryItsShortcuts() {
        openAutoCAD()
        // The AutoCAD row opens its category list, titled with the software's name.
        assertEquals("${content}shortcuts.FCShortcutsCategoryFragment", AppRunner.screen(main))
        assertEquals("AutoCAD", main.toolbar.title)
        val categories = main.findViewById<AbsListView>(R.id.shortcuts_category_list_view)
        assertEquals(listOf("Drawing Commands", "Modify Commands", "Function Keys"), texts(categories, R.id.shortcut_category))

        // Tapping a category opens its shortcuts, with the category as the toolbar title.
        tapItem(categories, R.id.shortcut_category, "Modify Commands")
        assertEquals("${content}shortcuts.FCShortcutsInfoFragment", AppRunner.screen(main))
        assertEquals("Modify Commands", main.toolbar.title)
        val shortcuts = main.findViewById<RecyclerView>(R.id.shortcuts_recyclerview)
        assertEquals(listOf("M", "CO", "TR", "EX", "O", "F", "MI"), texts(shortcuts, R.id.shortcut_view))
        // Index 2 lines up with TR in the key list, so the key and command lists run in parallel.
        assertEquals("TRIM: trims objects to meet the edges of other objects", texts(shortcuts, R.id.command_view)[2])
    }

    @Test
    fun searchFiltersTheSoftwaresShortcutsByCategoryKeysOrTaskAsYouType() {
        openAutoCAD()
        // The search button opens a search limited to the software open at the time.
        main.findViewById<View>(R.id.search_shortcuts_button).performClick()
        AppRunner.settle()
        assertEquals("${content}shortcuts.FCShortcutsSearchFragment", AppRunner.screen(main))
        val list = main.findViewById<AbsListView>(R.id.shortcuts_search_listview)
        // Only this software's shortcuts: 16 of AutoCAD, none of Excel.
        assertEquals(16, list.adapter.count)
        val input = main.findViewById<View>(R.id.search_view).findViewById<EditText>(R.id.input_view)
        // "ortho" matches only a command description, not a key or category.
        type(input, "ortho")
        assertEquals(listOf("F8"), texts(list, R.id.shortcut_view))
        // Matching ignores case: "FUNCTION keys" finds the Function Keys category and lists its
        // four keys.
        type(input, "FUNCTION keys")
        assertEquals(listOf("F3", "F7", "F8", "F10"), texts(list, R.id.shortcut_view))
        type(input, "trim")
        assertEquals(listOf("TR"), texts(list, R.id.shortcut_view))
        type(input, "Ctrl")
        // A term that matches nothing empties the adapter; clearing the text brings back all 16.
        assertEquals(0, list.adapter.count)
        type(input, "")
        assertEquals(16, list.adapter.count)
    }

    @Test
    fun shortcutOfTheDayShowsTheRowOfItsId() {
        // The filter holds the row id to show, while the toolbar title stays fixed.
        openOfTheDay("${content}shortcuts.FCShortcutOfTheDay", "27")
        assertEquals("Shortcut of the day", main.toolbar.title)
        // The four views show software, category, key and operation, in that order.
        assertEquals(listOf("Microsoft Excel", "Formulas", "F4", "Cycles a cell reference through absolute and relative forms"),
            listOf(R.id.software, R.id.category, R.id.shortcut, R.id.operation).map { main.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun symbolsOfACategoryShowTheirImagesByName() {
        home("Piping\nSymbols")
        titlesRow(R.id.simple_titles_list_view, "Fitting Symbols")
        assertEquals("${content}symbols.FCSymbolsListFragment", AppRunner.screen(main))
        assertEquals("Fitting Symbols", main.toolbar.title)
        val list = main.findViewById<AbsListView>(R.id.symbols_list_view)
        assertEquals(listOf("90 Degree Elbow", "Equal Tee", "Concentric Reducer", "Weld Neck Flange", "Cap"), texts(list, R.id.titleView))
        // The doc type view holds the first row's drawing type.
        assertEquals("Isometric", texts(list, R.id.docTypeView)[0])
        // Each row's image is its asset symbols/fittings/<name>.jpg.
        items(list).forEach { assertEquals(64, (it.findViewById<ImageView>(R.id.symbolView).drawable as BitmapDrawable).bitmap.width) }

        // A query that fails opens the error screen, not an empty list.
        SQLiteDatabase.openDatabase(main.getDatabasePath("peapp_symbols_ver_01.sqlite").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("DROP TABLE piping_symbols") }
        FCFragmentFunctions(main).loadFragmentByName("${content}symbols.FCSymbolsListFragment")
        AppRunner.settle()
        // Reloading the list screen then lands on the database error fragment.
        assertEquals("in.co.obtato.feelcom.database.FCDBErrorFragment", AppRunner.screen(main))
    }

    @Test
    fun aSymbolWithALargeImageOpensFullScreenSharesItsViewAsAnImageAndCloses() {
        // mediaStore gives the URI a share is expected to carry and a record that is checked for
        // content after the share.
        val (image, stored) = AppRunner.mediaStore(main)
        home("Piping\nSymbols")
        titlesRow(R.id.simple_titles_list_view, "Valve Symbols")
        val list = main.findViewById<AbsListView>(R.id.symbols_list_view)
        tapItem(list, R.id.titleView, "Check Valve")
        // Check Valve opens no Big Symbol dialog, while Gate Valve below does.
        assertNull(dialog("Big Symbol"))

        tapItem(list, R.id.titleView, "Gate Valve")
        val big = dialog("Big Symbol")!!.requireView()
        assertEquals("Gate Valve", big.findViewById<TextView>(R.id.symbol_name_view).text.toString())
        assertEquals("Category : P&ID", big.findViewById<TextView>(R.id.symbol_category_view).text.toString())
        big.findViewById<View>(R.id.share_symbol_button).performClick()
        // The started activity carries the share intent in its EXTRA_INTENT extra.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM))
        assertTrue(stored.size() > 0)
        // Close removes the dialog fragment, so the tag no longer resolves.
        big.findViewById<View>(R.id.close_dialog_button).performClick()
        AppRunner.settle()
        assertNull(dialog("Big Symbol"))
    }

    @Test
    fun symbolSearchFromPipingSymbolsFiltersAllSymbolsByNameOrDrawing() {
        home("Piping\nSymbols")
        // local_search_button on the symbols home screen opens a search over all categories.
        main.findViewById<View>(R.id.local_search_button).performClick()
        AppRunner.settle()
        assertEquals("${content}symbols.FCSymbolsSearchFragment", AppRunner.screen(main))
        val list = main.findViewById<AbsListView>(R.id.symbols_search_list_view)
        // Before any text, all 11 symbols are listed.
        assertEquals(11, list.adapter.count)
        val input = main.findViewById<View>(R.id.symbols_search_box).findViewById<EditText>(R.id.input_view)
        type(input, "reducer")
        assertEquals(listOf("Concentric Reducer"), texts(list, R.id.titleView))
        type(input, "p&id")
        // "p&id" matches the P&ID category regardless of case, giving 6 of the 11.
        assertEquals(6, list.adapter.count)
        type(input, "ball")
        // The click goes to the row's inner parent view, not to the list's item click, and opens
        // the same Big Symbol dialog.
        items(list)[0].findViewById<View>(R.id.listRowParentView).performClick()
        AppRunner.settle()
        assertEquals("Ball Valve", dialog("Big Symbol")!!.requireView().findViewById<TextView>(R.id.symbol_name_view).text.toString())
    }

    @Test
    fun photoGalleryGridOpensASlideshowAtTheTappedPhotoWhoseShareStaysProOnly() {
        drawer("Photo Gallery")
        titlesRow(R.id.simple_titles_list_view, "Pipe Racks")
        assertEquals("${content}photos.FCPhotoGalleryGridFragment", AppRunner.screen(main))
        assertEquals("Pipe Racks", main.toolbar.title)
        val grid = main.findViewById<AbsListView>(R.id.photos_grid_view)
        // Pipe Racks holds three photos.
        assertEquals(3, grid.adapter.count)
        // Laid out first so that child 1 exists before the click.
        items(grid)
        grid.performItemClick(grid.getChildAt(1), 1, 1)
        AppRunner.settle()

        val slides = dialog("Slideshow")!!.requireView()
        // Reads the current slide's counter and caption.
        fun shown() = listOf(R.id.lbl_count, R.id.image_details).map { slides.findViewById<TextView>(it).text.toString() }
        // The counter is 1-based: position 1 shows "2 of 3".
        assertEquals(listOf("2 of 3", "Expansion loop on a steam line, taken on the top tier of the rack"), shown())
        // Moving the pager updates both counter and caption.
        slides.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        AppRunner.settle()
        assertEquals(listOf("3 of 3", "Guide and line stop supports on a rack beam"), shown())

        slides.findViewById<View>(R.id.shareImageButton).performClick()
        AppRunner.settle()
        // Share shows the pro-only error dialog with its OK button, and no activity is started.
        assertEquals("This is  pro feature. Please buy pro version", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.error_view).text.toString())
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).visibility)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun photoOfTheDayShowsItsTitleAndDetails() {
        // Here the filter is the photo's asset path, and the title and details go straight to the
        // screen.
        openOfTheDay("${content}photos.PhotoOfTheDayDialogFragment", "valves/valves_02.jpg", "Swing Check Valve", "Swing check valve on a pump discharge line")
        assertEquals("Swing Check Valve", main.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("Swing check valve on a pump discharge line", main.findViewById<TextView>(R.id.detailsView).text.toString())
    }

    @Test
    fun videosOfACategoryOpenTheTappedVideoInYoutube() {
        drawer("Piping Videos")
        titlesRow(R.id.title_list_view, "Valve Videos")
        assertEquals("${content}youtube.FCYoutubeVideosListFragment", AppRunner.screen(main))
        assertEquals("Valve Videos", main.toolbar.title)
        val list = main.findViewById<RecyclerView>(R.id.youtube_video_list_view)
        assertEquals(listOf("How a Gate Valve Works", "How a Globe Valve Works", "How a Check Valve Works"), texts(list, R.id.titleView))
        AppRunner.tapRow(list, R.id.titleView, "How a Globe Valve Works")
        val intent = shadowOf(main).nextStartedActivity
        // The tapped row's video id goes into a vnd.youtube URI, with force_fullscreen set to
        // true.
        assertEquals("vnd.youtube:Hc2pLs8NdQw", intent.dataString)
        assertTrue(intent.getBooleanExtra("force_fullscreen", false))
    }

    @Test
    fun videoOfTheDayOpensTheYoutubeAppOrElseTheWebPage() {
        openOfTheDay("${content}youtube.FCVideoOfTheDay", "Gv4eRt7YuIo", "How a Gate Valve Works", "The wedge moves across the flow")
        assertEquals("How a Gate Valve Works", main.findViewById<TextView>(R.id.titleView).text.toString())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // With checkActivities(true), Robolectric throws for an intent that no registered activity
        // matches, so only a handled URI can start.
        app.checkActivities(true)
        // Registers a component with a VIEW filter for a single data scheme in the shadow package
        // manager.
        fun handles(component: ComponentName, scheme: String) {
            shadowOf(main.packageManager).addActivityIfNotPresent(component)
            shadowOf(main.packageManager).addIntentFilterForActivity(component,
                IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        }
        // With only an http handler registered, the thumbnail opens the watch page on the web.
        handles(ComponentName("web.browser", "web.browser.Browse"), "http")
        main.findViewById<View>(R.id.thumbView).performClick()
        assertEquals("http://www.youtube.com/watch?v=Gv4eRt7YuIo", shadowOf(main).nextStartedActivity.dataString)

        // Once a vnd.youtube handler also exists, the same tap opens the app URI instead.
        handles(ComponentName("youtube.app", "youtube.app.Watch"), "vnd.youtube")
        main.findViewById<View>(R.id.thumbView).performClick()
        assertEquals("vnd.youtube:Gv4eRt7YuIo", shadowOf(main).nextStartedActivity.dataString)
    }
}

