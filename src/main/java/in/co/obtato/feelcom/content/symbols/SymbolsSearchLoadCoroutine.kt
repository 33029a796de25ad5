/*
 * Loads symbol records from a bundled SQLite database and shows them in a searchable list.
 * showSymbolsSearchList first reads the rows on the IO dispatcher through getSymbolsSearchList,
 * which also sets the shared FCDBData flags. It then hands the list, or null when
 * FCDBData.dbOperationSuccess is false, to loadSymbolsSearchListView on the main thread. There a
 * null list opens an error fragment instead of binding an adapter.
 */
package `in`.co.obtato.feelcom.content.symbols

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ListView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SymbolsSearchLoadCoroutine(private val activity: MainActivity, private val symbolsSearchListView: ListView, private val symbolsSearchBox: EditText) {
    internal suspend fun showSymbolsSearchList() {
        val symbolsSearchList = getSymbolsSearchList()
        // The flag is read after getSymbolsSearchList returns. That call sets it to true once a
        // cursor was obtained and to false after an SQLException.
        loadSymbolsSearchListView(if (FCDBData.dbOperationSuccess) symbolsSearchList else null)
    }

    // Reads all piping symbols from the bundled database on the IO dispatcher.
    private suspend fun getSymbolsSearchList(): ArrayList<SymbolsInfo> {
        val symbolsSearchList = ArrayList<SymbolsInfo>()
        withContext(Dispatchers.IO) {
            var sqlDb: SQLiteDatabase? = null
            var sqlCr: Cursor? = null
            try {
                val databaseHandler = DatabaseHandler(activity, "peapp_symbols_ver_01.sqlite", 1)
                sqlDb = databaseHandler.openDataBase()
                // Columns are requested in a fixed order, so index 1 is doctype, 2 filter, 3 title
                // and 4 bigsymbolavailable. The loop below reads them by these positions.
                sqlCr = sqlDb!!.query(false, "piping_symbols", arrayOf("_id", "doctype", "filter", "title", "bigsymbolavailable"), null, null, null, null, null, null, null)
            } catch (sqlEx: SQLException) {
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            if (sqlCr != null) {
                FCDBData.dbOperationSuccess = true
                val recordsFound = sqlCr.count
                if (recordsFound > 0) {
                    FCDBData.recordsFound = true
                    sqlCr.moveToFirst()
                    for (i in 0 until recordsFound) {
                        val symbolsInfo = SymbolsInfo()
                        symbolsInfo.docType = sqlCr.getString(1)
                        symbolsInfo.title = sqlCr.getString(3)
                        var symbolFileName = sqlCr.getString(3)
                        // The image name is built from the title: spaces become underscores, the
                        // text is lowercased and ".jpg" is appended, so "Gate Valve" gives
                        // "gate_valve.jpg". Locale.ROOT keeps the lowercasing the same on every
                        // device locale.
                        symbolFileName = symbolFileName.replace(" ".toRegex(), "_").lowercase(Locale.ROOT)
                        symbolFileName += ".jpg"
                        symbolsInfo.fileName = symbolFileName
                        symbolsInfo.filter = sqlCr.getString(2)
                        symbolsInfo.bigSymbolAvailable = sqlCr.getString(4)
                        symbolsSearchList.add(symbolsInfo)
                        sqlCr.moveToNext()
                    }
                    sqlCr.close()
                    sqlDb?.close()
                } else {
                    // An empty table still leaves dbOperationSuccess true, so the caller binds an
                    // empty list rather than showing the error fragment.
                    FCDBData.recordsFound = false
                    sqlCr.close()
                    sqlDb?.close()
                }
            }
            // These closes also cover the path where the query threw, and no cursor was set.
            sqlCr?.close()
            sqlDb?.close()
        }
        return symbolsSearchList
    }

    // Binds the list to the view on the main thread and filters it as the search box changes.
    private suspend fun loadSymbolsSearchListView(symbolsSearchList: ArrayList<SymbolsInfo>?) {
        withContext(Dispatchers.Main) {
            if (symbolsSearchList != null) {
                val symbolsSearchAdapter = SymbolsSearchAdapter(activity, symbolsSearchList)
                symbolsSearchListView.adapter = symbolsSearchAdapter
                symbolsSearchBox.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(arg0: Editable) {}
                    override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
                    override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                        // Every text change goes to the adapter's filter, so the list narrows as
                        // the user types.
                        symbolsSearchAdapter.filter.filter(cs)
                    }
                })
            } else FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
