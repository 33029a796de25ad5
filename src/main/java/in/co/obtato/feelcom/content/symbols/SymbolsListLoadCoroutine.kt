/*
 * Loads the symbols for the current filter from a SQLite database on the IO dispatcher, then
 * builds the list UI on the main dispatcher. showSymbolsList runs the two steps in that order, and
 * the shared flag FCDBData.dbOperationSuccess set during loading decides whether the list or a
 * database error fragment is shown. Loading also sets FCDBData.recordsFound and resets
 * FCSymbolsData.fromSymbolSearch.
 */
package `in`.co.obtato.feelcom.content.symbols

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SymbolsListLoadCoroutine(private val activity: MainActivity, private val symbolsListView: ListView) {

    internal suspend fun showSymbolsList() {
        val symbolsList = getSymbolsList()
        // The flag is read only after getSymbolsList has run, so a failed query turns into a null
        // list and the error fragment.
        loadSymbolsListView(if (FCDBData.dbOperationSuccess) symbolsList else null)
    }

    private suspend fun getSymbolsList(): ArrayList<SymbolsInfo> {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        var symbolsInfo: SymbolsInfo
        val symbolsListArray = ArrayList<SymbolsInfo>()

        withContext(Dispatchers.IO) {
            try {
                db = DatabaseHandler(activity, "peapp_symbols_ver_01.sqlite", 1).openDataBase()
                // The projection order fixes the column indexes read below: 1 is doctype, 2 is
                // filter, 3 is title and 4 is bigsymbolavailable.
                cursor = db!!.query(false, "piping_symbols", arrayOf("_id", "doctype", "filter", "title", "bigsymbolavailable"), "filter=?", arrayOf(FCMainData.currentFilter), null, null, null, null, null)
            } catch (e: SQLException) {
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                FCSymbolsData.fromSymbolSearch = false

                // Each loop pass reads one row and then moves forward, so the number of passes
                // equals the row count.
                val rowCount = cursor!!.count
                if (rowCount > 0) {
                    FCDBData.recordsFound = true
                    cursor!!.moveToFirst()
                    for (i in 0 until rowCount) {
                        symbolsInfo = SymbolsInfo()
                        symbolsInfo.docType = cursor!!.getString(1)
                        symbolsInfo.title = cursor!!.getString(3)
                        // The image name comes from the title: "Gate Valve" becomes
                        // "gate_valve.jpg", lowercased with Locale.ROOT.
                        symbolsInfo.fileName = cursor!!.getString(3).replace(" ".toRegex(), "_").toLowerCase(Locale.ROOT) + ".jpg"
                        symbolsInfo.filter = cursor!!.getString(2)
                        symbolsInfo.bigSymbolAvailable = cursor!!.getString(4)
                        symbolsListArray.add(symbolsInfo)
                        cursor!!.moveToNext()
                    }
                    cursor!!.close()
                    if (db != null)
                        db!!.close()
                } else {
                    // With zero matching rows the list stays empty, but dbOperationSuccess is
                    // still true, so an empty list is shown rather than the error fragment.
                    FCDBData.recordsFound = false
                    cursor!!.close()
                    if (db != null)
                        db!!.close()
                }
            }
            if (cursor != null)
                cursor!!.close()
            // If the database opened but the query threw, the cursor is null and only this close
            // releases the database.
            if (db != null)
                db!!.close()
        }
        // The list is filled inside the IO block, and withContext suspends until that block ends,
        // so the list is complete when it is returned.
        return symbolsListArray

    }

    private suspend fun loadSymbolsListView(symbolsList: ArrayList<SymbolsInfo>?) {
        // Setting the adapter and listener changes views, so it must run on the main dispatcher.
        withContext(Dispatchers.Main) {
            if (symbolsList != null) {
                symbolsListView.adapter = SymbolsListAdapter(activity, symbolsList)
                symbolsListView.onItemClickListener = OnItemClickListener { _, _, i, _ ->
                    if (symbolsList[i].bigSymbolAvailable == "yes") {
                        // The title is converted the same way as fileName, so "Ball Valve" becomes
                        // "ball_valve_large.jpg".
                        val uri = symbolsList[i].title.replace(" ".toRegex(), "_").toLowerCase(Locale.ROOT)
                        val bigSymbolFile = "${uri}_large.jpg"
                        val symbolViewDialogFragment = SymbolViewDialogFragment()
                        val symbolFragmentBundle = Bundle()
                        // The dialog gets the large image name, the symbol title and its doc type
                        // under these three keys.
                        symbolFragmentBundle.putString("filename", bigSymbolFile)
                        symbolFragmentBundle.putString("symbolname", symbolsList[i].title)
                        symbolFragmentBundle.putString("category", symbolsList[i].docType)
                        symbolViewDialogFragment.arguments = symbolFragmentBundle
                        symbolViewDialogFragment.show(activity.supportFragmentManager, "Big Symbol")
                    }
                }
            } else {
                val fragmentFunctions = FCFragmentFunctions(activity)
                // The error fragment is loaded by its fully qualified class name.
                fragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
