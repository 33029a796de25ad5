/*
 * Queries the abbreviations table on a background thread, then on the UI thread copies each row
 * into an AbbreviationInfo, binds the list to an AbbreviationsListAdapter and attaches a
 * search-box watcher that filters it. The database field carries state between the two phases:
 * doInBackground opens it and onPostExecute closes it after reading the cursor. When the cursor
 * comes back null after a logged SQLException, the database error fragment is loaded in place of
 * the list.
 */
package `in`.co.obtato.feelcom.content.abbreviations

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

class AsyncAbbreviationsLoad(
    private val activity: MainActivity,
    private val abbreviationsListView: ListView,
    private val searchBox: EditText
): AsyncTask<Void, Void, Cursor>() {
    /**
     * Set in doInBackground and closed in onPostExecute once the rows have been read.
     */
    private var database: SQLiteDatabase? = null
    private val abbreviationsInfoList = ArrayList<AbbreviationInfo>()
    /**
     * Assigned only after the rows are loaded, and before the watcher that uses it is attached.
     */
    private lateinit var abbreviationsListAdapter: AbbreviationsListAdapter

    override fun doInBackground(vararg params: Void?): Cursor? {
        var dataCursor: Cursor? = null
        try {
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()

            if (database == null) {
                throw NullPointerException()
            }

            // Column order matters. onPostExecute reads index 1 as the abbreviation and index 2 as
            // the full form, and never reads _id at index 0.
            dataCursor = database!!.rawQuery("SELECT _id, short, long FROM ${FCAbbreviationsData.abbreviationsTableName}", null)

        } catch (exception: SQLException) {
            Log.e(this.javaClass.toString(), "Error while connecting to database")
        }

        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            // The cursor starts before the first row, so an empty table just produces an empty
            // list.
            while (dataCursor.moveToNext()) {
                val singleAbbreviationsInfo = AbbreviationInfo()

                singleAbbreviationsInfo.abbreviation = dataCursor.getString(1)
                singleAbbreviationsInfo.fullForm = dataCursor.getString(2)

                abbreviationsInfoList.add(singleAbbreviationsInfo)
            }

            dataCursor.close()
            database?.close()

            abbreviationsListAdapter = AbbreviationsListAdapter(activity, abbreviationsInfoList)
            abbreviationsListView.adapter = abbreviationsListAdapter

            searchBox.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Each change in the search text re-filters the full list.
                    abbreviationsListAdapter.filter.filter(s)
                }
            })

        } else {
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
