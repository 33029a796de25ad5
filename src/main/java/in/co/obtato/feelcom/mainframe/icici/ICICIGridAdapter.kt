/*
 * Renders each MainMenuItem as one front_grid_box_item cell, with an icon and a title. getView
 * reuses recycled cells by caching their child views in a ViewHolder stored as the view's tag. The
 * icon is looked up at run time from the drawable name stored in the item, so the database decides
 * which image a cell shows.
 */
package `in`.co.obtato.feelcom.mainframe.icici

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.MainMenuItem

/**
 * Project : FeeLCOM
 * Description : adapter for the grid items in the grid view of the front page.
 */
class ICICIGridAdapter : ArrayAdapter<MainMenuItem> {
    private lateinit var mainMenuItems: ArrayList<MainMenuItem>
    private lateinit var inflater: LayoutInflater
    private lateinit var activity: MainActivity


    constructor(mActivity: MainActivity, mMainMenuItems: ArrayList<MainMenuItem>) : super(mActivity, R.layout.front_grid_box_item, mMainMenuItems) {
        mainMenuItems = mMainMenuItems
        this.activity = mActivity
        // Fetched once here and reused for every cell that getView inflates.
        inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    }

    override fun getView(position: Int, mConvertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        var convertView = mConvertView
        // A null convertView means no recycled cell is available. The layout is inflated and its
        // child views are cached in a new holder, so later reuse skips findViewById.
        if (convertView == null) {
            holder = ViewHolder()
            convertView = inflater.inflate(R.layout.front_grid_box_item, parent, false)
            holder.titleView = convertView.findViewById<TextView>(R.id.titleView)
            holder.thumbView = convertView.findViewById<ImageView>(R.id.front_grid_item_icon)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        view = convertView
        // Resolves the stored icon name to a drawable id in this app's package. getIdentifier
        // returns 0 when no drawable has that name.
        val thumbID = activity.resources.getIdentifier(mainMenuItems[position].menuIcon, "drawable", activity.packageName)
        holder.thumbView.setImageResource(thumbID)
        val titleView = holder.titleView
        if(titleView != null)
            titleView.text = mainMenuItems[position].menuTitle
        return view
    }

    /**
     * Holds one cell's child views. Its instance is stored as the cell's tag and read back when
     * the cell is recycled.
     */
    private class ViewHolder {
        lateinit var thumbView: ImageView
        lateinit var titleView: TextView
    }
}
