package `in`.co.obtato.feelcom.mainframe.icici

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.MainMenuRecyclerData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.string.FCStringFunctions

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FCICICIGridLoadCoroutine(val activity: MainActivity, val mICICIRecyclerView: RecyclerView) {

    /**
     * The list is fully loaded on the IO dispatcher before the adapter is built on the main
     * thread.
     */
    internal suspend fun showICICIGridView() {

        val iciciGridList = getICICIGridList()
        loadICICIGridView(iciciGridList)

    }//end showICICIGridView

    private suspend fun getICICIGridList():ArrayList<MainMenuRecyclerData>{

        val iciciGridList:ArrayList<MainMenuRecyclerData> = ArrayList()
        withContext(Dispatchers.IO){

            var peAppCommonDB: SQLiteDatabase?=null
            var dbCursor: Cursor?=null
            try
            {
                val dbh = DatabaseHandler(activity, "peapp_common_ver_02.sqlite", 1)
                peAppCommonDB = dbh.openDataBase()
                // Pro builds read 'paid' rows, others read 'free' rows; 'all' and 'front' rows are
                // shown in both.
                if(FreePaid.proVersion)
                    dbCursor = peAppCommonDB!!.rawQuery("SELECT " +
                        "title," +  //0
                        "front_icon," +  //1
                        "type," +  //2
                        "javaclass," +  //3
                        "deep_link" + //4
                        " FROM piping_main_menu"
                        + " WHERE location"
                        + " IN ('all','front','paid')",null)
                else
                    dbCursor = peAppCommonDB!!.rawQuery("SELECT " +
                        "title," +  //0
                        "front_icon," +  //1
                        "type," +  //2
                        "javaclass," +  //3
                        "deep_link" + //4
                        " FROM piping_main_menu"
                        + " WHERE location"
                        + " IN ('all','front','free')",null)
            }
            catch (e: SQLException)
            {
                FCDBData.dbOperationSuccess = false
                peAppCommonDB?.close()
                Log.e(this.javaClass.toString(),
                    "Error while connecting to database")
            }

            // The cursor stays null when opening or querying throws SQLException. The list is then
            // returned empty, and the flags set here are skipped.
            if(dbCursor != null)
            {
                FCDBData.dbOperationSuccess=true
                val len = dbCursor.count
                if(len>0)
                {
                    FCDBData.recordsFound=true
                    // A new cursor sits before the first row, so it must be moved before any
                    // getString call.
                    dbCursor.moveToFirst()
                    var mainMenuData:MainMenuRecyclerData
                    for(i in 0 until len)
                    {
                        //create a new data object
                        mainMenuData = MainMenuRecyclerData()

                        //set the object values
                        mainMenuData.title = FCStringFunctions.unEscapeNewLine(dbCursor.getString(0))
                        mainMenuData.icon = dbCursor.getString(1)
                        mainMenuData.type = dbCursor.getString(2)
                        mainMenuData.className = dbCursor.getString(3)
                        mainMenuData.deepLink = dbCursor.getString(4)

                        //add this data object to ArrayList
                        iciciGridList.add(mainMenuData)
                        //move the position to next item in the recordset
                        dbCursor.moveToNext()
                    }//end for records found

                    //here we have to calculate how many items to hide as we do not want
                    //items less than column count
                    val mod = len % FCICICIData.frontGridColumns

                    //if modulo is not zero the last row is incomplete
                    if (mod > 0) {//remove those many last item from the array
                        // Trims the list to whole rows. With 10 rows and 3 columns, mod is 1 and 9
                        // items are kept. frontGridColumns must be non-zero, or the modulo throws.
                        for (i in 0 until mod) {
                            iciciGridList.removeLast()
                        }//for
                    }//if mod > 0 end here
                }
                else
                    FCDBData.recordsFound=false

                dbCursor.close()
                peAppCommonDB?.close()
            }
        }
        return iciciGridList
    }//end getICICIGridList

    private suspend fun loadICICIGridView(iciciGridList:ArrayList<MainMenuRecyclerData>){

        // The adapter is set on the main thread because views may only be changed there.
        withContext(Dispatchers.Main){
            //if arrayList has some data or null
            if(FCDBData.dbOperationSuccess && FCDBData.recordsFound){
                //if array contains valid data that we have loaded in array
                val iciciRecyclerViewAdapter =
                    FCICICIRecyclerViewAdapter(iciciGridList, activity)
                mICICIRecyclerView.adapter = iciciRecyclerViewAdapter
                val mLayoutManager = mICICIRecyclerView.layoutManager
                // This restores the saved first visible item after the new adapter is set.
                mLayoutManager?.scrollToPosition(FCICICIData.frontGridFirstVisibleIndex)
            }//if loaded data is not null
            else
                FCFragmentFunctions(activity).loadFragmentByName(
                    "in.co.obtato.feelcom.database.FCDBErrorFragment")
        }//end withContext(Dispatchers.Main)
        return
    }//end loadICICIGridView
}
