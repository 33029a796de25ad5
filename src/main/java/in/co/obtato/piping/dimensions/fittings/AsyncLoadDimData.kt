/*
 * Background loader that reads one fitting's dimensions from the bundled SQLite database and draws
 * them on an image. doInBackground runs dimModel.rawQuery and records the outcome in the shared
 * FCDBData.dbOperationSuccess flag. onPostExecute then runs on the main thread and reads that
 * flag. It expects two rows, inch then mm, fills dimModel's arrays and passes the set matching
 * DimStatics.currentUnits to DimFunctions for drawing. Any other row count draws "NA" everywhere,
 * and a failed query opens the database error fragment.
 */
package `in`.co.obtato.piping.dimensions.fittings

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

/**
 * Implementation of data load async functionality for Dimension database.
 */
internal class AsyncLoadDimData(
    /**
      * Activity
     */
    private val activity: MainActivity,
    /**
      * The dimModel
     */
    private val dimModel: DimModel
) : AsyncTask<DimView, Void, Cursor>() {
    /**
     * Opened in doInBackground and closed in onPostExecute, so the connection stays open while the
     * cursor is read.
     */
    private var database: SQLiteDatabase? = null

    /**
     * {@inheritDoc}
     */
    override fun doInBackground(vararg mDimView: DimView): Cursor? {
        var x: Cursor? = null
        try {
            database = DatabaseHandler(activity, "piping_dimensions_15.sqlite").openDataBase()
            x = database!!.rawQuery(dimModel.rawQuery,
                    null)
        } catch (ex: Throwable) {
            // Any Throwable is caught, including a failure to open. The connection is closed here
            // because the failure branch of onPostExecute never closes it.
            database?.close()
            FCDBData.dbOperationSuccess = false
            Log.e(
                javaClass.toString(),
                "Error while connecting to database"
            )
            return null
        }

        FCDBData.dbOperationSuccess = true
        return x
    }

    /**
     * {@inheritDoc}
     */
    override fun onPostExecute(dataCursor: Cursor?) {
        if (FCDBData.dbOperationSuccess && dataCursor != null) {
            // Each array gets one slot beyond the data columns for the spec text. With 4 columns
            // and an offset of 3, cursor columns 3 to 6 fill slots 0 to 3 and the spec goes in
            // slot 4.
            dimModel.dimensionMM = arrayOfNulls(dimModel.numberOfDataColumns + 1)
            dimModel.dimensionInch = arrayOfNulls(dimModel.numberOfDataColumns + 1)
            dimModel.noDimensions = arrayOfNulls(dimModel.numberOfDataColumns + 1)
            val numberOfRows = dataCursor.count
            // The first row is read as inch values and the second as mm, so the row order of the
            // query decides which set is which.
            if (numberOfRows == 2) {
                dimModel.dataFound = true
                dataCursor.moveToFirst()
                var i = 0
                while (i < dimModel.numberOfDataColumns) {
                    dimModel.dimensionInch!![i] = dataCursor.getString(i + dimModel.columnsOffset)
                    i++
                }
                dataCursor.moveToNext()
                i = 0
                while (i < dimModel.numberOfDataColumns) {
                    dimModel.dimensionMM!![i] = dataCursor.getString(i + dimModel.columnsOffset)
                    i++
                }
                if (!dataCursor.isClosed) {
                    dataCursor.close()
                }

                dimModel.dimensionInch!![dimModel.numberOfDataColumns] = dimModel.spec
                dimModel.dimensionMM!![dimModel.numberOfDataColumns] = dimModel.spec

                // The test fitting sets the shared DimStatics.dimTextSize to 24 and is drawn onto
                // its own image data.
                if (dimModel.selectedFitting == dimModel.testFitting) {
                    DimStatics.dimTextSize = 24
                    // Any units value other than "mm" shows the inch dimensions.
                    if (DimStatics.currentUnits == "mm") {
                        dimModel.testDimImageData.dimensions = dimModel.dimensionMM
                        DimFunctions().drawDimOnImageView(activity, dimModel.testDimImageData)
                    } else {
                        dimModel.testDimImageData.dimensions = dimModel.dimensionInch
                        DimFunctions().drawDimOnImageView(activity, dimModel.testDimImageData)                    }
                } else {
                    if (DimStatics.currentUnits == "mm") {
                        dimModel.dimImageData.dimensions = dimModel.dimensionMM
                        DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
                    } else {
                        dimModel.dimImageData.dimensions = dimModel.dimensionInch
                        DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
                    }
                }
            } else {
                // Zero rows, or more than two, count as no data. Every slot, including the spec
                // slot, becomes "NA", and the normal image is drawn, never the test one.
                dimModel.dataFound = false
                dataCursor.close()
                for (i in 0 until dimModel.numberOfDataColumns) {
                    dimModel.noDimensions!![i] = "NA"
                }

                dimModel.noDimensions!![dimModel.numberOfDataColumns] = "NA"
                dimModel.dimImageData.dimensions = dimModel.noDimensions
                DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
            }

            if (database != null) {
                database!!.close()
            }
        } else {
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
