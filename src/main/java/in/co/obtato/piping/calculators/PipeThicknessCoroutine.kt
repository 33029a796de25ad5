/*
 * Looks up a standard pipe wall thickness in a SQLite table and shows it in a TextView. The table
 * is matched on nominal pipe size and on either identification or schedule. The query runs on the
 * IO dispatcher and the TextView is updated on the Main dispatcher. The two steps pass data
 * through the returned string and through the shared FCDBData.recordsFound flag. The lookup must
 * therefore finish before the display step reads that flag.
 */
package `in`.co.obtato.piping.calculators

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.widget.TextView

import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PipeThicknessCoroutine(private val activity: MainActivity,
                             private val tableName: String,
                             private val npdString: String,
                             private val stdThicknessString: String,
                             private val thicknessUnit: String,
                             private val thicknessView: TextView
) {

    /**
     * Call from a coroutine; the display step runs only after the lookup returns, so it sees this
     * lookup's flags.
     */
    internal suspend fun showPipeThicknessInTextView() {
        val pipeThickness: String = getPipeThicknessStringFromDB()
        displayThicknessInTextView(pipeThickness)
    }

    private suspend fun getPipeThicknessStringFromDB(): String {
        var pipeThicknessString = "0.0" // Default Value is 0.0 in case data is not found
        // Reset first so a true flag left by an earlier lookup cannot make this one look
        // successful.
        FCDBData.recordsFound = false
        // Only the exact string "MM" picks millimetres; any other value, such as "mm", reads the
        // inch column.
        val thicknessColumnName = if (thicknessUnit == "MM") "t_mm"
                                    else "t_inch"

        withContext(Dispatchers.IO) {
            var cursor: Cursor?
            var db: SQLiteDatabase? = null

            // stdThicknessString is bound twice, so a value like 'Sch 40' matches either column;
            // table and column names are interpolated because placeholders only bind values.
            try {
                // Get Database Instance
                db = DatabaseHandler(activity, "piping_calculators_ver_02.sqlite", 1).openDataBase()
                // Set Query String
                // SELECT t_mm FROM CS_PIPE_WALL_THICKNESS WHERE npd='2' AND identification ='Sch 40'
                val selectQueryString = "SELECT $thicknessColumnName" +
                                        " FROM $tableName" +
                                        " WHERE npd=? AND (identification =?" +
                                        " OR schedule=?)"
                // query string variable is assigned above
                cursor = db!!.rawQuery(selectQueryString, arrayOf(npdString, stdThicknessString, stdThicknessString))

            } catch (e: SQLException) {
                // A failed open or query leaves cursor null, which sends control to the not-found
                // branch.
                FCDBData.dbOperationSuccess = false
                cursor = null
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            if (cursor != null) {
                FCDBData.dbOperationSuccess = true

                // When several rows match, only the first column of the first row is used.
                if (cursor.count > 0) {
                    FCDBData.recordsFound = true
                    cursor.moveToFirst()
                    pipeThicknessString = cursor.getString(0)
                }

                cursor.close()
                db?.close()
            }
            else {
                FCDBData.recordsFound = false
                // On failure the result is "", while the "0.0" default survives only when the
                // query runs but matches nothing.
                pipeThicknessString = ""
                db?.close()
            }

            if (cursor != null)
                cursor.close()
            if (db != null)
                db.close()
        }

        return pipeThicknessString
    }

    private suspend fun displayThicknessInTextView(pipeThicknessString: String) {
        withContext(Dispatchers.Main) {
            // A stored "NA" counts as missing, so it triggers the snackbar just as an empty result
            // does.
            if (FCDBData.recordsFound && pipeThicknessString != "NA") {
                thicknessView.text = pipeThicknessString
            }
            else {
                activity.showErrorSnackBar("Standard Thickness Not Found. Enter Manually.")
                thicknessView.text = ""
            }
        }
    }
}
