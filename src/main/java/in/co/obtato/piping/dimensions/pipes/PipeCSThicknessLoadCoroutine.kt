/*
 * Loads the carbon-steel pipe wall thicknesses for the selected size from the pipe dimensions
 * SQLite database and passes them to the thickness spinner. pipeCSThicknessLoad runs the query on
 * the IO dispatcher, then switches to the main dispatcher to update the UI. Results travel through
 * shared state: the thickness lists in PipeDimModel and the dbOperationSuccess and recordsFound
 * flags in FCDBData. On success the spinner is built and dimension loading starts; a failed query
 * or an empty result shows an error fragment instead.
 */
package `in`.co.obtato.piping.dimensions.pipes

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

class PipeCSThicknessLoadCoroutine(
    private val activity: MainActivity,
    private val dimModel: PipeDimModel,
    private val dimView: PipeDimView
) {

    /**
     * Must be called from a coroutine; the query finishes before the spinner step reads its result
     * and the flags.
     */
    internal suspend fun pipeCSThicknessLoad() {

        val pipeCSThicknessRetrieved = getPipeCSthicknesses()
        loadPipeCSThicknessSpinner(pipeCSThicknessRetrieved)

    }

    private suspend fun getPipeCSthicknesses(): Boolean {

        // Becomes true only when the query returns at least one row, so zero rows and a failed
        // open both yield false.
        var pipeCSThicknessRetrieved = false

        withContext(Dispatchers.IO) {

            var database: SQLiteDatabase? = null
            var dataCursor: Cursor?

            try {
                val databaseHandler =
                    DatabaseHandler(activity, DimStatics.pipingDimensionsDB, 1)
                database = databaseHandler.openDataBase()

                // The size value is bound through the ? placeholder, while the column name comes
                // from dimModel.sizeColumnName.
                dataCursor = database!!.rawQuery(
                    "SELECT schedule,identification,t_inch,t_mm " +
                            "FROM cspipe_dbtable " +
                            "WHERE " + dimModel.sizeColumnName + "=?", arrayOf(dimModel.pipeSize.toString())
                )

            } catch (sqlOpenException: SQLException) {

                FCDBData.dbOperationSuccess = false
                database?.close()
                Log.e(this.javaClass.toString(), "Error while connecting to database")
                dataCursor = null

            }

            if (dataCursor != null) {

                FCDBData.dbOperationSuccess = true

                if (dataCursor.count > 0) {

                    FCDBData.recordsFound = true

                    dataCursor.moveToFirst()
                    dimModel.csInchThicknessArray.clear()
                    dimModel.csThicknessesArray.clear()

                    // Each row appends one entry to both lists, keeping them index-aligned; for
                    // example schedule 40, id STD, 0.237 and 6.02 give 40 | STD | 0.237" | 6.02mm.
                    while (!dataCursor.isAfterLast) {

                        // inch thickness
                        dimModel.csInchThicknessArray.add(dataCursor.getString(2))

                        // schedule | id | inch | mm
                        val dimensions = dataCursor.getString(0) + " | " + dataCursor.getString(1) +
                                " | " + dataCursor.getString(2) + "\"" +
                                " | " + dataCursor.getString(3) + "mm"

                        dimModel.csThicknessesArray.add(dimensions)

                        dataCursor.moveToNext()
                    }

                    pipeCSThicknessRetrieved = true

                } else FCDBData.recordsFound = false

                dataCursor.close()
                database?.close()

            }

            database?.close()
            dataCursor?.close()

        }

        return pipeCSThicknessRetrieved
    }

    private suspend fun loadPipeCSThicknessSpinner(pipeCSThicknessRetrieved: Boolean) {

        withContext(Dispatchers.Main) {
            if (pipeCSThicknessRetrieved && FCDBData.dbOperationSuccess) {
                if (FCDBData.recordsFound) {

                    dimView.setupPipeThicknessSpinner()

                    // Runs in a new scope, so this function returns without waiting for the
                    // dimensions load.
                    CoroutineScope(Dispatchers.IO).launch {
                        PipeDimensionsLoadCoroutine(activity, dimModel).showPipeDimensions()
                    }

                }
            } else {
                // Reached both when the database could not be opened and when the size has no
                // rows.
                FCFragmentFunctions(activity).loadFragmentByName(
                    "in.co.obtato.feelcom.database.FCDBErrorFragment"
                )
            }

        }

    }

}
