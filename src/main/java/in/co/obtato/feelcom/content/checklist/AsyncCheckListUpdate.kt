/*
 * Writes one checklist item's done flag to the database on a background thread and warns the user
 * unless exactly one row changed.
 */
package `in`.co.obtato.feelcom.content.checklist

import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.MainActivity

class AsyncCheckListUpdate(
    private val activity: MainActivity,
    private val checkListItemState: String,
    private val checkListItemID: Int
) : AsyncTask<Void, Void, Int>() {
	private var database: SQLiteDatabase? = null

	override fun doInBackground(vararg v: Void?): Int {
		var numberOfRowsAffected = 0
		try {
			database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
			val updateValues = ContentValues().apply { put("done", checkListItemState) }
			numberOfRowsAffected = database!!.update(FCChecklistData.appChecklistsTable, updateValues, "_id=?", arrayOf(checkListItemID.toString()))
		} catch (err: SQLException) {
			Log.e(javaClass.toString(), "Error while connecting to database")
		} finally {
			// Runs after success and after a caught SQLException alike, so the handle opened above
			// is released either way.
			database?.close()
		}
		return numberOfRowsAffected
	}

	override fun onPostExecute(rowsaffected: Int) {
		// A count of 0 comes from an unmatched _id or from a caught SQLException, since the count
		// keeps its initial value.
		if (rowsaffected != 1) {
			activity.fctoast("Error updating check list.")
		}
	}
}
