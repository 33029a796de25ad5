/*
 * Loads the dimensions of a selected fitting size from a bundled SQLite database on the IO
 * dispatcher, then switches to the main thread to choose the next step. Depending on the result,
 * it hands off to the reducing-fitting or flange loader, draws "NA" for every dimension, or opens
 * the database error fragment. The two private steps talk through the shared dimModel fields and
 * the global FCDBData.dbOperationSuccess flag, so the query step must finish before the dispatch
 * step reads them.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QFittingDimLoadCoroutine(private val activity: MainActivity, private val dimModel: QDimModel) {

    /**
     * The query step returns only after its IO block ends, so loadQFittingDims sees the filled
     * model and flag.
     */
    internal suspend fun qFittingDimLoad() {
        val qFittingDimsLoaded = getQFittingDims()
        loadQFittingDims(qFittingDimsLoaded)
    }

    private suspend fun getQFittingDims(): Boolean {
        // Get Fitting dimensions
        var qFittingDimsLoaded = false
        withContext(Dispatchers.IO) {
            var db: SQLiteDatabase? = null
            var cur: Cursor? = null

            try {
                db = DatabaseHandler(activity, "quick_dimensions_ver_01.sqlite", 1).openDataBase()

                // If user chooses default settings Load dimensions with just size selection
                if (DimStatics.currentFittingSelectionIndex == 0) {
                    // A selection index of 0 filters by size alone; any other index also filters
                    // by fittingRating.
                    dimModel.fittingQuery = "SELECT * FROM " + dimModel.fittingsDBTable + " WHERE " +
                            dimModel.largeSizeColumnName + "='" + dimModel.largeSize + "' ORDER BY units"
                } else {
                    // Else filter data by rating also
                    dimModel.fittingQuery = "SELECT * FROM " + dimModel.fittingsDBTable + " WHERE " +
                            dimModel.largeSizeColumnName + "='" + dimModel.largeSize + "' " +
                            "AND rating='" + dimModel.fittingRating + "' ORDER BY units"
                }
                cur = db!!.rawQuery(dimModel.fittingQuery, null)

            } catch (e: SQLException) {
                // The cursor stays null here, so the block below is skipped, the method returns
                // false, and the main-thread step shows the error fragment.
                FCDBData.dbOperationSuccess = false
                db?.close()
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            if (cur != null) {
                FCDBData.dbOperationSuccess = true
                // Exactly two rows count as found. In units order, the first row fills
                // dimensionInch and the second fills dimensionMM. Any other count, including zero,
                // clears dataFound.
                if (cur.count == 2) {
                    dimModel.dataFound = true

                    // There is one slot for every fitting, reducing-fitting and flange column,
                    // plus one. For example, with counts 5, 3 and 4 this gives 13 slots, of which
                    // only the first 5 are set here.
                    dimModel.dimensionMM = arrayOfNulls(dimModel.nOfFitDC + dimModel.nOfRedFitDC + dimModel.nOfFlangeDC + 1)
                    dimModel.dimensionInch = arrayOfNulls(dimModel.nOfFitDC + dimModel.nOfRedFitDC + dimModel.nOfFlangeDC + 1)

                    // Values are read by column position, so with fitDBCOffset 3 and nOfFitDC 2,
                    // columns 3 and 4 are read.
                    cur.moveToFirst()
                    (0 until dimModel.nOfFitDC).forEach { i ->
                        dimModel.dimensionInch!![i] = cur.getString((dimModel.fitDBCOffset + i))
                    }

                    cur.moveToNext()
                    (0 until dimModel.nOfFitDC).forEach { i ->
                        dimModel.dimensionMM!![i] = cur.getString((dimModel.fitDBCOffset + i))
                    }
                } else {
                    dimModel.dataFound = false
                }
                // This is true whenever a cursor was obtained, even when dataFound is false.
                qFittingDimsLoaded = true

                cur.close()
                db?.close()
            }

            db?.close()
            cur?.close()
        }
        return qFittingDimsLoaded
    }

    private suspend fun loadQFittingDims(qFittingDimsLoaded: Boolean) {
        withContext(Dispatchers.Main) {
            if (FCDBData.dbOperationSuccess) {
                if (qFittingDimsLoaded && dimModel.dataFound) {
                    // If reducing fitting is required get reducing fitting dimensions
                    if (dimModel.hasReducingSize)
                        // The next loader runs in a new IO scope that is not awaited, so this
                        // method returns at once.
                        CoroutineScope(Dispatchers.IO).launch {
                            QReducingFittingDimLoadCoroutine(activity, dimModel).qReducingFittingDimLoad() }
                    else
                        // Else get flange Dimensions
                            CoroutineScope(Dispatchers.IO).launch {
                                QFlangeDimLoadCoroutine(activity, dimModel).qFlangeDimLoad() }
                } else {
                    // The "NA" array matches the dimension arrays in length, so every label on the
                    // image reads NA.
                    dimModel.noDimensions = arrayOfNulls(
                        dimModel.nOfFitDC + dimModel.nOfRedFitDC + dimModel.nOfFlangeDC+ 1
                    )
                    // will assign "NA" to the given array
                    (0 until dimModel.nOfFitDC + dimModel.nOfRedFitDC + dimModel.nOfFlangeDC + 1).forEach { i ->
                        dimModel.noDimensions!![i] = "NA"
                    }
                    dimModel.dimImageData.dimensions = dimModel.noDimensions
                    DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
                }
            } else {
                // This runs only when the database could not be opened or queried.
                FCFragmentFunctions(activity)
                    .loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
