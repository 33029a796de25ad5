/*
 * Loads every row of the piping_symbols table off the main thread and turns it into a list that
 * can be searched. doInBackground opens the bundled database and returns a cursor, or null on any
 * error. onPostExecute runs on the UI thread: it copies each row into a SymbolsInfo, closes the
 * cursor and database, attaches a SymbolsSearchAdapter and wires the search box to the adapter's
 * filter, so searching runs in memory with no further queries. A null cursor brings up the
 * database error fragment, while an empty result leaves the list as it was.
 */
package `in`.co.obtato.feelcom.content.symbols

import android.database.Cursor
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
import java.util.Locale

class AsyncSymbolsSearchLoad(private val activity: MainActivity, private val symbolsSearchListView: ListView, private val symbolsSearchBox: EditText) : AsyncTask<Void, Void, Cursor>() {

    private val symbolsInfoList = ArrayList<SymbolsInfo>()
    /**
     * Kept as a field because it is opened in doInBackground but can only be closed in
     * onPostExecute, once the cursor has been read.
     */
    private var database: SQLiteDatabase? = null
    private lateinit var symbolsSearchAdapter: SymbolsSearchAdapter


    /**
     * No selection, grouping or ordering is given, so every row comes back. The projection order
     * fixes the column indexes 0 to 4 that onPostExecute reads.
     */
    override fun doInBackground(vararg v: Void): Cursor? {
        return try {
            database =
                DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            database!!.query(
                false,
                "piping_symbols",
                arrayOf(
                    "_id",
                    "doctype",
                    "filter",
                    "title",
                    "bigsymbolavailable"
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                null)
        } catch (throwable: Throwable) {
            // Any Throwable, including failure to open the file, becomes a null result, which
            // onPostExecute treats as a database error.
            Log.e(javaClass.toString(), "Error while connecting to database")
            null
        }
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            val dataCursorSize = dataCursor.count
            if (dataCursorSize > 0) {
                dataCursor.moveToFirst()
                // Columns are read by position: 1 is doctype, 2 is filter, 3 is title and 4 is
                // bigsymbolavailable, and the _id in column 0 is not copied.
                for (dataCursorPosition in 0 until dataCursorSize) {
                    val symbolsInfo = SymbolsInfo()
                    symbolsInfo.docType =
                        dataCursor.getString(1)
                    symbolsInfo.title =
                        dataCursor.getString(3)
                    // Each single space becomes an underscore and the result is lowercased with
                    // Locale.ROOT, so "Gate Valve" gives "gate_valve.jpg".
                    symbolsInfo.fileName =
                        dataCursor.getString(3).replace(Character.toString(' ').toRegex(),
                            "_").lowercase(
                        Locale.ROOT) + ".jpg" // Creating file name
                    symbolsInfo.filter =
                        dataCursor.getString(2)
                    symbolsInfo.bigSymbolAvailable =
                        dataCursor.getString(4)
                    // Adding data to symbolsInfoList
                    symbolsInfoList.add(symbolsInfo)
                    // Moving cursor to next element
                    dataCursor.moveToNext()
                }
                // Closed only after every row is copied, because the adapter works from
                // symbolsInfoList and not from the cursor.
                dataCursor.close()
                database?.close()
                symbolsSearchAdapter =
                    SymbolsSearchAdapter(activity,
                        symbolsInfoList)
                symbolsSearchListView.adapter =
                    symbolsSearchAdapter
                // Checking Search Box Value
                symbolsSearchBox.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged
                                (cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                        // When user changed the Text
                        symbolsSearchAdapter.filter.filter(cs)
                    }

                    override fun beforeTextChanged
                                (arg0: CharSequence, arg1: Int, arg2: Int,
                                 arg3: Int) {
                    }

                    override fun afterTextChanged(arg0: Editable) {}
                })
            } else {
                dataCursor.close()
                database?.close()
            }
        } else {
            // database is still null here if opening it threw, hence the safe call.
            database?.close()
            FCFragmentFunctions(activity).loadFragmentByName(
                "in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
