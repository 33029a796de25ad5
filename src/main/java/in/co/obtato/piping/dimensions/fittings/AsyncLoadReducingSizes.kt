/*
 * Looks up the distinct smaller sizes that pair with the chosen larger size, off the main thread,
 * and feeds them to the view's small-size spinner. doInBackground opens the database into a field
 * and returns a cursor. onPostExecute runs on the main thread, reads that cursor, then closes
 * both. The two steps talk through the shared FCDBData.dbOperationSuccess flag: false opens the
 * database error fragment, while true with rows refreshes the list and triggers the data display.
 */
package `in`.co.obtato.piping.dimensions.fittings

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions

class AsyncLoadReducingSizes(private val activity: MainActivity, private val dimView: DimView,
                             private val dimModel: DimModel
) : AsyncTask<DimView, Void, Cursor>() {

    private var database: SQLiteDatabase? = null

    override fun doInBackground(vararg mDimView: DimView): Cursor? {
        val dataCursor: Cursor

        try {
            database = DatabaseHandler(activity, "piping_dimensions_15.sqlite").openDataBase()
            // Table and column names come from dimModel and are joined into the SQL text; only
            // largeSize is bound through the ? placeholder.
            val dbQueryString = StringBuilder()
            dbQueryString.append("SELECT DISTINCT ")
                    .append(dimModel.smallSizeColumnName)
                    .append(" FROM ").append(dimModel.dbTable)
                    .append(" WHERE ").append(dimModel.largeSizeColumnName)
                    .append("=?")
            dataCursor = database!!.rawQuery(dbQueryString.toString(), arrayOf(dimModel.largeSize.toString()))
        }catch (e:SQLException) {
            FCDBData.dbOperationSuccess = false
            return null
        }

        FCDBData.dbOperationSuccess = true
        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (FCDBData.dbOperationSuccess){
            if (dataCursor != null && dataCursor.count > 0){
                // The list is cleared only when rows came back, so a size with no reducing
                // partners leaves the previous list and spinner as they were.
                dimModel.reducingSizeArray.clear()
                dataCursor.moveToFirst()
                while(!dataCursor.isAfterLast){
                    dimModel.reducingSizeArray.add(dataCursor.getString(0))
                    dataCursor.moveToNext()
                }
                if (!dataCursor.isClosed){
                    dataCursor.close()
                }
                FCSpinnerFunctions(activity).loadSpinnerWithList(dimView.binding.smallSizeSpinner, dimModel.reducingSizeArray!!)
                dimModel.reducingSizeSpinnersLoaded = true

                // Reached only after the spinner is filled and reducingSizeSpinnersLoaded is true;
                // with zero rows none of this runs.
                dimView.grabSizeAndRatingAndShowData()
            }
            if (dataCursor != null && !dataCursor.isClosed) {
                dataCursor.close()
            }
            if (database != null) {
                database!!.close()
            }
        }else{
            database?.close()
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
