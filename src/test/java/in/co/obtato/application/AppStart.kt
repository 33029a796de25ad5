/*
 * Writes the home-card feed address into the default preferences and only then launches, so the
 * screens the launch creates see the local feed's address. The feed is kept running through an
 * extra settle so the card's request can be answered. Finally the settled decor view is drawn into
 * a bitmap and written out as a PNG, with its readable text alongside.
 */
package `in`.co.obtato.application

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: runs the app from its launcher under Robolectric and saves what
 * the home screen shows into target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        // The home card's article feed: the stand-in on 127.0.0.1.
        val feed = stubs.server.ArticleOfTheDayServer(listOf(
            mapOf("category" to "Pipes", "title" to "Pipe Schedules Explained", "excerpt" to "How wall thickness follows the schedule number.", "slug" to "pipe-schedules", "image" to "schedules.png"),
            mapOf("category" to "Flanges", "title" to "Flange Ratings by Class", "excerpt" to "Pressure classes of ASME B16.5 flanges.", "slug" to "flange-ratings", "image" to "flanges.png")))
        // commit() writes synchronously, so the value is saved before AppRunner.launch starts any
        // activity.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
            .putString("article_of_the_day_url", feed.url).commit()
        val main = AppRunner.launch()
        // With no stop condition this runs all 40 rounds, about 1 s of sleeping plus a final idle,
        // on top of the settle inside launch.
        AppRunner.settle()
        // Stopped only after settling, so a request still in flight gets its answer.
        feed.stop()
        val screen = main.window.decorView
        val out = File("target/start").apply { mkdirs() }
        // The bitmap takes the decor view's laid-out size, which follows the screen set in
        // @Config.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        FileOutputStream(File(out, "home.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Texts appear in depth-first view order, one per line, with any subtree whose root is not
        // VISIBLE skipped.
        File(out, "home.txt").writeText(AppRunner.visibleTexts(screen).joinToString("\n") + "\n")
    }
}
