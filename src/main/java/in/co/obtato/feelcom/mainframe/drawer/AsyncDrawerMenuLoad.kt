/*
 * Loads the navigation drawer's menu from a bundled SQLite database and wires it into the
 * activity's drawer. The query runs on a background thread in doInBackground, and the cursor is
 * handed to onPostExecute on the UI thread. There the rows are copied into mainMenuItems, the
 * cursor and the shared database field are closed, and the list adapter, click listener and drawer
 * toggle are attached. A null cursor shows the database error fragment instead.
 */
package `in`.co.obtato.feelcom.mainframe.drawer

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log
import android.widget.AdapterView
import android.widget.ListView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout

import `in`.co.obtato.application.DrawerAndFrontMenu
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.MainMenuItem
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.string.FCStringFunctions

import java.util.ArrayList

class AsyncDrawerMenuLoad(private val activity: MainActivity, private val drawerLayout: DrawerLayout) : AsyncTask<Void, Void, Cursor?>() {
    /**
     * Filled in query row order in onPostExecute, so a ListView position indexes straight into
     * this list when an item is clicked.
     */
    private val mainMenuItems: ArrayList<MainMenuItem> = arrayListOf()
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var drawerListAdapter: DrawerListAdapter? = null

    /**
     * Held as a field because it is opened on the background thread but must stay open until
     * onPostExecute has read the cursor.
     */
    private var database: SQLiteDatabase? = null

    override fun doInBackground(vararg v: Void?): Cursor? {
        var dataCursor: Cursor? = null
        try {
            database = DatabaseHandler(activity, "piping_common_15.sqlite").openDataBase()
            // Row filtering uses the location column: both queries accept 'all' and 'drawer', and
            // the pro build adds 'paid' where the free build adds 'free'.
            dataCursor = when {
                FreePaid.proVersion -> database!!.rawQuery("SELECT title,drawer_icon,type,javaclass,deep_link FROM piping_main_menu WHERE location IN ('all','drawer','paid')", null)
                else -> database!!.rawQuery("SELECT title,drawer_icon,type,javaclass,deep_link FROM piping_main_menu WHERE location IN ('all','drawer','free')", null)
            }
        } catch (exception: SQLException) {
            // The exception is only logged, so dataCursor stays null and onPostExecute treats that
            // as a database failure.
            Log.e(this@AsyncDrawerMenuLoad.javaClass.toString(), "Error while connecting to database")
        }
        return dataCursor
    }

    override fun onPostExecute(dataCursor: Cursor?) {
        if (dataCursor != null) {
            val menuItemCount = dataCursor.count

            // With zero rows, only the cursor and database are closed, and the drawer gets no
            // adapter, listener or toggle.
            if (menuItemCount > 0) {
                dataCursor.moveToFirst()
                for (index in 0 until menuItemCount) {
                    val mainMenuItem = MainMenuItem()
                    // Column indexes follow the SELECT order: 0 title, 1 drawer_icon, 2 type, 3
                    // javaclass, 4 deep_link.
                    mainMenuItem.menuTitle = FCStringFunctions.removeNewLine(dataCursor.getString(0))
                    mainMenuItem.menuIcon = dataCursor.getString(1)
                    mainMenuItem.menuType = dataCursor.getString(2)
                    mainMenuItem.menuClass = dataCursor.getString(3)
                    mainMenuItem.menuDeepLink = dataCursor.getString(4)
                    mainMenuItems.add(mainMenuItem)
                    dataCursor.moveToNext()
                }
                // Closing here is possible because every value has already been copied into plain
                // strings on the items.
                dataCursor.close()
                database?.close()

                val listView = activity.findViewById(R.id.drawerlistView) as ListView
                drawerListAdapter = DrawerListAdapter(activity, mainMenuItems)
                listView.adapter = drawerListAdapter

                listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ -> onDrawerItemClicked(position) }

                // Ties the drawer to the activity toolbar's navigation button, using app_name for
                // both the open and the close description.
                drawerToggle = ActionBarDrawerToggle(activity, drawerLayout, activity.toolbar, R.string.app_name, R.string.app_name)
                drawerLayout.addDrawerListener(drawerToggle!!)
                // Brings the toolbar indicator in line with the drawer's current open or closed
                // state.
                drawerToggle!!.syncState()
            } else {
                dataCursor.close()
                database?.close()
            }
        } else {
            // Reached only when doInBackground returned null, which happens on an SQLException.
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
        }
    }

    /**
     * Position comes from the ListView and matches the adapter's order, which is the same list.
     */
    private fun onDrawerItemClicked(position: Int) {
        drawerLayout.closeDrawers()
        // All shared fields are written before runFrontAndDrawerMenuItem is called on the last
        // line, and currentTitle is copied from currentMenu.
        FCMainData.currentType = mainMenuItems[position].menuType
        FCMainData.currentMenu = mainMenuItems[position].menuTitle
        FCMainData.currentTitle = FCMainData.currentMenu
        FCMainData.currentSubject = mainMenuItems[position].menuTitle
        FCDeepLinksData.currentDeepLink = mainMenuItems[position].menuDeepLink
        FCMainData.gridAndDrawerItemClass = mainMenuItems[position].menuClass
        DrawerAndFrontMenu(activity).runFrontAndDrawerMenuItem()
    }
}
