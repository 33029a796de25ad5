/*
 * Looks up flange dimensions for one size and rating in a bundled SQLite database on the IO
 * dispatcher and writes them into the inch and mm arrays of the shared QDimModel. Back on the main
 * thread, it adds the spec, then either draws the array for the current units or loads the
 * database error fragment. Results pass between the two steps through dimModel and the static
 * FCDBData.dbOperationSuccess flag, so the fill must finish before the display step runs.
 */
package `in`.co.obtato.piping.dimensions.quick

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The activity opens the database and hosts the drawing; dimModel supplies the query inputs and
 * receives the results.
 */
class QFlangeDimLoadCoroutine(private val activity: MainActivity, var dimModel: QDimModel) {

    internal suspend fun qFlangeDimLoad() {
        val qFlangeDimLoaded = getQflangeDims()
        loadQFlangeDims(qFlangeDimLoaded)
    }

    private suspend fun getQflangeDims(): Boolean {
        var qFlangeDimLoaded = false

        withContext(Dispatchers.IO) {
            var db: SQLiteDatabase? = null
            var c: Cursor? = null

            try {
                db = DatabaseHandler(activity, "quick_dimensions_ver_01.sqlite",
                    1).openDataBase()
                // Size and rating are bound as parameters, but the table and column names are
                // joined in as text. Ordering by units decides which row is read as inch and which
                // as mm.
                dimModel.flangeQuery = "SELECT * FROM " + dimModel.flangeDBTable + " WHERE " + dimModel.largeSizeColumnName + "=?" + " AND rating=?" + " ORDER BY units"
                c = db!!.rawQuery(dimModel.flangeQuery, arrayOf(dimModel.largeSize.toString(), dimModel.flangeRating.toString()))
            }
            catch (e: SQLException) {
                // The cursor stays null here, so qFlangeDimLoaded stays false and the error
                // fragment is loaded.
                FCDBData.dbOperationSuccess = false
                if (db != null) db.close()
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            if (c != null) {
                FCDBData.dbOperationSuccess = true
                when (c.count) {
                    // First row holds the inch values, second row the mm values
                    2 -> {
                        dimModel.dataFound = true

                        c.moveToFirst()
                        // Flange values go after the fitting and reducer-fitting slots. With
                        // nOfFitDC=3 and nOfRedFitDC=2, database column flangeDBCOffset goes to
                        // index 5.
                        for (i in 0 until dimModel.nOfFlangeDC) {
                            dimModel.dimensionInch!![dimModel.nOfFitDC + dimModel.nOfRedFitDC + i] = c.getString(dimModel.flangeDBCOffset + i)
                        }
                        c.moveToNext()
                        for (i in 0 until dimModel.nOfFlangeDC) {
                            dimModel.dimensionMM!![dimModel.nOfFitDC + dimModel.nOfRedFitDC + i] = c.getString(dimModel.flangeDBCOffset + i)
                        }
                        if (!c.isClosed) c.close()
                    }
                    else -> {
                        // Any row count other than 2, including zero, fills the flange slots with
                        // "NA" and leaves dataFound unchanged. The load still counts as
                        // successful.
                        for (i in 0 until dimModel.nOfFlangeDC){
                            dimModel.dimensionInch!![dimModel.nOfFitDC+dimModel.nOfRedFitDC+i] = "NA"
                        }
                        for (i in 0 until dimModel.nOfFlangeDC){
                            dimModel.dimensionMM!![dimModel.nOfFitDC+dimModel.nOfRedFitDC+i] = "NA"
                        }
                    }
                }

                qFlangeDimLoaded = true
                c.close()
                db?.close()
            }

            db?.close()
            c?.close()
        }

        return qFlangeDimLoaded
    }

    private suspend fun loadQFlangeDims(qFlangeDimLoaded: Boolean) {
        withContext(Dispatchers.Main) {
            if (qFlangeDimLoaded && FCDBData.dbOperationSuccess) {

                // The slot just after the flange block holds the spec, so each array needs at
                // least nOfFitDC+nOfRedFitDC+nOfFlangeDC+1 entries.
                dimModel.dimensionInch!![dimModel.nOfFitDC+dimModel.nOfRedFitDC+dimModel.nOfFlangeDC] = dimModel.spec
                dimModel.dimensionMM!![dimModel.nOfFitDC+dimModel.nOfRedFitDC+dimModel.nOfFlangeDC] = dimModel.spec

                // Any units value other than "mm" shows the inch values.
                if (DimStatics.currentUnits == "mm") {
                    dimModel.dimImageData.dimensions = dimModel.dimensionMM
                    DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
                }
                else {
                    dimModel.dimImageData.dimensions = dimModel.dimensionInch
                    DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
                }
            }
            else FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
