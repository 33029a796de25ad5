/*
 * Loads the full dimension row for one pipe, builds a spec label from it and draws the values on
 * the dimension image in the current units. doInBackground picks the carbon-steel or stainless
 * table from materialType, runs the query and records the outcome in the shared
 * FCDBData.dbOperationSuccess flag. onPostExecute reads that flag and either shows the data or
 * opens the database error fragment. The database opened in the background stays in a field until
 * onPostExecute closes it, after the cursor has been read.
 */
package `in`.co.obtato.piping.dimensions.pipes

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

class AsyncPipeDimensionsLoad(private val activity: MainActivity,private val dimModel : PipeDimModel
) : AsyncTask<Void, Void, Cursor>(){
    private var database : SQLiteDatabase? = null

    override fun doInBackground(vararg params: Void?): Cursor? {

        val dataCursor : Cursor

        try {

            database = DatabaseHandler(
                activity,
                "piping_dimensions_15.sqlite"
            ).openDataBase()

            val queryString : String
            val queryArgs : Array<String>

            // Carbon steel is matched on size plus inch wall thickness; any other material type
            // goes to the stainless table and is matched on size plus schedule. Both queries
            // return the same eight columns in the same order, so one reading path serves both.
            if (dimModel.materialType == "CS") {
                queryString = "SELECT od_inch,t_inch,lbpft,identification,schedule,od_mm,t_mm,kgpm FROM cspipe_dbtable WHERE " +
                        dimModel.sizeColumnName +
                        "=? AND t_inch=?"
                queryArgs = arrayOf(dimModel.pipeSize.toString(), dimModel.csInchThickness.toString())
            }else{
                queryString = "SELECT od_inch,t_inch,lbpft,identification,schedule,od_mm,t_mm,kgpm FROM sspipe_dbtable WHERE " +
                        dimModel.sizeColumnName +
                        "=? AND schedule=?"
                queryArgs = arrayOf(dimModel.pipeSize.toString(), dimModel.ssThickness.toString())
            }

            dataCursor = database!!.rawQuery(queryString, queryArgs)

        }catch (e: SQLException) {
            FCDBData.dbOperationSuccess = false
            Log.e(this@AsyncPipeDimensionsLoad.javaClass.toString(), "Error while connecting to database")
            return null
        }

        FCDBData.dbOperationSuccess = true
        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (FCDBData.dbOperationSuccess){
            // With no matching row only a toast is shown; the model and the image keep their
            // earlier values.
            if (dataCursor?.count == 0){
                activity.fctoast("Dimensional Data Not Found")
                dataCursor?.close()
            }else{
                dataCursor?.moveToFirst()

                // Only the first row is read: columns 0–2 fill inch slots 0–2, columns 3 and 4 are
                // identification and schedule, and columns 5–7 fill mm slots 0–2.
                dimModel.dimensionInch[0] = dataCursor!!.getString(0)
                dimModel.dimensionInch[1] = dataCursor.getString(1)
                dimModel.dimensionInch[2] = dataCursor.getString(2)
                dimModel.identification = dataCursor.getString(3)
                dimModel.schedule = dataCursor.getString(4)
                dimModel.dimensionMM[0] = dataCursor.getString(5)
                dimModel.dimensionMM[1] = dataCursor.getString(6)
                dimModel.dimensionMM[2] = dataCursor.getString(7)
                if (!dataCursor.isClosed) {
                    dataCursor.close()
                }

                // An NA metric thickness yields the not-available spec. Otherwise identification
                // and schedule are appended only when not NA; for example, SS, pipe size 2,
                // identification NA and schedule 10S give SS | sizeTag 2 | SCH10S.
                if (dimModel.dimensionMM[1] == "NA") {
                    dimModel.spec = "Pipe Not Available"
                } else {
                    dimModel.spec = dimModel.materialType + " | " +
                            dimModel.sizeTag + " " + dimModel.pipeSize
                    if (dimModel.identification != "NA") {
                        dimModel.spec += " | " + dimModel.identification
                    }
                    if (dimModel.schedule != "NA") {
                        dimModel.spec += " | SCH" + dimModel.schedule
                    }
                }

                // Slot 3 of both unit arrays gets the same spec text.
                dimModel.dimensionInch[3] = dimModel.spec
                dimModel.dimensionMM[3] = dimModel.spec

                // The unit array is assigned to dimImageData as is; if currentUnits is neither mm
                // nor inch, nothing is drawn.
                if (DimStatics.currentUnits == "mm") {
                    dimModel.dimImageData.dimensions = dimModel.dimensionMM
                    DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
                }
                if (DimStatics.currentUnits == "inch") {
                    dimModel.dimImageData.dimensions = dimModel.dimensionInch
                    DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
                }
            }
            if (database != null) {
                database?.close()
            }
        }else{
            database?.close()
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }
}
