package `in`.co.obtato.feelcom.content.symbols

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.widget.ListView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import java.util.Locale

class AsyncSymbolsListLoad(private val activity: MainActivity, private val symbolsListView: ListView) : AsyncTask<Void, Void, Cursor>() {
    private var database: SQLiteDatabase? = null
    private lateinit var symbolsListAdapter: SymbolsListAdapter
    private val symbolsInfoList = ArrayList<SymbolsInfo>()

    override fun doInBackground(vararg v: Void): Cursor? {
        var dataCursor: Cursor? = null
        /* Performing background data loading here*/
        try {
            /* Connecting to Database */
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            // Column order fixes the indices read below: 1 doctype, 2 filter, 3 title, 4
            // bigsymbolavailable.
            dataCursor = database!!.query(false, "piping_symbols", arrayOf("_id", "doctype", "filter", "title", "bigsymbolavailable"), "filter=?", arrayOf(FCMainData.currentFilter), null, null, null, null, null)
        } catch (e: SQLException) {
            Log.e(javaClass.toString(), "Error while connecting to database")
        }

        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        /* If database is loaded successfully, datacursor is not null
        *  Closing datacursor and database.
        *  */
        if (dataCursor != null) {
            /* Declaring that symbol has not been searched from main menu. Required for back button to work in
             * the required fashion */
            FCSymbolsData.fromSymbolSearch = false

            val dataCount = dataCursor.count
            // Loops by count after moveToFirst. With zero rows only the cursor and database are
            // closed, so no adapter or click listener is set.
            if (dataCount > 0) {
                dataCursor.moveToFirst()
                for (i in 0 until dataCount) {
                    val tempInfo = SymbolsInfo()
                    tempInfo.docType = dataCursor.getString(1)
                    tempInfo.title = dataCursor.getString(3)
                    // The image name comes from the title: every space becomes an underscore and
                    // the result is lowercased, e.g. "Gate Valve" gives "gate_valve.jpg".
                    val symbolName = dataCursor.getString(3).replace(" ".toRegex(), "_").toLowerCase(Locale.ROOT)
                    tempInfo.fileName = symbolName + ".jpg"
                    tempInfo.filter = dataCursor!!.getString(2)
                    tempInfo.bigSymbolAvailable = dataCursor.getString(4)

                    symbolsInfoList.add(tempInfo)

                    dataCursor.moveToNext()
                }

                /* After loading the query, closing the cursor and the database.*/
                dataCursor.close()
                database?.close()

                symbolsListAdapter = SymbolsListAdapter(activity, symbolsInfoList)
                symbolsListView!!.adapter = symbolsListAdapter

                // Only rows whose bigsymbolavailable is exactly "yes" open the large view; other
                // taps are ignored.
                symbolsListView.setOnItemClickListener { _, _, position, _ ->
                    if (symbolsInfoList[position].bigSymbolAvailable == "yes") {
                        /* This block of code loads dialog fragment to display large image just like a dialog box.
                        * First it passes full filename with path of the image and symbol name of image.
                        */

                        /* Forming full UIS filename of large image*/
                        var fileName = symbolsInfoList[position].title!!.replace(" ".toRegex(), "_").toLowerCase(Locale.ROOT)
                        // Same rule as the small image plus a suffix, e.g. "Gate Valve" gives
                        // "gate_valve_large.jpg".
                        fileName += "_large.jpg"

                        /* Loading the dialog fragment*/
                        val newDialogFragment = SymbolViewDialogFragment()

                        /* Passing the full UIS filename of large image and symbol name to be dispayed as title.*/
                        val passBundle = Bundle()
                        // The dialog receives these values only through the keys "filename",
                        // "symbolname" and "category".
                        passBundle.putString("filename", fileName)
                        passBundle.putString("symbolname", symbolsInfoList[position].title)
                        passBundle.putString("category", symbolsInfoList[position].docType)
                        newDialogFragment.arguments = passBundle

                        /* Displaying the dialog fragment*/
                        newDialogFragment.show(activity.supportFragmentManager, "Big Symbol")
                    }
                }
            } else {
                dataCursor.close()
                database?.close()
            }
        } else {


            /* If we get exception while loading database, displaying message and error fragment*/
            database?.close()
            val fragmentFunctions = FCFragmentFunctions(activity)
            fragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
