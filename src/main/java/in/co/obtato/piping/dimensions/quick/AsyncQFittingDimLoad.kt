/*
 * Loads the plain fitting dimensions for the selected large size, filtered by rating too when the
 * fitting selection index is non-zero, and starts the chain that fills one shared QDimModel.
 * doInBackground opens the database, runs the query and records the outcome in the static FCDBData
 * flag. onPostExecute runs on the UI thread and reads the two unit rows into inch and mm arrays
 * that it allocates here. It then hands the same model to the reducing-fitting or flange loader.
 * If the row count is not two it fills every slot with NA and draws at once, and on a database
 * error it shows the error fragment.
 */
package `in`.co.obtato.piping.dimensions.quick

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

internal class AsyncQFittingDimLoad(private val activity: MainActivity, private val dimModel: QDimModel) : AsyncTask<Void, Void, Cursor>()
{
    /**
     * Opened in doInBackground but closed only in onPostExecute, so the returned cursor can still
     * be read on the UI thread.
     */
    private var database: SQLiteDatabase? = null
    override fun doInBackground(vararg v: Void): Cursor?
    {
        try
        {
            database = DatabaseHandler(activity, "piping_dimensions_15.sqlite").openDataBase()
            val queryArgs: Array<String>
            // Index 0 drops the rating condition; any other index also binds fittingRating.
            if (DimStatics.currentFittingSelectionIndex == 0)
            {
                dimModel.fittingQuery = "SELECT * FROM " + dimModel.fittingsDBTable + " WHERE " + dimModel.largeSizeColumnName + "=? ORDER BY units"
                queryArgs = arrayOf(dimModel.largeSize.toString())
            }
            else
            {
                dimModel.fittingQuery = "SELECT * FROM " + dimModel.fittingsDBTable + " WHERE " + dimModel.largeSizeColumnName + "=? AND rating=? ORDER BY units"
                queryArgs = arrayOf(dimModel.largeSize.toString(), dimModel.fittingRating.toString())
            }
            // Table and column names are concatenated from the model, while the size and rating
            // values are bound through the ? arguments.
            val cursor = database!!.rawQuery(dimModel.fittingQuery, queryArgs)
            // The flag is static and other loaders also write it; onPostExecute branches on it
            // rather than on a null cursor.
            FCDBData.dbOperationSuccess = true
            return cursor
        }
        catch (e: SQLException)
        {
            FCDBData.dbOperationSuccess = false
            Log.e(this.javaClass.toString(), "Error while connecting to database")
        }
        return null
    }

    override fun onPostExecute(dataCursor: Cursor?)
    {
        var i: Int
        if (FCDBData.dbOperationSuccess)
        {
            // Exactly two rows are expected, one per unit system. After ORDER BY units, the first
            // row fills dimensionInch and the second fills dimensionMM.
            if (dataCursor!!.count == 2)
            {
                dimModel.dataFound = true
                // One array holds every part plus a final spec slot, e.g. 5 fitting, 2 reducing
                // and 3 flange columns give length 11.
                dimModel.dimensionMM = arrayOfNulls(dimModel.nOfFitDC + dimModel.nOfRedFitDC + dimModel.nOfFlangeDC + 1)
                dimModel.dimensionInch = arrayOfNulls(dimModel.nOfFitDC + dimModel.nOfRedFitDC + dimModel.nOfFlangeDC + 1)
                dataCursor.moveToFirst()
                i = 0
                while (i < dimModel.nOfFitDC)
                {
                    // Column indexes start at fitDBCOffset, e.g. offset 3 with 5 columns reads
                    // columns 3 to 7 into slots 0 to 4.
                    dimModel.dimensionInch!![i] = dataCursor.getString(dimModel.fitDBCOffset + i)
                    i++
                }
                dataCursor.moveToNext()
                i = 0
                while (i < dimModel.nOfFitDC)
                {
                    dimModel.dimensionMM!![i] = dataCursor.getString(dimModel.fitDBCOffset + i)
                    i++
                }
                if (!dataCursor.isClosed)
                {
                    dataCursor.close()
                }
                // The next loader writes into the arrays allocated above, so they must exist
                // before it starts.
                if (dimModel.hasReducingSize)
                {
                    AsyncQReducingFittingDimLoad(activity, dimModel).execute()
                }
                else
                {
                    AsyncQFlangeDimLoad(activity, dimModel).execute()
                }
            }
            else
            {
                dimModel.dataFound = false
                // The NA array also covers the spec slot, and no further loader is started on this
                // path.
                dimModel.noDimensions = arrayOfNulls(dimModel.nOfFitDC + dimModel.nOfRedFitDC + dimModel.nOfFlangeDC + 1)
                i = 0
                while (i < dimModel.nOfFitDC + dimModel.nOfRedFitDC + dimModel.nOfFlangeDC + 1)
                {
                    dimModel.noDimensions!![i] = "NA"
                    i++
                }
                dimModel.dimImageData.dimensions = dimModel.noDimensions
                DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
                if (!dataCursor.isClosed)
                {
                    dataCursor.close()
                }
            }
            // The next task opens its own database handle, so this one can be closed after it is
            // launched.
            if (database != null)
            {
                database!!.close()
            }
        }
        else
        {                                                            //If there was an error during database connection.
            if (database != null)
            {
                database!!.close()
            }
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
