/*
 * Loads the reducing-fitting dimensions for a pair of large and small sizes into the middle slots
 * of the shared QDimModel arrays. The fitting loader starts this task only when the model has a
 * reducing size, and the arrays it allocates must already exist. After two rows are read, one for
 * inch and one for mm, this task starts the flange loader. When the count is not two it only
 * closes the cursor and the database, so no flange load or drawing follows from here.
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

internal class AsyncQReducingFittingDimLoad(private val activity: MainActivity, var dimModel: QDimModel) : AsyncTask<Void, Void, Cursor>()
{
    private var database: SQLiteDatabase? = null

    override fun doInBackground(vararg v: Void): Cursor?
    {
        try
        {
            database = DatabaseHandler(activity, "piping_dimensions_15.sqlite").openDataBase()
            // Both sizes are bound as arguments, and the table and column names come from the
            // model.
            dimModel.reducingFittingQuery = "SELECT * FROM " + dimModel.reducingFittingDBTable + " WHERE " + dimModel.largeSizeColumnName + "=? AND " + dimModel.smallSizeColumnName + "=? ORDER BY units"
            val cursor = database!!.rawQuery(dimModel.reducingFittingQuery, arrayOf(dimModel.largeSize.toString(), dimModel.smallSize.toString()))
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
            // Two rows are expected after ORDER BY units: the first row is inch and the second is
            // mm.
            if (dataCursor!!.count == 2)
            {
                dimModel.dataFound = true
                dataCursor.moveToFirst()
                for (i in 0 until dimModel.nOfRedFitDC)
                {
                    // Reducing slots follow the fitting slots, e.g. nOfFitDC 5 and 2 reducing
                    // columns fill slots 5 and 6 from redFitDBCOffset onward.
                    dimModel.dimensionInch!![dimModel.nOfFitDC + i] = dataCursor.getString(dimModel.redFitDBCOffset + i)
                }
                dataCursor.moveToNext()
                for (i in 0 until dimModel.nOfRedFitDC)
                {
                    dimModel.dimensionMM!![dimModel.nOfFitDC + i] = dataCursor.getString(dimModel.redFitDBCOffset + i)
                }
                if (!dataCursor.isClosed)
                {
                    dataCursor.close()
                }
                // The flange loader needs these slots filled before it draws the arrays.
                AsyncQFlangeDimLoad(activity, dimModel).execute()
            }
            else if (!dataCursor.isClosed)
            {
                dataCursor.close()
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
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
