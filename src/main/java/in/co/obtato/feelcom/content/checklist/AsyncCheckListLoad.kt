/*
 * Loads the checklist rows for the current title from the bundled SQLite database on a background
 * thread. On the UI thread it copies them into CheckListItem objects and binds them to the given
 * ListView through CheckListAdapter. The database handle is kept in a field so onPostExecute can
 * close it once the cursor has been read. A null cursor, from a failed open or query, sends the
 * user to the database error fragment instead of showing a list.
 */
package `in`.co.obtato.feelcom.content.checklist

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

class AsyncCheckListLoad(private val activity: MainActivity, private val checkListView: ListView) : AsyncTask<Void, Void, Cursor>() {
	private var database: SQLiteDatabase? = null
	private val checkList = ArrayList<CheckListItem>()
	private var checkListAdapter: CheckListAdapter? = null

	override fun doInBackground(vararg v: Void?): Cursor? {
		var dataCursor: Cursor? = null
		try {
			database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
			// Selects only rows whose category equals FCMainData.currentTitle, and the column
			// order here fixes the indices 0 to 3 read in onPostExecute.
			dataCursor = database!!.query(false, FCChecklistData.appChecklistsTable, arrayOf("_id", "serial", "checklist_entry", "done"), "category=?", arrayOf(FCMainData.currentTitle), null, null, null, null, null)
		} catch (err: SQLException) {
			Log.e(javaClass.toString(), "Error while connecting to database")
		}
		return dataCursor
	}

	override fun onPostExecute(dataCursor: Cursor?) {
		if (dataCursor != null) {
			val nRows = dataCursor.count
			if (nRows > 0) {
				dataCursor.moveToFirst()
				for (i in 0 until nRows) {
					checkList.add(CheckListItem().apply {
						id = dataCursor.getString(0)
						serial = dataCursor.getString(1)
						task = dataCursor.getString(2)
						done = dataCursor.getString(3)
					})
					dataCursor.moveToNext()
				}
				dataCursor.close()
				database?.close()
				checkListAdapter = CheckListAdapter(activity, checkList)
				checkListView.adapter = checkListAdapter
			} else {
				dataCursor.close()
				database?.close()
			}
		} else {
			database?.close()
			FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
		}
	}
}
