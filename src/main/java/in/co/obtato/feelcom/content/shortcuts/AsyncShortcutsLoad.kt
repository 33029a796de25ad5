/*
 * Loads every shortcut of the category held in FCMainData.currentCategory on a background thread
 * and shows them, one ShortcutInfo per row, in the given ListView. The database is opened in
 * doInBackground and closed in onPostExecute once the cursor has been copied into the list, so the
 * cursor itself is never handed to the adapter. A null cursor means opening or querying failed and
 * opens the database error fragment instead.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import android.widget.ListView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import java.util.ArrayList

class AsyncShortcutsLoad(private val activity: MainActivity, private val shortcutsListView: ListView) : AsyncTask<Void, Void, Cursor?>() {

    private val shortcutsInfoList = ArrayList<ShortcutInfo>()
    private lateinit var shortcutsListAdapter: ShortcutsListAdapter
    private var database: SQLiteDatabase? = null

    override fun doInBackground(vararg v: Void): Cursor? {
        var dataCursor: Cursor? = null

        try {
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            val sql = "SELECT _id, shortcut, tasktodo FROM piping_shortcuts WHERE category = ?"
            // The category is bound as a query argument rather than joined into the SQL text; a
            // category with no rows yields an empty list, not an error.
            dataCursor = database!!.rawQuery(sql, arrayOf(FCMainData.currentCategory))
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
                // Index 0 is _id and is skipped; indexes 1 and 2 follow the SELECT order, shortcut
                // then tasktodo.
                shortcutInfo.shortcut = dataCursor.getString(1)
                shortcutInfo.task = dataCursor.getString(2)
                shortcutsInfoList.add(shortcutInfo)
            }

            dataCursor.close()
            database?.close()
            shortcutsListAdapter = ShortcutsListAdapter(activity, shortcutsInfoList)
            shortcutsListView.adapter = shortcutsListAdapter
        } else
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
    }
}
