package `in`.co.obtato.feelcom.content.checklist

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * READS CHECK LIST ROWS FOR THE CURRENT FILTER ON THE IO DISPATCHER, THEN BINDS THEM TO THE
 * RECYCLERVIEW ON THE MAIN DISPATCHER.
 */
class CheckListDisplayCoroutine (
    private val activity: MainActivity,
    private val checkListView: RecyclerView
) {

    /**
     * ORDER MATTERS BECAUSE LOADCHECKLISTVIEW DECIDES WHAT TO SHOW FROM FCDBDATA.RECORDSFOUND,
     * WHICH GETCHECKLIST SETS.
     */
    internal suspend fun showCheckList() {
        val checkList   = getCheckList()
        loadCheckListView(checkList)
    }

    private suspend fun getCheckList(): ArrayList<CheckListItem> {
        // PREPARE CHECK LIST ARRAY
        val checkList = ArrayList<CheckListItem>()

        // GET RECORDS FROM SQLITE DATABASE FOR CHECK LIST
        withContext(Dispatchers.IO) {
            // PREPARE DATABASE OBJECT AND CURSOR
            var dataBase :SQLiteDatabase?   = null
            // DECLARED OUTSIDE THE TRY SO BOTH CAN BE CLOSED BELOW WHETHER OR NOT OPENING OR
            // QUERYING THREW.
            var checkListCursor: Cursor?    = null

            try {
                // OPEN DATABASE
                val peappDBHelper = DatabaseHandler(activity, "peapp_checklists_ver_02.sqlite", 1)
                dataBase = peappDBHelper.openDataBase()

                // PREPARE CHECK LIST CURSOR
                checkListCursor = dataBase!!.query(false,
                                        "piping_checklists",
                                        arrayOf("_id", "serial", "checklist_entry", "done"),
                                        "category=?",
                                        arrayOf(FCMainData.currentFilter),
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                        )
            } catch (dbToastMessageError : SQLException) {
                // IF FAILED IN EXECUTED SQL QUERY, MARK OPERATION AS FAILED AND LOG ERROR
                FCDBData.dbOperationSuccess = false
                FCDBData.recordsFound = false
                // THE CURSOR STAYS NULL HERE, SO THE READ BELOW IS SKIPPED AND AN EMPTY LIST IS
                // RETURNED.
                Log.e(this.javaClass.toString(),"Error while connecting to database")
            }

            // IF CURSOR IS AVAILABLE, RUN FOR LOOP TO GET ALL ROWS IN DATABASE
            if (checkListCursor != null) {
                FCDBData.dbOperationSuccess = true

                val recordsCount = checkListCursor.count
                if (recordsCount > 0) {
                    FCDBData.recordsFound = true

                    // A NEW CURSOR SITS BEFORE THE FIRST ROW, SO IT MUST BE MOVED THERE BEFORE ANY
                    // COLUMN IS READ.
                    checkListCursor.moveToFirst()
                    for (i in 0 until recordsCount) {

                        val checkListItem = CheckListItem()
                        // COLUMN INDEXES 0 TO 3 FOLLOW THE PROJECTION ORDER _ID, SERIAL,
                        // CHECKLIST_ENTRY, DONE, SO BOTH MUST BE CHANGED TOGETHER.
                        checkListItem.id = checkListCursor.getString(0)
                        checkListItem.serial = checkListCursor.getString(1)
                        checkListItem.task = checkListCursor.getString(2)
                        checkListItem.done = checkListCursor.getString(3)

                        checkList.add(checkListItem)

                        checkListCursor.moveToNext()
                    }
                    checkListCursor.close()
                    dataBase?.close()
                } else {
                    // ZERO ROWS GIVES AN EMPTY LIST, AND THE VIEW STEP THEN SHOWS A TOAST AND THE
                    // ERROR FRAGMENT.
                    FCDBData.recordsFound = false
                }
            }
            checkListCursor?.close()
            dataBase?.close()
        }

        // GIVE ARRAY OF CHECK LIST DATA FROM DATABASE TO THE ASSIGN RECYCLERVIEW
        return checkList
    }

    /** ASSIGN PASSED RECYCLERVIEW TO ASSIGNED VIEW WITH ITS ADAPTER */
    private suspend fun loadCheckListView(checkList : ArrayList<CheckListItem>?) {
        // VIEWS AND TOASTS MUST BE TOUCHED ON THE MAIN THREAD.
        withContext(Dispatchers.Main) {
            // SHOW FILTER ERROR MESSAGE IF NO RECORDS FOUND FOR CATEGORY FILTER
            if (!FCDBData.recordsFound) {
                activity.fctoast("No Records Found for ${FCMainData.currentFilter}")
            }

            // IF DATABASE OPENED AND RECORDS FOUND FOR FILTER
            if (FCDBData.recordsFound && checkList != null) {
                // LOAD RECYCLERVIEW ADAPTER INSTANCE
                val checkListAdapter = ChecklistRecyclerViewAdapter(checkList,activity,checkListView)

                // DEFINE LAYOUT MANAGER THAT WILL DEPICT HOW THE VIEW SHOULD BE DISPLAYED
                val checkListLayoutManager = LinearLayoutManager(activity)

                // ASSIGN LAYOUT DEFINED ABOVE AND ASSIGN ADAPTER TO THE FINAL CHECK LIST VIEW
                checkListView.layoutManager = checkListLayoutManager
                checkListView.adapter = checkListAdapter
            }
            // OTHERWISE SHOW ERROR MESSAGE USING FRAGMENT
            else {
                // REACHED WHENEVER RECORDSFOUND IS FALSE, SO IT FOLLOWS THE TOAST ABOVE RATHER
                // THAN REPLACING IT.
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }
}
