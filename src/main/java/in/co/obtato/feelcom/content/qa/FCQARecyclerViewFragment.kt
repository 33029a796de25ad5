/*
 * Shows the QA entries of the category named in FCMainData.currentFilter. onViewCreated updates
 * the menu, title and current-fragment fields in FCMainData and hides the ad. It then starts a job
 * on the IO dispatcher that first reads the matching rows into qaList, then either attaches the
 * adapter on the main thread or opens the database error fragment. The two steps pass their
 * results through qaList and the FCDBData flags, and onDestroyView cancels the job.
 */
package `in`.co.obtato.feelcom.content.qa

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcQaRecyclerViewLayoutBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCQARecyclerViewFragment : Fragment(R.layout.fc_qa_recycler_view_layout) {
    private lateinit var binding: FcQaRecyclerViewLayoutBinding
    internal lateinit var activity: MainActivity
    /**
     * getQAData appends rows here, and the adapter is given this same list object.
     */
    private var qaList: ArrayList<QAInfo> = arrayListOf()
    /**
     * Kept so onDestroyView can cancel a load that is still running.
     */
    private var loadJob: Job? = null

    override fun onDestroyView() {
        // After cancellation, the job's next withContext switch throws instead of running, so
        // showFirstScreen does not reach the binding of a destroyed view.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcQaRecyclerViewLayoutBinding.bind(view)
        activity = getActivity() as MainActivity
        AppFunctions(activity).setParentFragmentClass()
        //SET MENU LABEL AND TITLE
        FCMainData.currentMenu = "Piping QA"
        // The toolbar gets the title before the prefix is added. The startsWith check adds the
        // prefix only once: "Flanges" becomes "Piping QA : Flanges", and a later visit leaves that
        // unchanged.
        activity.toolbar.title = FCMainData.currentTitle
        if (!FCMainData.currentTitle.startsWith("Piping QA : ")) FCMainData.currentTitle = "Piping QA : ${FCMainData.currentTitle}"
        // The !! throws if the class has no canonical name.
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        //HIDE AD WHILE FRAGMENT IS RUNNING
        activity.adView?.visibility = View.GONE

        //SHOW FRAGMENT SCREEN
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            qaLoadOnScreen()
        }
    }
    /**
     * The order matters: showFirstScreen reads qaList and FCDBData.recordsFound, which getQAData
     * sets.
     */
    private suspend fun qaLoadOnScreen() {
        getQAData()
        showFirstScreen()
    }

    @SuppressLint("Recycle")
    private suspend fun getQAData() {
        withContext(Dispatchers.IO) {
            var sqlDB: SQLiteDatabase? = null
            var cursor: Cursor? = null

            //Open Database and Fire SQL Query
            try {
                //OPEN DATABASE
                val dbHelper =
                    DatabaseHandler(
                        activity,
                        "peapp_qa_ver_01.sqlite",
                        1
                    ) //Change here for a new Database
                // Only SQLException is caught below. If opening or querying fails that way, cursor
                // stays null and both flags record the failure.
                sqlDB = dbHelper.openDataBase()

                //FIRE DB QUERY AND SAVE DATA IN QA LIST--------------------------------------------------
                //CHANGE HERE for a new query
                cursor = sqlDB!!.rawQuery(
                    "SELECT _id, question, answer FROM piping_qa WHERE category = ?",
                    arrayOf(FCMainData.currentFilter)
                )

            } catch (sqlError: SQLException) {
                //Error occurred during database operation
                FCDBData.dbOperationSuccess = false
                // Both flags are shared through FCDBData, and showFirstScreen checks recordsFound
                // to choose between the list and the error screen.
                FCDBData.recordsFound = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            // A non-null cursor means the query ran. Zero rows still counts as a successful
            // operation, but recordsFound is set false.
            if (cursor != null) {
                FCDBData.dbOperationSuccess = true
                val cursorRows: Int = cursor.count
                if (cursorRows > 0) {
                    FCDBData.recordsFound = true
                    cursor.moveToFirst()
                    // Column indexes 1 and 2 follow the SELECT order _id, question, answer.
                    // Questions are numbered from 1, so row 0 with text "What is a flange?"
                    // becomes "1. What is a flange?".
                    for (i: Int in 0 until cursorRows) {
                        val qaInfo = QAInfo()

                        //CHANGE HERE for a new query
                        qaInfo.question = "${i + 1}. ${cursor.getString(1)}"
                        qaInfo.answer = cursor.getString(2)
                        qaInfo.expanded = false
                        qaList.add(qaInfo)
                        cursor.moveToNext()
                    }
                }else {
                    FCDBData.recordsFound = false
                }
                // The cursor and the database are closed on every path that opened them, including
                // an empty result.
                cursor.close()
            }
            if (sqlDB != null) {
                sqlDB.close()
            }
        }
    }

    private suspend fun showFirstScreen() {
        withContext(Dispatchers.Main) {
            // recordsFound is false both after a failed query and after an empty one, and both
            // cases lead to the error fragment.
            if (FCDBData.recordsFound) {
                val adapter = FCQARecyclerViewAdapter(qaList, activity)
                val layoutManager = LinearLayoutManager(activity)
                binding.qaRecyclerview.layoutManager = layoutManager
                binding.qaRecyclerview.adapter = adapter
            }else {
                val fcFragmentFunctions = FCFragmentFunctions(activity)
                // The target fragment is given by its fully qualified class name string.
                fcFragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
