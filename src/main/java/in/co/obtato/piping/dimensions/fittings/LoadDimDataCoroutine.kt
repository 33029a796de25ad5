/*
 * Loads one fitting's dimension values from the piping dimensions database and then draws them on
 * the fitting picture. The query runs on the IO dispatcher and fills inch and mm string arrays in
 * the shared DimModel, setting its dataFound flag. Drawing then runs on the main dispatcher and
 * reads that flag to pick the array for the current units, or an all "NA" array. The load must
 * finish before the draw, because the draw reads what the load wrote.
 */
package `in`.co.obtato.piping.dimensions.fittings

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDimDataCoroutine (private val activity: MainActivity, private val dimModel: DimModel) {

    /**
     * loadDimModel suspends until the query is done, so drawDimOnPicture always sees the arrays
     * and flags it set.
     */
    internal suspend fun loadDimData() {

        val dimDataLoaded = loadDimModel()
        drawDimOnPicture(dimDataLoaded)

    }

    private suspend fun loadDimModel(): Boolean {
        var dimDataLoaded = false
        withContext(Dispatchers.IO) {
            var database: SQLiteDatabase? = null
            var cursor:Cursor? = null

            try {
                val myDbHelper = DatabaseHandler(activity, DimStatics.pipingDimensionsDB, 1)
                database = myDbHelper.openDataBase()
                // Only SQLException is caught here; any other exception leaves this method.
                cursor = database!!.rawQuery(dimModel.rawQuery, null)

            } catch (e:SQLException) {
                FCDBData.dbOperationSuccess = false
                database?.close()
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            // The cursor stays null only when opening the database or running the query threw.
            if (cursor!=null) { //The dimension query succeeded

                FCDBData.dbOperationSuccess = true
                dimModel.apply {
                    // With numberOfDataColumns = 3, each array has 4 slots: indexes 0 to 2 hold
                    // values and index 3 is kept for the spec.
                    dimensionMM = arrayOfNulls(numberOfDataColumns+1)//Need one more dimension to place the fitting spec i.e. A, A/B, SCHEDULE 80 etc.
                    dimensionInch = arrayOfNulls(numberOfDataColumns+1)
                    noDimensions = arrayOfNulls(numberOfDataColumns+1)
                    dataFound = false
                    // Any other row count leaves dataFound false, so the draw step shows NA.
                    if (cursor.count == 2) { //Check if both dimension rows (inch and mm) have been found
                        dataFound = true
                        cursor.moveToFirst()
                        // With columnsOffset = 2 and 3 data columns, this reads columns 2, 3 and 4
                        // of the first row, which holds the inch values.
                        for(i in 0 until numberOfDataColumns) {
                            dimensionInch!![i] = cursor.getString(columnsOffset+i)
                        }
                        cursor.moveToNext() //Move to the row containing dimensions in mm
                        for(i in 0 until numberOfDataColumns) {
                            dimensionMM!![i] = cursor.getString(columnsOffset+i)
                        }
                    }
                    // This is set whenever the query ran, whatever the row count; dataFound tells
                    // whether values were read.
                    dimDataLoaded = true
                    cursor.close()
                }
                database?.close()
            }
            database?.close()
            cursor?.close()
        }
        return dimDataLoaded
    }

    private suspend fun drawDimOnPicture(dimDataLoaded: Boolean) {
        withContext(Dispatchers.Main) {
            //Dimension data found in the database and hence all the dimensions are drawn.
            if(dimDataLoaded && dimModel.dataFound){
                dimModel.apply {
                    dimensionInch!![numberOfDataColumns] = spec
                    dimensionMM!![numberOfDataColumns] = spec
                    // Any units value other than "mm" shows the inch array.
                    if (DimStatics.currentUnits == "mm") {
                        dimImageData.dimensions = dimensionMM
                        DimFunctions().drawDimOnImageView(activity, dimImageData)
                    } else {
                        dimImageData.dimensions = dimensionInch
                        DimFunctions().drawDimOnImageView(activity, dimImageData)
                    }
                }
            } else { // Dimension data was NOT found in the database and hence NO dimensions are drawn. All dimensions displays as NA
                dimModel.apply {
                    dataFound = false
                    // A new array is used so that every slot, including the spec slot, shows "NA".
                    noDimensions = arrayOfNulls(numberOfDataColumns+1)
                    for(i in 0 until numberOfDataColumns) {
                        noDimensions!![i] = "NA"
                    }
                    noDimensions!![numberOfDataColumns] = "NA"
                    dimImageData.dimensions = noDimensions
                    DimFunctions().drawDimOnImageView(activity, dimImageData)
                }
            }
        }
    }
}
