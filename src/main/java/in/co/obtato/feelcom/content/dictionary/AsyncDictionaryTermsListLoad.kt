/*
 * Loads the dictionary terms for the current letter off the main thread and shows them in a list.
 * doInBackground opens the database and queries piping_dictionary for rows whose letter equals
 * FCDictionaryData.currentAlphabet, read when the background step runs. onPostExecute then runs on
 * the main thread: it copies each term into a list, attaches an adapter and a click handler, and
 * closes the cursor and database. A query failure reaches onPostExecute as a null cursor, which
 * loads the database error fragment instead.
 */
package `in`.co.obtato.feelcom.content.dictionary

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class AsyncDictionaryTermsListLoad(private val activity: MainActivity, private val dictionaryTermsListView: ListView) : AsyncTask<Void, Void, Cursor>() {

    private var database: SQLiteDatabase? = null
    private lateinit var dictionaryTermsListAdapter: DictionaryTermsListAdapter
    private val dictionaryTermsList = ArrayList<String>()

    /**
     * Returns null when opening or querying throws SQLException, which onPostExecute treats as the
     * error case; the database field keeps any connection opened before the failure so it can
     * still be closed there.
     */
    override fun doInBackground(vararg v: Void): Cursor? {
        var cursor: Cursor? = null
        try {
            // Checking if database connected successfully.
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            cursor = database!!.query(false, "piping_dictionary",
                    arrayOf("_id", "term"),
                    "letter=?", arrayOf(FCDictionaryData.currentAlphabet),
                    null, null, null, null, null)
        } catch (errMsg: SQLException) {
            Log.e(javaClass.toString(), "Error while connecting to database")
        }
        return cursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            val rowCount = dataCursor.count
            if (rowCount > 0) {
                // First Coulmn is primary key. Hence it is ignored.
                dataCursor.moveToFirst()
                // Reads the term column for each row in cursor order, so list position i matches
                // row i; with three rows, tapping the second item stores index 1 in
                // currentTermSelectionIndex.
                for (count in 0 until rowCount) {
                    dictionaryTermsList.add(dataCursor.getString(1))
                    dataCursor.moveToNext()
                }
                dictionaryTermsListAdapter = DictionaryTermsListAdapter(activity, dictionaryTermsList)
                dictionaryTermsListView.adapter = dictionaryTermsListAdapter

                dictionaryTermsListView.onItemClickListener = object : AdapterView.OnItemClickListener {
                    override fun onItemClick(adapterView: AdapterView<*>?, v: View?, index: Int, id: Long) {
                        FCDictionaryData.currentTermSelectionIndex = index
                        val functions = FCFragmentFunctions(activity)
                        functions.loadFragmentByName("in.co.obtato.feelcom.content.dictionary.DictionaryTermDisplay")
                    }
                }
            }
            dataCursor.close()
            database?.close()
        } else {
            // Load Error Fragment
            database?.close()
            val functions = FCFragmentFunctions(activity)
            functions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }

}
