/*
 * Loads all shortcuts from every category in the background, shows them in the search list, and
 * then hooks the search box so each text change filters that list. The listener is attached only
 * after the data has arrived, so typing before then filters nothing, and text already in the box
 * is not applied until it next changes. As in the other loaders, the database opened in
 * doInBackground is closed in onPostExecute after the cursor is copied, and a null cursor opens
 * the database error fragment.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ListView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import java.util.ArrayList

class AsyncShortcutsSearchLoad(private val activity: MainActivity, private val shortcutsSearchListView: ListView, private val searchBox: EditText) : AsyncTask<Void, Void, Cursor?>() {

    private val shortcutsSearchList = ArrayList<ShortcutInfo>()
    private var database: SQLiteDatabase? = null
    private lateinit var shortcutsSearchListAdapter: ShortcutsSearchListAdapter

    override fun doInBackground(vararg v: Void): Cursor? {
        var dataCursor: Cursor? = null

        try {
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            // No WHERE clause, so the search spans every software title and category in the table;
            // unlike the per-category loader, category is read as well.
            val sql = "SELECT _id, category, shortcut, tasktodo FROM piping_shortcuts"
            dataCursor = database!!.rawQuery(sql, null)
        } catch (e: SQLException) {
            database?.close()
            Log.e(javaClass.toString(), "Error while connecting to database")
        }

        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            while (dataCursor.moveToNext()) {
                val shortcutInfo = ShortcutInfo()
                shortcutInfo.category = dataCursor.getString(1)
                shortcutInfo.shortcut = dataCursor.getString(2)
                shortcutInfo.task = dataCursor.getString(3)
                shortcutsSearchList.add(shortcutInfo)
            }

            dataCursor.close()
            database?.close()
            shortcutsSearchListAdapter = ShortcutsSearchListAdapter(activity, shortcutsSearchList)
            shortcutsSearchListView.adapter = shortcutsSearchListAdapter

            searchBox.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
                override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                    // Each change passes the whole current text, not just the edited part, to the
                    // adapter's filter; the matching itself is done by ShortcutsSearchListAdapter.
                    shortcutsSearchListAdapter.filter.filter(cs)
                }

                override fun afterTextChanged(arg0: Editable) {}
            })
        } else
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
    }
}
