package `in`.co.obtato.application

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import `in`.co.obtato.feelcom.mainframe.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream

/**
 * The host's part of a start: the manifest's launcher activity, its hand-over to MainActivity,
 * and waiting for the screens to load their data.
 */
object AppRunner {

    fun launch(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // A device creates the manifest's content providers (Picasso's among them) as the app
        // starts; Robolectric creates each on its first use.
        context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers
            ?.forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launchIntent.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launchIntent).setup().get()
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        val next: Intent = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
        return main
    }

    // Lets coroutines on the IO dispatcher finish and their main-thread parts run.
    fun settle(until: () -> Boolean = { false }) {
        for (i in 0 until 40) {
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
            if (until()) break
        }
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    fun visibleTexts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return into
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), into)
        return into
    }

    fun screen(main: MainActivity): String =
        main.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass.name

    // The rows a list shows, laid out at full height so every row is bound.
    fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    // Taps the row whose text view titleId shows text, then lets the next screen load.
    fun tapRow(list: RecyclerView, titleId: Int, text: String) {
        clickable(rows(list).first { it.findViewById<TextView>(titleId).text.toString() == text })!!.performClick()
        settle()
    }

    // The home grid's tile, the drawer's row and the device's Back, each letting the next screen load.
    fun home(main: MainActivity, tile: String) = tapRow(main.findViewById(R.id.mainGridView), R.id.front_grid_item_title, tile)

    fun drawer(main: MainActivity, row: String) = tapRow(main.findViewById(R.id.drawer_recycler_view), R.id.drawer_item_title, row)

    fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    // The device's media store, keeping the next image the app writes: its address and its bytes.
    fun mediaStore(main: MainActivity): Pair<Uri, ByteArrayOutputStream> {
        val image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val stored = ByteArrayOutputStream()
        shadowOf(main.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(main.contentResolver).registerOutputStream(image, stored)
        return image to stored
    }

    private fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }
}
