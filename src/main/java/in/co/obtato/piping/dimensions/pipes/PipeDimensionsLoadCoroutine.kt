/*
 * Looks up one pipe's dimensions by material, size and wall thickness or schedule, stores them in
 * the shared PipeDimModel, and then draws them on screen or reports a failure. The query runs on
 * the IO dispatcher and the drawing on the main dispatcher. The two steps pass results through the
 * returned flag and through the static FCDBData.dbOperationSuccess and FCDBData.recordsFound, so
 * the loading step must finish before the drawing step reads them.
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
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This class is a coroutine that loads piping dimensions from the database.
 *
 * @property activity The `MainActivity` instance.
 * @property dimModel The `PipeDimModel` instance.
 */
class PipeDimensionsLoadCoroutine(private val activity: MainActivity, private val dimModel: PipeDimModel) {

    /**
     * This method shows piping dimensions.
     */
    internal suspend fun showPipeDimensions() {
        // Sequential suspend calls make the database read complete before any UI work starts.
        val pipeDimensionsLoaded = getPipeDimensions()
        loadPipeDimensions(pipeDimensionsLoaded)
    }

    /**
     * This method gets piping dimensions.
     *
     * @return `true` if the dimension query returned a result cursor, `false` otherwise.
     */
    private suspend fun getPipeDimensions(): Boolean {
        var dimensionsLoaded = false
        // The database and cursor work runs off the main thread; only the returned Boolean leaves
        // this block.
        withContext(Dispatchers.IO) {
            var dataBase: SQLiteDatabase? = null
            var cursorDimData: Cursor? = null
            try {
                val db1 = DatabaseHandler(
                    activity,
                    DimStatics.pipingDimensionsDB, 1
                )
                dataBase = db1.openDataBase()
                // Carbon steel ("CS") rows are matched on t_inch, and every other material is
                // matched on schedule in the stainless table; the size column itself comes from
                // dimModel.sizeColumnName.
                val selectQuery: String = if (dimModel.materialType.equals("CS")) "SELECT od_inch,t_inch,lbpft,identification,schedule,od_mm,t_mm,kgpm FROM cspipe_dbtable WHERE " + dimModel.sizeColumnName + "=? AND t_inch=?" else
                    "SELECT od_inch,t_inch,lbpft,identification,schedule,od_mm,t_mm,kgpm FROM sspipe_dbtable WHERE " + dimModel.sizeColumnName + "=? AND schedule=?"
                // Values are bound as arguments instead of being concatenated into the query
                val selectArgs = arrayOf(
                    dimModel.pipeSize.toString(),
                    if (dimModel.materialType.equals("CS")) dimModel.csInchThickness.toString() else dimModel.ssThickness.toString()
                )
                // The column order selected here (inch trio, identification, schedule, mm trio)
                // fixes the cursor indices 0 to 7 that are read below.
                cursorDimData = dataBase!!.rawQuery(selectQuery, selectArgs)
            } catch (e: SQLException) {
                // This flag makes loadPipeDimensions open the database error fragment instead of
                // drawing.
                FCDBData.dbOperationSuccess = false
                if (dataBase != null) {
                    dataBase.close()
                }
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            if (cursorDimData != null) {
                FCDBData.dbOperationSuccess = true
                // With zero rows the model keeps whatever values it held from an earlier lookup.
                if (cursorDimData.count == 0) {
                    FCDBData.recordsFound = false
                } else {
                    FCDBData.recordsFound = true
                    // Only the first matching row is used, even if the query returns several.
                    cursorDimData.moveToFirst()
                    dimModel.dimensionInch[0] = cursorDimData.getString(0)
                    dimModel.dimensionInch[1] = cursorDimData.getString(1)
                    dimModel.dimensionInch[2] = cursorDimData.getString(2)
                    dimModel.identification = cursorDimData.getString(3)
                    dimModel.schedule = cursorDimData.getString(4)
                    dimModel.dimensionMM[0] = cursorDimData.getString(5)
                    dimModel.dimensionMM[1] = cursorDimData.getString(6)
                    dimModel.dimensionMM[2] = cursorDimData.getString(7)
                    if (!cursorDimData.isClosed) {
                        cursorDimData.close()
                    }
                    // An "NA" millimetre thickness marks the pipe as not available, so the spec
                    // label replaces the size description.
                    if (dimModel.dimensionMM[1] == "NA") {
                        dimModel.spec = "Pipe Not Available"
                    } else {
                        // For example, material "CS", size tag "NPS", size 2, identification "STD"
                        // and schedule "40" give "CS | NPS 2 | STD | SCH40"; each "NA" part is
                        // left out.
                        dimModel.spec =
                            dimModel.materialType + " | " + dimModel.sizeTag + " " + dimModel.pipeSize
                        if (dimModel.identification != "NA") dimModel.spec =
                            dimModel.spec + " | " + dimModel.identification
                        if (dimModel.schedule != "NA") dimModel.spec =
                            dimModel.spec + " | " + "SCH" + dimModel.schedule
                    }
                    // Slot 3 of both arrays holds the label, so the drawing code gets it in
                    // whichever unit set is chosen.
                    dimModel.dimensionInch[3] = dimModel.spec
                    dimModel.dimensionMM[3] = dimModel.spec
                }
                // This is true whenever a cursor came back, even with zero rows; recordsFound is
                // what tells the empty case apart.
                dimensionsLoaded = true
                cursorDimData.close()
                dataBase?.close()
            }
            dataBase?.close()
            cursorDimData?.close()
        }
        return dimensionsLoaded
    }

    /**
     * This method loads piping dimensions.
     *
     * @param dimensionsLoaded `true` if the dimension query returned a result cursor, `false` otherwise.
     */
    private suspend fun loadPipeDimensions(dimensionsLoaded: Boolean) {
        withContext(Dispatchers.Main) {
            // A failed query skips the toast and the drawing, and goes straight to the error
            // fragment.
            if (FCDBData.dbOperationSuccess) {
                if (!FCDBData.recordsFound) activity.fctoast("Dimensional Data Not Found")
                if (FCDBData.recordsFound && dimensionsLoaded) {
                    // Only the exact strings "mm" and "inch" are handled; any other unit value
                    // draws nothing.
                    if (DimStatics.currentUnits == "mm") {
                        dimModel.dimImageData.dimensions = dimModel.dimensionMM
                        DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
                    }
                    if (DimStatics.currentUnits == "inch") {
                        dimModel.dimImageData.dimensions = dimModel.dimensionInch
                        DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
                    }
                }
            } else {
                // The error screen is loaded by its fully qualified class name.
                val sFCFragmentFunction = FCFragmentFunctions(activity)
                sFCFragmentFunction.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
