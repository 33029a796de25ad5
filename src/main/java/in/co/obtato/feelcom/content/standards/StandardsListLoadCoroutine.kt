/*
 * Loads the piping standards for the current filter category from a bundled SQLite database, then
 * shows them in a RecyclerView. The database read runs on the IO dispatcher and its outcome is
 * recorded in the shared flag FCDBData.dbOperationSuccess. The list is then handed to a
 * Main-dispatcher step that either binds the adapter or opens an error fragment. The read must
 * finish before the view step, since the view step relies on that flag.
 */
package `in`.co.obtato.feelcom.content.standards

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardsListLoadCoroutine(private val activity: MainActivity, private val standardsListView: RecyclerView){

    /**
     * Entry point for callers; it suspends until both the read and the view update are done.
     */
    internal suspend fun loadStandardsList(){
        val standardsList = getStandardsList()
        // A failed read passes null, which leads to the error fragment. A successful read with no
        // rows passes an empty list, which shows an empty list.
        loadStandardsListView(if (FCDBData.dbOperationSuccess) standardsList else null)
    }

    // Reads the standards of the current filter category on the IO dispatcher
    private suspend fun getStandardsList(): ArrayList<StandardInfo> {
        val standardsInfoList = ArrayList<StandardInfo>()
        withContext(Dispatchers.IO) {
            var dbHandler: DatabaseHandler? = null
            var dbName: SQLiteDatabase? = null
            var dbCursor: Cursor? = null
            try {
                dbHandler = DatabaseHandler(activity, "peapp_standards_ver_01.sqlite", 1)
                dbName = dbHandler.openDataBase()
                // The projection order matters: index 0 is _id, so the getString calls below read
                // indices 1 to 3 for number, title and link.
                dbCursor = dbName!!.query(
                    false, "piping_standards",
                    arrayOf("_id", "standard_number", "standard_title", "web_link"),
                    "standard_category=?",
                    arrayOf(FCMainData.currentFilter),
                    null, null, null, null, null
                )
            } catch (sqlEx: SQLException) {
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            // The flag is set to true only when a cursor was obtained.
            if (dbCursor != null) {
                FCDBData.dbOperationSuccess = true
                while (dbCursor.moveToNext()) {
                    val standard = StandardInfo()
                    standard.number = dbCursor.getString(1)
                    standard.title = dbCursor.getString(2)
                    standard.webLink = dbCursor.getString(3)
                    standardsInfoList.add(standard)
                }
                dbCursor.close()
                dbName?.close()
            }
            dbCursor?.close()
            dbName?.close()
        }
        return standardsInfoList
    }

    private suspend fun loadStandardsListView(standardsInfoList: ArrayList<StandardInfo>?){
        withContext(Dispatchers.Main){
            // Sets a vertical LinearLayoutManager and an adapter built on this list, the activity
            // and the same RecyclerView.
            if(standardsInfoList != null) {
                val standardsInfoRecyclerViewAdapter =
                    StandardsInfoRecyclerViewAdapter(standardsInfoList, activity, standardsListView)
                val linearLayoutManager = LinearLayoutManager(activity)
                standardsListView.layoutManager = linearLayoutManager
                standardsListView.adapter = standardsInfoRecyclerViewAdapter
            }else {
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
