/*
 * Shows one piping standard's category, number and title, looked up by the id held in
 * FCFirebaseData.filter. onViewCreated binds the layout, records the screen in the shared
 * FCMainData and the toolbar, then starts a coroutine that runs a query step and then a display
 * step. The query step fills three string fields and sets the shared FCDBData flags on the IO
 * dispatcher. The display step then either binds the strings on Main or loads the database-error
 * fragment. onDestroyView cancels that job.
 */
package `in`.co.obtato.feelcom.content.standards

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcStandardOfTheDayBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCStandardOfTheDay :
    Fragment(R.layout.fc_standard_of_the_day) {

    private lateinit var mainActivity: MainActivity
    private lateinit var binding: FcStandardOfTheDayBinding
    /**
     * Written by the query step on the IO thread and read by the display step on Main; they keep
     * their empty defaults when no row is found.
     */
    private var category: String = ""
    private var standard: String = ""
    private var details: String = ""
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcStandardOfTheDayBinding.bind(view)

        //Set Current Screen Details
        mainActivity = activity as MainActivity
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        mainActivity.toolbar.title = "Standard of the Day"

        //Call a Coroutine
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            standardOfTheDayLoad()
        }
    }

    override fun onDestroyView() {
        // Cancelling before the switch to Main stops the display step from touching the binding
        // once the view is gone.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    /**
     * Order matters: the display step reads the flag and string fields that the query step sets.
     */
    private suspend fun standardOfTheDayLoad() {
        getStandardOfTheDayData()
        showStandardOfTheDayView()
    }

    private suspend fun getStandardOfTheDayData() {
        withContext(Dispatchers.IO) {
            // Reset first, so a failed open or query leaves it false and the display step shows
            // the error fragment.
            FCDBData.recordsFound = false
            var piping_standards_db: SQLiteDatabase? = null
            var dbCursor: Cursor? = null

            try {
                val dbHandler = DatabaseHandler(mainActivity, "peapp_standards_ver_01.sqlite", 1)
                piping_standards_db = dbHandler.openDataBase()
                // The id is passed as a bound ? argument, not spliced into the SQL text.
                dbCursor = piping_standards_db!!.rawQuery(
                    "SELECT standard_category, standard_number, standard_title FROM piping_standards WHERE _id = ?",
                    arrayOf(FCFirebaseData.filter)
                )
            } catch (sqle: SQLException) {
                // Only the database is closed here; the cursor stays null, so the block below is
                // skipped.
                FCDBData.dbOperationSuccess = false
                piping_standards_db?.close()
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            if (dbCursor != null) {        //i.e. if the database was opened and queried successfully
                FCDBData.dbOperationSuccess = true
                // For example, an id with no matching row gives count 0, so recordsFound ends
                // false.
                if (dbCursor.count > 0) {
                    FCDBData.recordsFound = true
                    // From the before-first position this moves to the first row; any further rows
                    // with the same _id are ignored.
                    dbCursor.moveToNext()
                    category = dbCursor.getString(0)
                    standard = dbCursor.getString(1)
                    details = dbCursor.getString(2)
                } else {
                    FCDBData.recordsFound = false
                }
                dbCursor.close()
                piping_standards_db?.close()
            }
        }
    }

    private suspend fun showStandardOfTheDayView() {
        withContext(Dispatchers.Main) {
            // This is false after a database error as well as after an empty result, so both cases
            // load the error fragment.
            if (FCDBData.recordsFound) {
                binding.category.text = category
                binding.standard.text = standard
                binding.details.text = details
            } else {
                FCFragmentFunctions(mainActivity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
