/*
 * Loads every fitting row for one menu category from a bundled SQLite file into the shared
 * DimModel on the IO dispatcher, then fills the fittings spinner on the main thread.
 * loadFittingDetails runs the two steps in order. The load step returns whether any rows were
 * copied. The display step combines that result with the global FCDBData.dbOperationSuccess flag
 * to choose between filling the spinner and opening the database error fragment. Each model list
 * is filled in cursor row order, so index i in every list describes the same fitting.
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

class LoadFittingDetailsCoroutine (private val activity: MainActivity, private val dimView: DimView, private val dimModel: DimModel) {
    /**
     * Suspends the caller until the load finishes and the UI has been updated from its result.
     */
    internal suspend fun loadFittingDetails(fittingCategory: String) {
        val fittingDetailsLoaded = loadFittingDetailsInDimModel(fittingCategory)
        showFittingsDetails(fittingDetailsLoaded)
    }

    /**
     * Returns true only when the query returned at least one row and every row was copied; a
     * SQLException or an empty result leaves it false.
     */
    private suspend fun loadFittingDetailsInDimModel(fittingCategory: String): Boolean {
        var fittingDetailsLoaded = false
        withContext(Dispatchers.IO) {
            var myDbHelper: DatabaseHandler?
            var myDataBase: SQLiteDatabase? = null
            var fittingDetails: Cursor? = null
            try {
                val dbVer = 2
                myDbHelper =
                    DatabaseHandler(activity, "piping_fittings_details_ver_${"%02d".format(dbVer)}.sqlite", 1)
                myDataBase = myDbHelper.openDataBase()
                val fittingDetailsSqlQuery = "SELECT * FROM piping_fittings_database WHERE menu=?"
                // The category is bound as a query argument rather than joined into the SQL text.
                fittingDetails = myDataBase!!.rawQuery(fittingDetailsSqlQuery, arrayOf(fittingCategory))
            } catch (sqle: SQLException) {
                // This global flag is what showFittingsDetails checks, so a failed connection
                // routes the user to the error fragment.
                FCDBData.dbOperationSuccess = false
                myDataBase?.close()
                Log.e(this::class.java.toString(), "Error while connecting to database")
            }
            if (fittingDetails != null) {
                // A non-null cursor marks the operation as successful even with zero rows; in that
                // case fittingDetailsLoaded stays false and the error fragment is still shown.
                FCDBData.dbOperationSuccess = true
                if (fittingDetails.count > 0) {
                    val fittingCounts = fittingDetails.count
                    var fittingIndex = 0
                    // These arrays are replaced with new ones sized to the row count, while
                    // fittingList is only appended to with add and is not reallocated here.
                    dimModel.fittingsDetails.keywordList = arrayOfNulls(fittingCounts)
                    dimModel.fittingsDetails.notesPageList = arrayOfNulls(fittingCounts)
                    dimModel.fittingsDetails.textSizeList = IntArray(fittingCounts)
                    dimModel.fittingsDetails.columnOffsetList = IntArray(fittingCounts)
                    dimModel.fittingsDetails.dataColumnsList = IntArray(fittingCounts)
                    dimModel.fittingsDetails.hasRatingList = IntArray(fittingCounts)
                    dimModel.fittingsDetails.hasReductionsList = IntArray(fittingCounts)
                    dimModel.fittingsDetails.xLocationsList = arrayOfNulls(fittingCounts)
                    dimModel.fittingsDetails.yLocationsList = arrayOfNulls(fittingCounts)
                    dimModel.fittingsDetails.anchorsList = arrayOfNulls(fittingCounts)
                    dimModel.fittingsDetails.directionsList = arrayOfNulls(fittingCounts)

                    // Columns 2 through 13 are read by position, so the table's column order must
                    // match these indexes; for example, three rows fill indexes 0, 1 and 2 of
                    // every array.
                    fittingDetails.moveToFirst()
                    while (fittingIndex < fittingCounts) {
                        dimModel.fittingsDetails.fittingList.add(fittingDetails.getString(2))
                        dimModel.fittingsDetails.keywordList!![fittingIndex] = fittingDetails.getString(3)
                        dimModel.fittingsDetails.notesPageList!![fittingIndex] = fittingDetails.getString(4)
                        dimModel.fittingsDetails.textSizeList!![fittingIndex] = fittingDetails.getInt(5)
                        dimModel.fittingsDetails.columnOffsetList!![fittingIndex] = fittingDetails.getInt(6)
                        dimModel.fittingsDetails.dataColumnsList!![fittingIndex] = fittingDetails.getInt(7)
                        dimModel.fittingsDetails.hasRatingList!![fittingIndex] = fittingDetails.getInt(8)
                        dimModel.fittingsDetails.hasReductionsList!![fittingIndex] = fittingDetails.getInt(9)
                        dimModel.fittingsDetails.xLocationsList!![fittingIndex] = fittingDetails.getString(10)
                        dimModel.fittingsDetails.yLocationsList!![fittingIndex] = fittingDetails.getString(11)
                        dimModel.fittingsDetails.anchorsList!![fittingIndex] = fittingDetails.getString(12)
                        dimModel.fittingsDetails.directionsList!![fittingIndex] = fittingDetails.getString(13)
                        fittingIndex += 1
                        fittingDetails.moveToNext()
                    }
                    fittingDetailsLoaded = true
                    fittingDetails.close()
                    myDataBase?.close()
                }
            }
            // These closes run on every path that reaches this point, including a query that
            // returned zero rows.
            myDataBase?.close()
            fittingDetails?.close()
        }
        return fittingDetailsLoaded
    }

    private suspend fun showFittingsDetails(fittingDetailsLoaded: Boolean) {
        withContext(Dispatchers.Main) {
            if (FCDBData.dbOperationSuccess && fittingDetailsLoaded) {
                val fcSpinnerFunctions = FCSpinnerFunctions(activity)
                fcSpinnerFunctions.loadSpinnerWithArrayList(dimView.binding.fittingsSpinner, dimModel.fittingsDetails.fittingList)
                dimModel.fittingsDataLoaded = true
                // The adapter is loaded first, so the stored DimStatics index is applied to the
                // new item list.
                dimView.binding.fittingsSpinner.setSelection(DimStatics.currentFittingSelectionIndex)
            } else {
                // The fragment is named by its fully qualified class name as a string, so renaming
                // or moving that class requires changing this text too.
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
