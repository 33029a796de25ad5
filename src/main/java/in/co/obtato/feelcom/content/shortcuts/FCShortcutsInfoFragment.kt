/*
 * Shows the shortcuts stored for the current category as a list. When the view is created it
 * writes navigation state into FCMainData and starts an IO coroutine. That coroutine queries the
 * piping_shortcuts table and builds ShortcutInfo rows, then switches to the main thread to bind a
 * RecyclerView. FCDBData.dbOperationSuccess is shared state: the query step sets it, and the
 * caller reads it to choose between the list and the database error fragment. The job is kept so
 * onDestroyView can cancel it.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcShortcutsCommandsLayoutBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCShortcutsInfoFragment : Fragment(R.layout.fc_shortcuts_commands_layout) {

    internal lateinit var activity: MainActivity
    internal lateinit var binding: FcShortcutsCommandsLayoutBinding
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcShortcutsCommandsLayoutBinding.bind(view)
        activity = getActivity() as MainActivity

        // Records the category fragment as parent and this class as current in shared FCMainData.
        // The toolbar shows the same currentCategory that filters the query below.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.content.shortcuts.FCShortcutsCategoryFragment"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        activity.toolbar.title = FCMainData.currentCategory

        // Loading runs off the main thread, and the job reference lets onDestroyView cancel it.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            showShortcutsInfoListView()
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    private suspend fun showShortcutsInfoListView() {
        val shortcutsInfoList: ArrayList<ShortcutInfo>? = getShortcutsInfoList()
        // When the flag reports a failed database step, the list is dropped and null is passed,
        // which loads the error fragment.
        loadShortcutsInfoListView(if (FCDBData.dbOperationSuccess) shortcutsInfoList else null)
    }

    private suspend fun getShortcutsInfoList(): ArrayList<ShortcutInfo> {
        val shortcutsInfoList: ArrayList<ShortcutInfo> = ArrayList()

        withContext(Dispatchers.IO) {
            var sqLiteDatabase: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                // The cursor stays null if opening or querying throws SQLException. In that case
                // the flag is cleared, the database is closed and an empty list is returned.
                sqLiteDatabase = DatabaseHandler(activity, "peapp_shortcuts_ver_01.sqlite", 1).openDataBase()
                cursor = sqLiteDatabase!!.rawQuery("SELECT _id, shortcut, tasktodo FROM piping_shortcuts WHERE category = ?", arrayOf(FCMainData.currentCategory))
            }
            catch (sqlEx: SQLException) {
                FCDBData.dbOperationSuccess = false
                sqLiteDatabase?.close()
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            if (cursor != null) {
                FCDBData.dbOperationSuccess = true

                // recordsFound is only set to true here and is never reset in this method, so an
                // empty category leaves its earlier value in place.
                if (cursor.count > 0) {
                    FCDBData.recordsFound = true
                }
                while (cursor.moveToNext()) {
                    val shortcutInfo = ShortcutInfo()
                    // _id at index 0 is selected but not read. Indexes 1 and 2 fill shortcut and
                    // task, while software and category keep "NA".
                    shortcutInfo.shortcut = cursor.getString(1)
                    shortcutInfo.task = cursor.getString(2)
                    shortcutsInfoList.add(shortcutInfo)
                }
                cursor.close()
                sqLiteDatabase?.close()
            }
        }
        return shortcutsInfoList
    }

    private suspend fun loadShortcutsInfoListView(shortcutsInfoList: ArrayList<ShortcutInfo>?) {
        // RecyclerView setup and fragment loading are done on the main thread.
        withContext(Dispatchers.Main) {
            if (shortcutsInfoList != null) {
                val shortcutsInfoRecyclerViewAdapter = ShortcutsInfoRecyclerViewAdapter(shortcutsInfoList, activity)
                val layoutManager = LinearLayoutManager(activity)
                binding.shortcutsRecyclerview.layoutManager = layoutManager
                binding.shortcutsRecyclerview.adapter = shortcutsInfoRecyclerViewAdapter
            } else {
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
