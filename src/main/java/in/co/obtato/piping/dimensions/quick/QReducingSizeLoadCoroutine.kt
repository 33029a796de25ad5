/*
 * Looks up the distinct small sizes that pair with the selected large size in a reducing-fitting
 * table and turns them into spinner labels. qReducingSizeLoad runs the query on the IO dispatcher
 * first, then hands its success flag to a Main-thread step. That step either sets up the
 * small-size spinner and starts the fitting dimension load, or shows the database error fragment.
 * dimModel is shared state: its table, column names and largeSize are read, and its dataFound and
 * reducingSizeArray are written.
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
import `in`.co.obtato.piping.dimensions.DimStatics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QReducingSizeLoadCoroutine(
    private val activity: MainActivity,
    var dimModel: QDimModel,
    var dimView: QDimView
) {

    /**
     * The two calls run one after the other because each suspends until its withContext block
     * finishes, so the UI step always sees the finished query result.
     */
    internal suspend fun qReducingSizeLoad() {

        val reducingSizesLoaded = getReducingSizes()
        loadReducingSizes(reducingSizesLoaded)

    }

    private suspend fun getReducingSizes() : Boolean{

        var reducingSizesLoaded = false

        withContext(Dispatchers.IO) {

            var db: SQLiteDatabase? = null
            var cursor: Cursor? = null

            try {

                val DATABASE_NAME = "quick_dimensions_ver_01.sqlite"
                val DATABASE_NUMBER = 1

                db = DatabaseHandler(activity, DATABASE_NAME, DATABASE_NUMBER).openDataBase()

                //ACTUAL QUERY TO EXECUTE FOR GETTING THE SMALL SIZE
                val sql: String = "SELECT DISTINCT " + dimModel.smallSizeColumnName + " FROM " +
                        dimModel.reducingFittingDBTable + " WHERE " + dimModel.largeSizeColumnName +
                        "=?"

                // Only the large size is bound as an argument, for example largeSize 4 becomes
                // "4"; the table and column names are joined into the SQL text from dimModel.
                cursor = db!!.rawQuery(sql, arrayOf(dimModel.largeSize.toString()))

            }
            catch (e: SQLException) {
                // A failed open or query records the failure globally and nulls the cursor, so the
                // result block below is skipped and the method returns false.
                FCDBData.dbOperationSuccess = false

                db?.let { db.close() }

                Log.e(this.javaClass.toString(), "Error while connecting to database")
                cursor = null
            }

            // A cursor with zero rows still counts as loaded, but reducingSizeArray is not cleared
            // and dataFound is not changed.
            cursor?.let { outerCursor ->

                FCDBData.dbOperationSuccess = true

                if (outerCursor.count > 0) {

                    dimModel.dataFound = true

                    dimModel.reducingSizeArray.clear()

                    outerCursor.moveToFirst()

                    while (!outerCursor.isAfterLast) {

                        // Labels depend on the global pipe standard: a value of 50 under "DN"
                        // becomes DN50, and under any other standard a value of 2 becomes 2".
                        if (DimStatics.currentPipeSizeStandard == "DN")
                            dimModel.reducingSizeArray.add("DN" + outerCursor.getString(0))
                        else
                            dimModel.reducingSizeArray.add(outerCursor.getString(0) + "\"")

                        outerCursor.moveToNext()

                    }

                }

                reducingSizesLoaded = true

                outerCursor.close()

                db?.let { db.close() }

            }

            cursor?.close()
            db?.close()

        }

        return reducingSizesLoaded

    }

    private suspend fun loadReducingSizes(reducingSizesLoaded : Boolean){

        withContext(Dispatchers.Main){

            // Both the query succeeding and rows being found are needed before the spinner is
            // built from reducingSizeArray.
            if(reducingSizesLoaded && dimModel.dataFound) {

                dimView.setupSmallSizeSpinner()

                // The fitting dimension load starts only after the spinner is set up, and it is
                // not awaited.
                CoroutineScope(Dispatchers.IO).launch {
                    val qFittingDimLoad = QFittingDimLoadCoroutine(activity,dimModel)
                    qFittingDimLoad.qFittingDimLoad()
                }

            }else{
                val fcFragmentFunctions = FCFragmentFunctions(activity)
                fcFragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }

        }

    }

}
