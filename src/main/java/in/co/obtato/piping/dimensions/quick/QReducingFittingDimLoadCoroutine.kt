/*
 * Reads the reducing-fitting dimensions for the model's large and small sizes from a SQLite
 * database on the IO dispatcher. It then acts on the main thread: it either shows the database
 * error fragment or starts the flange dimension load. The query step fills the shared model's inch
 * and mm arrays and returns whether a cursor was obtained. The main-thread step checks that flag
 * together with the model's dataFound.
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QReducingFittingDimLoadCoroutine(private val activity:MainActivity, var dimModel:QDimModel) {
    
    /**
     * The caller must be a coroutine, because this suspends until the IO read finishes and only
     * then switches to Main.
     */
    internal suspend fun qReducingFittingDimLoad(){
        val qReducingFittingDimLoaded = getQReducingFittingDims()
        loadQReducingFittingDims(qReducingFittingDimLoaded)
    }

    private suspend fun getQReducingFittingDims(): Boolean {
        var qReducingFittingDimLoaded = false
        withContext(Dispatchers.IO){
            var dataBase:SQLiteDatabase? = null
            var cursor:Cursor? = null
            try {
                @Suppress("SpellCheckingInspection")
                dataBase = DatabaseHandler(activity, "quick_dimensions_ver_01.sqlite", 1).openDataBase()
                // Sizes are bound as query arguments; table and column names come from the model
                dimModel.reducingFittingQuery = "SELECT * FROM " +
                        dimModel.reducingFittingDBTable + " WHERE " +
                        dimModel.largeSizeColumnName + "=? AND " +
                        dimModel.smallSizeColumnName + "=? ORDER BY units"
                cursor = dataBase!!.rawQuery(dimModel.reducingFittingQuery,
                        arrayOf(dimModel.largeSize.toString(), dimModel.smallSize.toString()))
            }catch(sqlException:SQLException){
                FCDBData.dbOperationSuccess = false
                dataBase?.close()
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            if(cursor != null) {
                FCDBData.dbOperationSuccess = true
                // First row holds the inch dimensions, second row the mm dimensions
                if (cursor.count == 2) {
                    dimModel.dataFound = true
                    cursor.moveToFirst()
                    // Reduced-fitting values go after the first nOfFitDC slots, so the fitting
                    // values already there are kept. Column i+redFitDBCOffset fills slot
                    // nOfFitDC+i; for example, with nOfFitDC 5 and offset 3, column 3 goes to slot
                    // 5.
                    for (i in 0 until dimModel.nOfRedFitDC) {
                        dimModel.dimensionInch!![dimModel.nOfFitDC + i] = cursor.getString(i + dimModel.redFitDBCOffset)
                    }
                    cursor.moveToNext()
                    for (i in 0 until dimModel.nOfRedFitDC) {
                        dimModel.dimensionMM!![dimModel.nOfFitDC + i] = cursor.getString(i + dimModel.redFitDBCOffset)
                    }
                }
                // This is true for any returned cursor, even without exactly two rows; the Main
                // step then relies on dataFound.
                qReducingFittingDimLoaded = true
                cursor.close()
                dataBase?.close()
            }
            cursor?.close()
            dataBase?.close()
        }
        return qReducingFittingDimLoaded
    }

    private suspend fun loadQReducingFittingDims(qReducingFittingDimLoaded:Boolean){
        withContext(Dispatchers.Main){
            // Either a failed query or no matching row pair shows the error fragment.
            if(!qReducingFittingDimLoaded || !dimModel.dataFound){
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            } else {
                @Suppress("DeferredResultUnused")
                CoroutineScope(Dispatchers.IO).launch {
                    QFlangeDimLoadCoroutine(activity, dimModel).qFlangeDimLoad()
                }
            }
        }
    }
}
