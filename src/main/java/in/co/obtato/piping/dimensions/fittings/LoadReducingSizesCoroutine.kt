/*
 * Looks up the distinct small sizes stored against the model's current large size in the piping
 * dimensions database and loads them into the small-size spinner. The query runs on the IO
 * dispatcher and leaves its rows in dimModel.reducingSizeArray. The spinner step then runs on Main
 * and reads that array back, together with the success flag kept in FCDBData. On a failed query an
 * error fragment is shown instead.
 */
package `in`.co.obtato.piping.dimensions.fittings

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import `in`.co.obtato.piping.dimensions.DimStatics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadReducingSizesCoroutine(private val activity: MainActivity, private val dimView: DimView, private val dimModel: DimModel) {

    internal suspend fun loadReducingSizes() {
        // The result is true whenever a cursor came back, even one with zero rows.
        val reducingSizeListRetrieved = getReducingSizeList()
        loadReducingSizeSpinner(reducingSizeListRetrieved)
    }

    private suspend fun getReducingSizeList(): Boolean {
        var reducingSizeListRetrieved = false
        // Captured before the thread switch so the copy made later can tell whether the large size
        // changed while the query ran.
        val queriedLargeSize = dimModel.largeSize.toString()
        withContext(Dispatchers.IO) {
            var cursor: Cursor? = null
            var database: SQLiteDatabase? = null
            try {
                database = DatabaseHandler(activity, DimStatics.pipingDimensionsDB, 1).openDataBase()
                // Table and column names are joined into the SQL from the model; only the large
                // size value is bound through the placeholder.
                val sql = "SELECT DISTINCT " + "" + dimModel.smallSizeColumnName + "" +
                        " FROM " + "" + dimModel.dbTable + "" +
                        " WHERE " + "" + dimModel.largeSizeColumnName + "" + "=?"
                cursor = database!!.rawQuery(sql, arrayOf(queriedLargeSize))
            } catch (sqlException: SQLException) {
                // The shared flag set false here sends the spinner step to the error fragment.
                FCDBData.dbOperationSuccess = false
                database?.close()
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            if (cursor != null) {
                if (cursor.count > 0) {
                    FCDBData.dbOperationSuccess = true
                    // Built apart and handed over only when rows exist, so the new sizes replace the
                    // old list; the fitting and the large size can start two loads at once.
                    val reducingSizes: MutableList<String> = ArrayList()
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        // A stored value 50 becomes "DN50" under the DN standard; under any other
                        // standard 2 becomes 2".
                        if (DimStatics.currentPipeSizeStandard == "DN") {
                            reducingSizes.add("DN" + cursor.getString(0))
                        } else {
                            reducingSizes.add(cursor.getString(0) + "\"")
                        }
                        cursor.moveToNext()
                    }
                    // A load started for a large size that has since changed hands over nothing.
                    if (queriedLargeSize == dimModel.largeSize.toString()) dimModel.reducingSizeArray = reducingSizes
                }
                // With zero rows this is still true while the flag keeps its earlier value, so the
                // spinner may be refilled with the previous list.
                reducingSizeListRetrieved = true
                cursor.close()
                database?.close()
            }
            database?.close()
            cursor?.close()
        }
        return reducingSizeListRetrieved
    }

    private suspend fun loadReducingSizeSpinner(reducingSizeListRetrieved: Boolean) {
        withContext(Dispatchers.Main) {
            // Both the local result and the shared flag must hold before the spinner is touched.
            if (reducingSizeListRetrieved && FCDBData.dbOperationSuccess) {
                val spinnerFunctions = FCSpinnerFunctions(activity)
                spinnerFunctions.loadSpinnerWithList(dimView.binding.smallSizeSpinner, dimModel.reducingSizeArray)
                dimModel.reducingSizeSpinnersLoaded = true
                // Runs only after the spinner holds the new list and the loaded flag is set.
                dimView.grabSizeAndRatingAndShowData()
            } else {
                val fragmentFunctions = FCFragmentFunctions(activity)
                fragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }

}
