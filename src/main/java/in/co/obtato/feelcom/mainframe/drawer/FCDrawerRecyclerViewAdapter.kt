/*
 * Shows the drawer menu as a list of MainMenuRecyclerData rows and starts the chosen menu action
 * when a row is tapped. Each row uses one of two layouts, picked by comparing the item's title
 * with two fixed strings. A tap closes the drawer and copies the item's type, title, deep link and
 * class name into shared global state held in FCMainData and FCDeepLinksData. Only after that does
 * it call DrawerAndFrontMenu.runFrontAndDrawerMenuItem.
 */
package `in`.co.obtato.feelcom.mainframe.drawer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.application.DrawerAndFrontMenu
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.MainMenuRecyclerData
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData

/**
 * Recycler View Adaptor for Drawer Menu
 * Consists of FCDrawerRecyclerViewAdapter, RecyclerViewHolder
 * class
 */
class FCDrawerRecyclerViewAdapter(
    private val recyclerDataArrayList: ArrayList<MainMenuRecyclerData>,
    val activity: MainActivity,
    private val drawerLayout: DrawerLayout
) :
    RecyclerView.Adapter<FCDrawerRecyclerViewAdapter.RecyclerViewHolder>() {

    //UI Layout Initial
    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * All three views are looked up for both row layouts. A layout that lacks one of these ids
         * makes the non-null assignment throw when the holder is built.
         */
        var parentRow: LinearLayout = itemView.findViewById(R.id.drawer_row_parent)
        var titleView: TextView = itemView.findViewById(R.id.drawer_item_title)
        var iconView: ImageView = itemView.findViewById(R.id.drawer_item_icon)
    }

    companion object {
        /**
         * getItemViewType returns one of these two values, and onCreateViewHolder turns the value
         * into a layout.
         */
        private const val TYPE_MENU = 0  //Normal Menu Item
        private const val TYPE_SEPARATOR = 1    //Separator Item
    }

    //Create View for Recycler View Holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // Any view type other than TYPE_MENU gets the separator layout.
        val layout =
            if (viewType == TYPE_MENU) R.layout.fc_row_drawer_item else R.layout.fc_row_drawer_separator
        val view: View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return RecyclerViewHolder(view)
    }

    //UI setup Implementation for Recycler Views
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Separator rows go through this same binding, so they also get an icon, a title and a
        // click listener.
        val data = recyclerDataArrayList[position]
        //Set Drawable Icon
        holder.iconView.setImageResource(activity.resources.getIdentifier(data.icon, "drawable", activity.packageName))
        //Set Title
        holder.titleView.text = data.title
        // The listener keeps the position it had at bind time, and the click reads the list at
        // that index.
        holder.parentRow.setOnClickListener {
            onDrawerItemClicked(position)
        }
    }

    //Get Total Item count
    override fun getItemCount(): Int {
        return recyclerDataArrayList.size
    }

    //Set View type variable for different row
    override fun getItemViewType(position: Int): Int {
        // The title must match exactly. For example, "Social Media" gives TYPE_SEPARATOR (1),
        // while any other title gives TYPE_MENU (0).
        val isNotSeparator =
            (recyclerDataArrayList[position].title != "Few More Things" && recyclerDataArrayList[position].title != "Social Media")
        return if (isNotSeparator) TYPE_MENU else TYPE_SEPARATOR
    }

    //Drawer Item Click Implementation
    @SuppressLint("SetTextI18n")
    private fun onDrawerItemClicked(position: Int) {
        //Close Drawer
        drawerLayout.closeDrawers()
        //Set Used Data
        FCMainData.currentType = recyclerDataArrayList[position].type
        // The title is written to three fields. currentTitle copies currentMenu, so it must come
        // after this line.
        FCMainData.currentMenu = recyclerDataArrayList[position].title
        FCMainData.currentTitle = FCMainData.currentMenu
        FCMainData.currentSubject = recyclerDataArrayList[position].title
        FCDeepLinksData.currentDeepLink = recyclerDataArrayList[position].deepLink
        // Every shared field is set before DrawerAndFrontMenu runs.
        FCMainData.gridAndDrawerItemClass = recyclerDataArrayList[position].className
        //Run Front And DrawerMenu
        DrawerAndFrontMenu(activity).runFrontAndDrawerMenuItem()
    }
}
