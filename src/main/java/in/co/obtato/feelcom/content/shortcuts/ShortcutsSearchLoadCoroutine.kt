/*
 * Loads the shortcuts for the current software title from a local SQLite database and shows them
 * in a searchable list. showAllShortcutsList runs the query on the IO dispatcher, then passes the
 * rows to the main thread for the ListView and search box. The shared flag
 * FCDBData.dbOperationSuccess, set during the query, decides whether the list is shown or an error
 * fragment is loaded, so the query must finish before the view is loaded.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ListView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortcutsSearchLoadCoroutine (
        internal val activity: MainActivity,
        internal val shortcutsSearchListView: ListView,
        internal val searchBox: EditText
) {

    internal suspend fun showAllShortcutsList() {
        val shortcutsSearchList = getShortcutsSearchList()
        // A failed query also returns an empty list, so the flag, not the list size, tells failure
        // apart from a title with no shortcuts.
        loadShortcutsSearchListView(if (FCDBData.dbOperationSuccess) shortcutsSearchList else null)
    }

    private suspend fun getShortcutsSearchList(): ArrayList<ShortcutInfo> {
        val shortcutsSearchList = arrayListOf<ShortcutInfo>()

        withContext(Dispatchers.IO) {
            var db: SQLiteDatabase? = null
            var cur: Cursor? = null
            try {
                db = DatabaseHandler(activity, "peapp_shortcuts_ver_01.sqlite", 1).openDataBase()
                // Distinct rows whose software column equals FCMainData.currentTitle, ordered by
                // cat_sequence; _id is selected but column 0 is never read.
                cur = db!!.query(true, "piping_shortcuts",
                        arrayOf("_id", "category", "shortcut", "tasktodo"),
                        "software = ?",
                        arrayOf(FCMainData.currentTitle), null, null,
                        "cat_sequence", null, null)
            } catch (e: SQLException) {
                // showAllShortcutsList reads this flag to route to the error fragment.
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
                cur = null
            }

            if (cur != null) {
                FCDBData.dbOperationSuccess = true
                while (cur.moveToNext()) {
                    val sci = ShortcutInfo()
                    // Indexes follow the projection order: 1 category, 2 shortcut, 3 tasktodo.
                    sci.category = cur.getString(1)
                    sci.shortcut = cur.getString(2)
                    sci.task = cur.getString(3)

                    shortcutsSearchList.add(sci)
                }
                cur.close()
                db?.close()
            }

            // On the failure path this releases the database if it opened before the query threw.
            cur?.close()
            db?.close()
        }
        return shortcutsSearchList
    }

    private suspend fun loadShortcutsSearchListView(shortcutsSearchList: ArrayList<ShortcutInfo>?) {
        // The adapter and listener attach to views, so this runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            if (shortcutsSearchList != null) {
                val listAdapter = ShortcutsSearchListAdapter(activity, shortcutsSearchList)

                shortcutsSearchListView.adapter = listAdapter

                searchBox.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Each change passes the whole current text to the adapter's filter,
                        // narrowing the list as the user types.
                        listAdapter.filter.filter(s)
                    }

                    override fun afterTextChanged(s: Editable) {

                    }
                })
            } else {
                // A null list means the query failed, so the error fragment is loaded by its class
                // name.
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
