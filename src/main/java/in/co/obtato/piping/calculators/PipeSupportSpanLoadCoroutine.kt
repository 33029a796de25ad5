/*
 * Looks up the support span and per-length weight for one pipe configuration in an SQLite table
 * and shows them, with units, in four text views. The public suspend entry point runs the query on
 * the IO dispatcher, then switches to the Main dispatcher to set the views. The two steps share
 * the returned list and the FCDBData.recordsFound flag, which the query step sets and the display
 * step reads, so they must run in that order.
 */
package `in`.co.obtato.piping.calculators

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.widget.TextView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The five strings are matched exactly against the table's npd, thickness, fluid, insulation and
 * temperature columns; the four views show metres, feet, kg/m and lb/ft.
 */
class PipeSupportSpanLoadCoroutine(
    private val activity: MainActivity,
    internal val spanMetersTextView: TextView,
    internal val spanFeetTextView: TextView,
    internal val weightKgTextview: TextView,
    internal val weightPoundTextview: TextView,
    private val npd: String,
    private val thickness: String,
    private val insulation: String,
    private val fluid: String,
    private val temperature: String
) {

    internal suspend fun showDataFromSQLDatabaseInGUI() {
        val sqlDataArrayList = getSQLDataArrayList()
        loadSQLDataArrayListInGUI(sqlDataArrayList)
    }

    // Reads span and weight for the selected pipe parameters on the IO dispatcher
    private suspend fun getSQLDataArrayList(): ArrayList<String> {
        // Reset first so a true left by an earlier lookup cannot make the display step index an
        // empty list.
        FCDBData.recordsFound = false
        val list = ArrayList<String>()
        withContext(Dispatchers.IO) {
            var database: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                database = DatabaseHandler(
                    activity,
                    "piping_tables_ver_02.sqlite",
                    1
                ).openDataBase()
                val queryString =
                    "SELECT span_m,span_ft,weight_kgpm,weight_lbpft FROM support_spacing_table WHERE npd=? AND thickness=? AND fluid=? AND insulation=? AND temperature=?"
                // The selection values go in as bind arguments rather than being spliced into the
                // SQL text.
                cursor = database!!.rawQuery(
                    queryString,
                    arrayOf(npd, thickness, fluid, insulation, temperature)
                )
            } catch (exception: SQLException) {
                // A failed open or query leaves cursor null, which sends control to the branch
                // below that fills four "NA" entries.
                FCDBData.dbOperationSuccess = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
                cursor = null
            }

            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                // Only the first matching row is read; with zero rows the list stays empty and
                // recordsFound stays false.
                if (cursor!!.count > 0) {
                    FCDBData.recordsFound = true
                    cursor!!.moveToFirst()
                    list.add(cursor!!.getString(0))
                    list.add(cursor!!.getString(1))
                    list.add(cursor!!.getString(2))
                    list.add(cursor!!.getString(3))
                }
                cursor!!.close()
                database?.close()
            } else {
                FCDBData.recordsFound = false
                list.add("NA")
                list.add("NA")
                list.add("NA")
                list.add("NA")
                database?.close()
            }
            if (cursor != null) cursor!!.close()
            database?.close()
        }
        return list
    }

    private suspend fun loadSQLDataArrayListInGUI(sqlDataList: ArrayList<String>) {
        withContext(Dispatchers.Main) {
            // recordsFound is true only after all four columns were added, so indices 0 to 3
            // exist; for example, span_m "3.5" is shown as "3.5 M".
            if (FCDBData.recordsFound && sqlDataList != null) {
                spanMetersTextView.text = sqlDataList[0] + " M"
                spanFeetTextView.text = sqlDataList[1] + " Ft"
                weightKgTextview.text = sqlDataList[2] + " Kg/M"
                weightPoundTextview.text = sqlDataList[3] + " Lb/Ft"
            } else {
                // Reached after a database error or when no row matches.
                spanMetersTextView.text = "NA"
                spanFeetTextView.text = "NA"
                weightKgTextview.text = "NA"
                weightPoundTextview.text = "NA"
            }
        }
    }

}
