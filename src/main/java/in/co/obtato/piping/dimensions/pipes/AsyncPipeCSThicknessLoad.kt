/*
 * Fetches every carbon-steel thickness row for the model's pipe size and turns them into two
 * index-aligned lists. It then sets up the thickness spinner and hands off to
 * AsyncPipeDimensionsLoad for the detail lookup. A failed open is only logged and replaced by an
 * empty cursor, so onPostExecute can read count without a null check and simply closes up when
 * nothing came back.
 */
package `in`.co.obtato.piping.dimensions.pipes

import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.MainActivity

class AsyncPipeCSThicknessLoad(private val activity: MainActivity, private val dimModel: PipeDimModel,
                               private val dimView: PipeDimView
) : AsyncTask<Void, Void, Cursor>() {

    private var database: SQLiteDatabase? = null

    override fun doInBackground(vararg params: Void?): Cursor {
        val databaseHandler = DatabaseHandler(activity, "piping_dimensions_15.sqlite")
        try {
            database = databaseHandler.openDataBase()
        }catch (e : Throwable){
            Log.e(this@AsyncPipeCSThicknessLoad.javaClass.toString(), "Error while connecting to database")
        }

        val queryString = "SELECT schedule,identification,t_inch,t_mm FROM cspipe_dbtable WHERE " +
                dimModel.sizeColumnName +
                "=?"
        // The empty MatrixCursor has the same four columns as the query, so a missing database
        // lands in the zero-count branch below.
        val db = database ?: return MatrixCursor(arrayOf("schedule", "identification", "t_inch", "t_mm"))
        return db.rawQuery(queryString, arrayOf(dimModel.pipeSize.toString()))
    }

    override fun onPostExecute(dataCursor: Cursor) {
        if (dataCursor.count > 0) {
            dataCursor.moveToFirst()
            dimModel.csInchThicknessArray.clear()
            dimModel.csThicknessesArray.clear()
            while (!dataCursor.isAfterLast) {
                dimModel.csInchThicknessArray.add(dataCursor.getString(2))
                // A row of 40, STD, 0.154, 3.91 gives the label 40 | STD | 0.154" | 3.91mm; entry
                // i here matches entry i of csInchThicknessArray.
                val spinnerText = dataCursor.getString(0) + " | " +
                        dataCursor.getString(1) + " | " + dataCursor.getString(2)  +
                        "\" | " + dataCursor.getString(3) + "mm"
                dimModel.csThicknessesArray.add(spinnerText)
                dataCursor.moveToNext()
            }
            dataCursor.close()
            if (database != null) {
                database!!.close()
            }
            dimView.setupPipeThicknessSpinner()
            // Started only after this task's database is closed; the dimension query opens its own
            // connection.
            AsyncPipeDimensionsLoad(activity, dimModel).execute()
        } else {
            dataCursor.close()
            database?.close()
        }
    }

}
