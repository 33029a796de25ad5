/*
 * Reads the front-page menu rows from the bundled SQLite database on a background thread and shows
 * them as a clickable grid. doInBackground opens the database, picks a query by the pro flag and
 * returns the open cursor, or null if an SQLException is thrown. onPostExecute then runs on the UI
 * thread. It copies each row into a MainMenuItem list, closes the cursor and the database, and
 * attaches the adapter and a click listener. A click writes the chosen item's type, titles, deep
 * link and class into shared static state in FCMainData and FCDeepLinksData, then hands control to
 * DrawerAndFrontMenu.
 */
package `in`.co.obtato.feelcom.mainframe.icici

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.GridView

import `in`.co.obtato.application.DrawerAndFrontMenu
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.MainMenuItem
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.string.FCStringFunctions

/**
 * Project : FeeLCOM
 * Description : class loads the grid items in the front page.
 */
class AsyncICICIGridLoad : AsyncTask<Void, Void, Cursor?> {
    private var activity: MainActivity
    private var iciciGridView: GridView
    private lateinit var iciciGridAdapter: ICICIGridAdapter
    /**
     * Filled once in onPostExecute and shared with the adapter and the click listener, so a grid
     * position is also an index into this list.
     */
    private val mainMenuItems: ArrayList<MainMenuItem> = ArrayList<MainMenuItem>()
    /**
     * Kept as a field because the cursor returned by doInBackground still reads from this
     * database, so it can only be closed in onPostExecute after every row is copied.
     */
    private var database: SQLiteDatabase? = null

    constructor(activity: MainActivity, mICICIGridView: GridView) : super() {
        this.activity = activity
        this.iciciGridView = mICICIGridView
    }

    override fun doInBackground(vararg params: Void?): Cursor? {
        var dataCursor: Cursor? = null
        try {
            val databaseHandler = DatabaseHandler(activity, "piping_common_15.sqlite")
            database = databaseHandler.openDataBase()
            val sql: String
            // Both queries take rows located at 'all' and 'front'. The pro build adds 'paid' rows
            // and the free build adds 'free' rows.
            if (FreePaid.proVersion) {
                sql = "SELECT " +
                        "title," +
                        "front_icon," +
                        "type," +
                        "javaclass," +
                        "deep_link " +
                        "FROM piping_main_menu " +
                        "WHERE location IN ('all','front','paid')"
                dataCursor = database!!.rawQuery(sql, null)
            } else {
                sql = "SELECT " +
                        "title," +
                        "front_icon," +
                        "type," +
                        "javaclass," +
                        "deep_link " +
                        "FROM piping_main_menu " +
                        "WHERE location IN ('all','front','free')"
                dataCursor = database!!.rawQuery(sql, null)
            }
        } catch (exception: SQLException) {
            // The exception is not rethrown. dataCursor stays null, which makes onPostExecute load
            // the database error fragment.
            Log.e(javaClass.toString(), "Error while connecting to database")
        }
        return dataCursor

    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            val rowCount = dataCursor.count
            if (rowCount > 0) {
                // The cursor starts before the first row. This move is needed before any getString
                // call, and the loop then reads exactly rowCount rows.
                dataCursor.moveToFirst()
                for (counter in 0 until rowCount) {
                    val mainMenuItem = MainMenuItem()
                    // Column indexes 0 to 4 follow the SELECT order. The title is unescaped for
                    // display, while the click handler uses the newline-cleared form.
                    mainMenuItem.menuTitle = FCStringFunctions.unEscapeNewLine(dataCursor.getString(0))
                    mainMenuItem.menuIcon = dataCursor.getString(1)
                    mainMenuItem.menuType = dataCursor.getString(2)
                    mainMenuItem.menuClass = dataCursor.getString(3)
                    mainMenuItem.menuDeepLink = dataCursor.getString(4)
                    mainMenuItems.add(mainMenuItem)
                    dataCursor.moveToNext()
                }
                dataCursor.close()
                database?.close()
                iciciGridAdapter = ICICIGridAdapter(activity, mainMenuItems)
                iciciGridView.adapter = iciciGridAdapter
                iciciGridView.onItemClickListener = object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // The same position indexes mainMenuItems because the adapter was built
                        // from this list.
                        FCMainData.currentType = mainMenuItems[position].menuType
                        FCMainData.currentMenu = FCStringFunctions.clearNewLine(mainMenuItems[position].menuTitle)
                        // The title starts out as the menu name, with newlines removed.
                        FCMainData.currentTitle = FCMainData.currentMenu
                        FCMainData.currentSubject = FCStringFunctions.clearNewLine(mainMenuItems[position].menuTitle)
                        FCDeepLinksData.currentDeepLink = mainMenuItems[position].menuDeepLink
                        FCMainData.gridAndDrawerItemClass = mainMenuItems[position].menuClass
                        val drawerAndFrontMenu = DrawerAndFrontMenu(activity)
                        drawerAndFrontMenu.runFrontAndDrawerMenuItem()
                    }

                }
            } else {
                dataCursor.close()
                database?.close()
                // An empty result closes the cursor and database and only shows a toast, so the
                // grid keeps no adapter.
                activity.fctoast("No Records Found")
            }
        } else {
            // A null cursor means the query failed, so the database error fragment is loaded
            // instead of the grid.
            val fcFragmentFunctions = FCFragmentFunctions(activity)
            fcFragmentFunctions.loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }

    }
}
