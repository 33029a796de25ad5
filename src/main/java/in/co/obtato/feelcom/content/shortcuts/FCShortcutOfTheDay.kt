/*
 * Fetches one shortcut row from a bundled SQLite database and shows it in four text views.
 * onViewCreated binds the view, records navigation state in FCMainData and starts an IO coroutine.
 * That coroutine reads the row in getShortcutInfo, then loadShortcutInfoView fills the views on
 * the main thread. The row is picked by the shared FCFirebaseData.filter value. A SQLException
 * becomes null, which swaps in the database error fragment instead.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcShortcutOfTheDayBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCShortcutOfTheDay : Fragment(R.layout.fc_shortcut_of_the_day) {

    private lateinit var binding: FcShortcutOfTheDayBinding
    private lateinit var activity: MainActivity
    private lateinit var shortcutOfTheDay: ShortcutInfo
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcShortcutOfTheDayBinding.bind(view)
        activity = getActivity() as MainActivity
        // Both class names are written to shared state in FCMainData before any loading starts.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        activity.toolbar.title = "Shortcut of the day"

        // The load starts only after binding and activity are set, because the database step needs
        // the activity and the display step writes to the binding.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            showShortcutInfoView()
        }
    }

    override fun onDestroyView() {
        // Cancels the load started in onViewCreated when the view is torn down.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    private suspend fun showShortcutInfoView() {
        // Only SQLException is turned into null here; any other exception escapes the coroutine.
        val shortcut = try {
            getShortcutInfo()
        } catch (sqle: SQLException) {
            null
        }
        loadShortcutInfoView(shortcut)
    }

    // Reads the shortcut selected by the current filter from the bundled shortcuts database
    private suspend fun getShortcutInfo(): ShortcutInfo {
        val shortcutInfo = ShortcutInfo()
        withContext(Dispatchers.IO) {
            var shortcutCursor: Cursor? = null
            var shortcutsDB: SQLiteDatabase? = null
            try {
                // The bundled database file name and version 1 are passed to DatabaseHandler,
                // which opens it for reading here.
                val data = DatabaseHandler(activity, "peapp_shortcuts_ver_01.sqlite", 1)
                shortcutsDB = data.openDataBase()
                // The filter is passed as a bind argument for the placeholder rather than pasted
                // into the SQL text.
                shortcutCursor = shortcutsDB!!.rawQuery(
                    "SELECT software, category, shortcut, tasktodo FROM piping_shortcuts WHERE _id = ?",
                    arrayOf(FCFirebaseData.filter)
                )
            } catch (sqle: SQLException) {
                // A failed open or query is logged and passed on to the caller.
                Log.e(javaClass.toString(), "Error while connecting to database")
                shortcutsDB?.close()
                throw sqle
            }
            // If no row has that _id, the returned object keeps the values it
            // was constructed with.
            if (shortcutCursor != null) {
                if (shortcutCursor.count > 0) {
                    // The cursor starts before the first row, so one moveToNext lands on the first
                    // match; any further matching rows are ignored.
                    shortcutCursor.moveToNext()
                    shortcutInfo.software = shortcutCursor.getString(0)
                    shortcutInfo.category = shortcutCursor.getString(1)
                    shortcutInfo.shortcut = shortcutCursor.getString(2)
                    shortcutInfo.task = shortcutCursor.getString(3)
                }
                // Both cursor and database are closed once the row has been copied out.
                shortcutCursor.close()
                shortcutsDB?.close()
            }
        }
        return shortcutInfo
    }

    private suspend fun loadShortcutInfoView(shortcutInfo: ShortcutInfo?) {
        withContext(Dispatchers.Main) {
            if (shortcutInfo != null) {
                // The lateinit field is assigned here before the views read from it, so it is only
                // initialized after a successful load.
                shortcutOfTheDay = shortcutInfo
                binding.software.text = shortcutOfTheDay.software
                binding.category.text = shortcutOfTheDay.category
                binding.shortcut.text = shortcutOfTheDay.shortcut
                binding.operation.text = shortcutOfTheDay.task
            } else {
                // A null result means the query failed, so the error fragment replaces this
                // screen.
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }

}
