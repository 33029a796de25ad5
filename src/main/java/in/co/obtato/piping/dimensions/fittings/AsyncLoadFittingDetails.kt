/*
 * Loads the fittings listed under the current menu title, with each fitting's drawing details, and
 * fills the fittings spinner. doInBackground queries piping_fittings_database by
 * FCMainData.currentTitle and sets the shared FCDBData.dbOperationSuccess flag. onPostExecute
 * copies every row into parallel arrays in dimModel.fittingsDetails, where index i holds row i. It
 * then loads the spinner and restores the saved selection. A failed query shows the database error
 * fragment instead.
 */
package `in`.co.obtato.piping.dimensions.fittings

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

/**
 * This class is used for loading fitting details from database into array lists.
 */
internal class AsyncLoadFittingDetails
/**
 * Constructs object for AsyncLoadFittingDetails class.
 *
 * @param activity       is the activity reference
 * @param dimView        Dimension view
 * @param dimModel Dimension dimModel
 */(
    /**
     * Activity field.
     */
    private val activity: MainActivity,
    /**
     * dimView field to store reference of DimView.
     */
    private val dimView: DimView,
    /**
     * dimModel field stores reference of DimModel.
     */
    private val dimModel: DimModel
) : AsyncTask<DimView, Void, Cursor>() {
    /**
     * database to store reference of SQLiteDatabase.
     */
    private var database: SQLiteDatabase? = null

    /**
     * {@inheritDoc}
     */
    override fun doInBackground(vararg mDimView: DimView): Cursor? {
        var data: Cursor? = null
        try {
            database = DatabaseHandler(activity, "piping_dimensions_15.sqlite").openDataBase()
            val query =
                "SELECT * FROM piping_fittings_database WHERE menu=?"
            // The title is bound as a query parameter rather than joined into the SQL, so quotes
            // in it need no escaping.
            data = database!!.rawQuery(query, arrayOf(FCMainData.currentTitle.toString()))
        } catch (ex: SQLException) {
            database?.close()
            FCDBData.dbOperationSuccess = false
            return null
        }

        FCDBData.dbOperationSuccess = true
        return data
    }

    /**
     * {@inheritDoc}
     */
    override fun onPostExecute(dataCursor: Cursor?) {
        if (FCDBData.dbOperationSuccess) {
            // An empty result leaves the spinner as it was, does not set fittingsDataLoaded and
            // shows no error fragment.
            if (dataCursor != null && dataCursor.count > 0) {
                val length = dataCursor.count
                // The arrays are sized to the row count and replaced on each run. fittingList is
                // added to instead, so it keeps any names it already holds.
                dimModel.fittingsDetails.keywordList = arrayOfNulls(length)
                dimModel.fittingsDetails.notesPageList = arrayOfNulls(length)
                dimModel.fittingsDetails.textSizeList = IntArray(length)
                dimModel.fittingsDetails.columnOffsetList = IntArray(length)
                dimModel.fittingsDetails.dataColumnsList = IntArray(length)
                dimModel.fittingsDetails.hasRatingList = IntArray(length)
                dimModel.fittingsDetails.hasReductionsList = IntArray(length)
                dimModel.fittingsDetails.xLocationsList = arrayOfNulls(length)
                dimModel.fittingsDetails.yLocationsList = arrayOfNulls(length)
                dimModel.fittingsDetails.anchorsList = arrayOfNulls(length)
                dimModel.fittingsDetails.directionsList = arrayOfNulls(length)
                dataCursor.moveToFirst()
                for (i in 0 until length) {
                    // Columns are read by fixed position, 2 through 13, so the table's column
                    // order must match these indexes. Columns 0 and 1 are never read.
                    dimModel.fittingsDetails.fittingList.add(dataCursor.getString(2))
                    dimModel.fittingsDetails.keywordList!![i] = dataCursor.getString(3)
                    dimModel.fittingsDetails.notesPageList!![i] = dataCursor.getString(4)
                    dimModel.fittingsDetails.textSizeList!![i] = dataCursor.getInt(5)
                    dimModel.fittingsDetails.columnOffsetList!![i] = dataCursor.getInt(6)
                    dimModel.fittingsDetails.dataColumnsList!![i] = dataCursor.getInt(7)
                    dimModel.fittingsDetails.hasRatingList!![i] = dataCursor.getInt(8)
                    dimModel.fittingsDetails.hasReductionsList!![i] = dataCursor.getInt(9)
                    dimModel.fittingsDetails.xLocationsList!![i] = dataCursor.getString(10)
                    dimModel.fittingsDetails.yLocationsList!![i] = dataCursor.getString(11)
                    dimModel.fittingsDetails.anchorsList!![i] = dataCursor.getString(12)
                    dimModel.fittingsDetails.directionsList!![i] = dataCursor.getString(13)
                    dataCursor.moveToNext()
                }
                if (!dataCursor.isClosed) {
                    dataCursor.close()
                }

                // fittingsDataLoaded is set before setSelection, so anything that reacts to the
                // selection already sees the data as loaded.
                FCSpinnerFunctions(activity).loadSpinnerWithArrayList(dimView.binding.fittingsSpinner,
                    dimModel.fittingsDetails.fittingList)
                dimModel.fittingsDataLoaded = true
                dimView.binding.fittingsSpinner.setSelection(DimStatics.currentFittingSelectionIndex)
            }
            // Also closes the cursor on the empty-result path, where the close above is skipped.
            dataCursor?.close()
            // The database stays open until the cursor has been read, and it is closed only on
            // this success path.
            if (database != null) {
                database!!.close()
            }
        } else {
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
