/*
 * Reads the distinct shortcut categories for the current software title from the bundled SQLite
 * database on a background thread, then fills the category list on the UI thread. The database
 * handle is kept in a field because doInBackground opens it and onPostExecute closes it after
 * draining the cursor. A null cursor means opening or querying failed and sends the user to the
 * database error fragment. Tapping a row saves the selection and scroll position in
 * FCShortcutsData, stores the category name in FCMainData, and opens the shortcuts fragment.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import java.util.ArrayList

internal class AsyncShortcutsCategoryLoad(private val activity: MainActivity, private val shortcutsCategoryListView: ListView) : AsyncTask<Void, Void, Cursor?>() {

    private val shortcutsCategoryList = ArrayList<String>()
    private var database: SQLiteDatabase? = null
    private lateinit var shortcutsCategoryListAdapter: ShortcutsCategoryListAdapter

    override fun doInBackground(vararg v: Void): Cursor? {
        var dataCursor: Cursor? = null
        try {
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            // Distinct plus grouping on category yields one row per category, ordered by
            // cat_sequence; column 1 of the cursor is therefore the category name.
            dataCursor = database!!.query(true, "piping_shortcuts",
                    arrayOf("_id", "category"),
                    "software = ?", arrayOf(FCMainData.currentTitle),
                    "category", null, "cat_sequence", null, null)
        } catch (e: SQLException) {
            database?.close()
            Log.e(javaClass.toString(), "Error while connecting to database")
        }
        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            while (dataCursor.moveToNext()) shortcutsCategoryList.add(dataCursor.getString(1))

            dataCursor.close()
            database?.close()
            shortcutsCategoryListAdapter = ShortcutsCategoryListAdapter(activity, shortcutsCategoryList)
            shortcutsCategoryListView.adapter = shortcutsCategoryListAdapter
            // Restores the first visible row saved on the last tap, so returning from a category
            // puts the list back where it was.
            shortcutsCategoryListView.setSelection(FCShortcutsData.shortcutCategoryListFirstVisibleIndex)

            shortcutsCategoryListView.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>, view: View, index: Int, id: Long) {
                    FCShortcutsData.shortcutCategoryListIndex = index
                    FCShortcutsData.shortcutCategoryListFirstVisibleIndex = shortcutsCategoryListView.firstVisiblePosition
                    // The category text is read from the tapped row's view, so the row layout must
                    // contain a TextView with id shortcut_category.
                    FCMainData.currentCategory = (view.findViewById<View>(R.id.shortcut_category) as TextView).text.toString()
                    FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.content.shortcuts.FCShortcutsFragment")
                }
            }
        } else
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
    }
}
