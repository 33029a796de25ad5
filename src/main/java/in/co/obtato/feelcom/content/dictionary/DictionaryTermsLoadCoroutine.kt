/*
 * Loads the dictionary terms for the current letter from a bundled SQLite database and shows them
 * as a list. showDataFromSQLDatabaseInGUI runs the query on the IO dispatcher and collects the
 * term column into a list. It then switches to the main dispatcher to bind an adapter, or opens an
 * error fragment instead. The two steps share the FCDBData.recordsFound flag as well as the
 * returned list, so the query must finish before the display step reads that flag.
 */
package `in`.co.obtato.feelcom.content.dictionary

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.widget.ListView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DictionaryTermsLoadCoroutine (val activity: MainActivity, private val dictionaryTermsListView: ListView) {

    // data acquisition and presentation:

    internal suspend fun showDataFromSQLDatabaseInGUI() {
        val sqlDataArrayList = getSQLDataArrayList()
        loadSQLDataArrayListInGUI(sqlDataArrayList)
    }


    // ---------------------------------------------------------------------------------------------
    // internal routines

    private suspend fun getSQLDataArrayList(): ArrayList<String> {
        // Clearing the flag first means a failed or empty query leaves it false, which sends the
        // display step to the error fragment.
        FCDBData.recordsFound = false
        val sqlDataArrayList: ArrayList<String> = arrayListOf()

        withContext(Dispatchers.IO) {
            var sqliteDatabase: SQLiteDatabase? = null
            var queryResults: Cursor?

            try {
                sqliteDatabase = DatabaseHandler(
                    activity, "peapp_dictionary_ver_01.sqlite", 1)
                    .openDataBase()
                // Selects _id and term for rows whose letter column matches
                // FCDictionaryData.currentAlphabet, passed as a bound argument.
                queryResults = sqliteDatabase!!.query(false, "piping_dictionary",
                    arrayOf("_id", "term"), "letter=?",
                        arrayOf(FCDictionaryData.currentAlphabet),
                        null, null, null, null, null)
            } catch (e: SQLException) {
                FCDBData.dbOperationSuccess = false
                // Only SQLException is caught; a null cursor routes execution to the else branch
                // below.
                queryResults = null
                Log.e(javaClass.toString(), "Error while connecting to database")
            }

            if (queryResults != null) {
                FCDBData.dbOperationSuccess = true
                val numberOfColumnValues = queryResults.count

                // With zero rows, recordsFound stays false and the list stays empty, so a letter
                // with no terms shows the error fragment.
                if (numberOfColumnValues > 0) {
                    FCDBData.recordsFound = true

                    // prepare listview data in the array from the cursor
                        queryResults.moveToFirst()

                    // read the term column (index 1) of every row
                        for (index in 0 until numberOfColumnValues) {
                            // Index 1 is the term column because the projection order is _id,
                            // term.
                            val itemValue = queryResults.getString(1)
                            sqlDataArrayList.add(itemValue)

                            // to move the cursor to next item on queryResults!
                            queryResults.moveToNext()
                        }
                }
                queryResults.close()
                sqliteDatabase?.close()

            } else { // data cursor null
                FCDBData.recordsFound = false
                sqliteDatabase?.close()
            }

            queryResults?.close()
            sqliteDatabase?.close()
        }

        return sqlDataArrayList
    }


    private suspend fun loadSQLDataArrayListInGUI(sqlDataListArray: ArrayList<String>) {
        withContext(Dispatchers.Main) {
            // The choice rests on recordsFound, which is set only when the count is above zero, so
            // an empty list never reaches the adapter.
            if ((FCDBData.recordsFound) && (sqlDataListArray != null)) {
                val dictionaryTermsListAdapter =
                    DictionaryTermsListAdapter(activity, sqlDataListArray)
                dictionaryTermsListView.adapter = dictionaryTermsListAdapter
                dictionaryTermsListView.setOnItemClickListener { _, _, position, _ ->
                    FCDictionaryData.currentTermSelectionIndex = position
                    FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.content.dictionary.DictionaryTermDisplay") }
            } else {
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
