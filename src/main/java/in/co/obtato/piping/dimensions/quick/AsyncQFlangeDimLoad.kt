/*
 * Fills the flange part of the shared QDimModel arrays and then draws the finished dimension set.
 * It is the last task in the chain, started by either the fitting loader or the reducing-fitting
 * loader after they have allocated dimensionInch and dimensionMM. doInBackground queries the
 * flange table by large size and flange rating. onPostExecute writes the inch row and the mm row
 * into the flange slots, or NA if the row count is not two. It then writes the spec into the final
 * slot and draws the array for the current units. On a database error it shows the error fragment.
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

internal class AsyncQFlangeDimLoad(private val activity: MainActivity, var dimModel: QDimModel) : AsyncTask<Void, Void, Cursor>()
{
    private var database: SQLiteDatabase? = null
    override fun doInBackground(vararg v: Void): Cursor?
    {
        try
        {
            database = DatabaseHandler(activity, "piping_dimensions_15.sqlite").openDataBase()
            // The size and rating values are bound through ? arguments, and ORDER BY units fixes
            // which row is inch and which is mm.
            dimModel.flangeQuery = "SELECT * FROM " + dimModel.flangeDBTable + " WHERE " + dimModel.largeSizeColumnName + "=? AND rating=? ORDER BY units"
            val cursor = database!!.rawQuery(dimModel.flangeQuery, arrayOf(dimModel.largeSize.toString(), dimModel.flangeRating.toString()))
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
        if (FCDBData.dbOperationSuccess)
        {
            // A count other than two is treated as no flange data, but the fitting dimensions
            // already loaded are still drawn.
            if (dataCursor!!.count == 2)
            {
                dimModel.dataFound = true
                dataCursor.moveToFirst()
                for (i in 0 until dimModel.nOfFlangeDC)
                {
                    // Flange slots begin after the fitting and reducing slots, e.g. 5 and 2
                    // columns put flange columns at 7, 8 and 9.
                    dimModel.dimensionInch!![dimModel.nOfFitDC + dimModel.nOfRedFitDC + i] = dataCursor.getString(dimModel.flangeDBCOffset + i)
                }
                dataCursor.moveToNext()
                for (i in 0 until dimModel.nOfFlangeDC)
                {
                    dimModel.dimensionMM!![dimModel.nOfFitDC + dimModel.nOfRedFitDC + i] = dataCursor.getString(dimModel.flangeDBCOffset + i)
                }
                if (!dataCursor.isClosed)
                {
                    dataCursor.close()
                }
            }
            else
            {
                // NA only replaces the flange slots, so fitting and reducing values stay as
                // loaded.
                for (i in 0 until dimModel.nOfFlangeDC)
                {
                    dimModel.dimensionInch!![dimModel.nOfFitDC + dimModel.nOfRedFitDC + i] = "NA"
                }
                for (i in 0 until dimModel.nOfFlangeDC)
                {
                    dimModel.dimensionMM!![dimModel.nOfFitDC + dimModel.nOfRedFitDC + i] = "NA"
                }
                if (!dataCursor.isClosed)
                {
                    dataCursor.close()
                }
            }
            // The spec goes into the last index, e.g. 5+2+3 = 10 in an array of length 11, and is
            // the same in both unit arrays.
            dimModel.dimensionInch!![dimModel.nOfFitDC + dimModel.nOfRedFitDC + dimModel.nOfFlangeDC] = dimModel.spec
            dimModel.dimensionMM!![dimModel.nOfFitDC + dimModel.nOfRedFitDC + dimModel.nOfFlangeDC] = dimModel.spec
            // Any units value other than the exact string mm selects the inch array.
            if (DimStatics.currentUnits == "mm")
            {
                dimModel.dimImageData.dimensions = dimModel.dimensionMM
                DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
            }
            else
            {
                dimModel.dimImageData.dimensions = dimModel.dimensionInch
                DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
            }
            if (database != null)
            {
                database!!.close()
            }
        }
        else
        {        //If there was an error during database connection.
            if (database != null)
            {
                database!!.close()
            }
            // The same error fragment is shown by every loader in this chain when the database
            // step fails.
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
