/*
 * Finds the small sizes that the reducing-fitting table holds for the selected large size, and
 * stores them in the model's reducingSizeArray. onPostExecute refreshes the small-size spinner
 * from that list and then starts the fitting loader, which begins the dimension chain. An empty
 * result only closes the cursor and the database. A database error shows the error fragment.
 */
package `in`.co.obtato.piping.dimensions.quick

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

internal class AsyncQReducingSizeLoad(private val activity: MainActivity, var dimModel: QDimModel, var dimView: QDimView) : AsyncTask<Void, Void, Cursor>()
{
    private var database: SQLiteDatabase? = null

    override fun doInBackground(vararg v: Void): Cursor?
    {
        try
        {
            database = DatabaseHandler(activity, "piping_dimensions_15.sqlite").openDataBase()
            // DISTINCT returns each small size once, whatever the number of rows that share it.
            val query = "SELECT DISTINCT " + dimModel.smallSizeColumnName + " FROM " + dimModel.reducingFittingDBTable + " WHERE " + dimModel.largeSizeColumnName + "=?"
            val cursor = database!!.rawQuery(query, arrayOf(dimModel.largeSize.toString()))
            FCDBData.dbOperationSuccess = true
            return cursor
        }
        catch (e: SQLException)
        {
            FCDBData.dbOperationSuccess = false
        }
        return null
    }

    override fun onPostExecute(dataCursor: Cursor?)
    {
        if (FCDBData.dbOperationSuccess)
        {
            if (dataCursor!!.count > 0)
            {
                // Cleared first so that sizes from an earlier large size do not remain in the
                // list.
                dimModel.reducingSizeArray.clear()
                dataCursor.moveToFirst()
                while (!dataCursor.isAfterLast)
                {
                    // Column 0 is the only selected column, the small size.
                    dimModel.reducingSizeArray.add(dataCursor.getString(0))
                    dataCursor.moveToNext()
                }
                if (!dataCursor.isClosed)
                {
                    dataCursor.close()
                }
                // The spinner is set up from the new list before the dimension chain starts.
                dimView.setupSmallSizeSpinner()
                AsyncQFittingDimLoad(activity, dimModel).execute()
            }
            else
            {
                // With no small sizes, neither the spinner nor the dimensions are refreshed.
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
