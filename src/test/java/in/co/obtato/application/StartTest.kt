/*
 * Checks what the app shows at start against the menu rows in its bundled SQLite database. It
 * covers the screen and action bar title after launch, the grid and drawer built from the rows for
 * each location, and that backing out of the splash opens nothing. The titles helper reads rows
 * straight from the database, so the expected lists follow its contents rather than fixed strings.
 */
package `in`.co.obtato.application

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Reads the titles of rows whose location is in the given SQL list, in cursor order. The list
     * is pasted into the query text, so callers pass it already quoted and bracketed.
     */
    private fun titles(main: MainActivity, where: String): List<String> {
        val db = DatabaseHandler(main, "peapp_common_ver_02.sqlite", 1).openDataBase()!!
        val cursor = db.rawQuery("SELECT title FROM piping_main_menu WHERE location IN $where", null)
        val titles = ArrayList<String>()
        while (cursor.moveToNext()) titles.add(cursor.getString(0))
        cursor.close(); db.close()
        return titles
    }

    private fun shownTitles(list: RecyclerView, titleId: Int): List<String> =
        AppRunner.rows(list).map { it.findViewById<TextView>(titleId).text.toString() }

    @Test
    fun launcherOpensHomeGridAndDrawerFromMenuData() {
        val main = AppRunner.launch()
        assertEquals("in.co.obtato.feelcom.mainframe.icici.FCICICIFragment", AppRunner.screen(main))
        assertEquals("Piping Engineering", main.supportActionBar!!.title)

        val grid = main.findViewById<RecyclerView>(R.id.mainGridView)
        val front = titles(main, "('all','front','free')")
        // The grid shows only whole rows of three: with 10 front titles, 10 − 10 % 3 = 9 tiles.
        assertEquals(front.size - front.size % 3, grid.adapter!!.itemCount)
        // Titles store line breaks as a backslash and n. The grid shows them as line breaks and
        // the drawer shows them as spaces.
        assertEquals(front.take(grid.adapter!!.itemCount).map { it.replace("\\n", "\n") },
            shownTitles(grid, R.id.front_grid_item_title))

        val drawer = main.findViewById<RecyclerView>(R.id.drawer_recycler_view)
        val drawerTitles = titles(main, "('all','drawer','free')").map { it.replace("\\n", " ") }
        assertEquals(drawerTitles.size, drawer.adapter!!.itemCount)
        assertTrue(drawerTitles.containsAll(listOf("Few More Things", "Social Media")))
    }

    @Test
    fun leavingTheSplashBeforeItsDelayOpensNoMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Back is pressed and the activity destroyed, then the main looper runs two seconds ahead;
        // no activity may have been started.
        splash.get().onBackPressedDispatcher.onBackPressed()
        splash.pause().stop().destroy()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun freeBuildShowsItsOwnRowsAndOnlyWholeGridRows() {
        val db = DatabaseHandler(RuntimeEnvironment.getApplication(), "peapp_common_ver_02.sqlite", 1).openDataBase()!!
        // Rows are inserted before launch so that the menu is built with them. The 'paid' row
        // stays out of both lists, while the 'free' row joins both.
        val insert = "INSERT INTO piping_main_menu (title, front_icon, drawer_icon, type, javaclass, deep_link, location) VALUES (?, 'menu_front_tables', 'menu_drawer_tables', 'type', 'x', ?, ?)"
        db.execSQL(insert, arrayOf("Paid Only", "paid-only", "paid"))
        db.execSQL(insert, arrayOf("Free Tile", "free-tile", "free"))
        db.close()
        val main = AppRunner.launch()

        val grid = main.findViewById<RecyclerView>(R.id.mainGridView)
        val front = titles(main, "('all','front','free')")
        assertTrue(front.contains("Free Tile"))
        // The extra free row leaves one title over a multiple of three, so the grid has one tile
        // fewer than the front titles.
        assertEquals(1, front.size % 3)
        assertEquals(front.size - 1, grid.adapter!!.itemCount)
        assertFalse(shownTitles(grid, R.id.front_grid_item_title).contains("Paid Only"))

        val drawer = main.findViewById<RecyclerView>(R.id.drawer_recycler_view)
        val shown = shownTitles(drawer, R.id.drawer_item_title)
        assertTrue(shown.contains("Free Tile"))
        assertFalse(shown.contains("Paid Only"))
    }
}
