/*
 * Supplies the rows of the navigation drawer list from a list of MainMenuItem. Each row is
 * inflated from either a separator layout or an item layout, chosen by getItemViewType. Its title
 * and icon views are cached in a ViewHolder stored in the view's tag, so a recycled row skips
 * findViewById. Icons are looked up by drawable name at bind time.
 */
package `in`.co.obtato.feelcom.mainframe.drawer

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

import java.util.ArrayList

class DrawerListAdapter(mActivity: MainActivity, mMainMenuItems: ArrayList<MainMenuItem>) : ArrayAdapter<MainMenuItem>(mActivity, R.layout.row_drawer_item, mMainMenuItems) {
    private var mainMenuItems: ArrayList<MainMenuItem>
    private var activity: MainActivity
    private var inflater: LayoutInflater

    init {
        mainMenuItems = mMainMenuItems
        activity = mActivity
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    companion object {
        private const val TYPE_MENU = 0
        private const val TYPE_SEPARATOR = 1
    }

    override fun getView(position: Int, mConvertView: View?, parent: ViewGroup): View {
        var convertView = mConvertView
        val holder: ViewHolder
        // ListView only recycles a view into a position of the same view type, so the tag holder
        // always matches the layout. Both layouts need drawer_item_title and drawer_item_icon.
        if (convertView == null) {
            holder = ViewHolder()
            val inflater = activity.layoutInflater
            convertView = when (getItemViewType(position)) {
                TYPE_SEPARATOR -> inflater.inflate(R.layout.row_drawer_separator, parent, false)
                TYPE_MENU -> inflater.inflate(R.layout.row_drawer_item, parent, false)
                else -> inflater.inflate(R.layout.row_drawer_item, parent, false)
            }
            holder.titleView = convertView.findViewById(R.id.drawer_item_title) as TextView
            holder.thumbView = convertView.findViewById(R.id.drawer_item_icon) as ImageView
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        // Resolves the stored icon name to a drawable id at runtime, for example a menuIcon of
        // "ic_home" resolves to the id of a drawable named ic_home.
        val resourceID: Int = activity.resources.getIdentifier(mainMenuItems[position].menuIcon, "drawable", activity.packageName)
        holder.thumbView.setImageResource(resourceID)
        holder.titleView.text = mainMenuItems[position].menuTitle
        return convertView
    }

    override fun getViewTypeCount(): Int {
        // Must equal the number of distinct values getItemViewType returns, 0 and 1, for ListView
        // recycling to work.
        return 2
    }

    // The "Few More Things" entry is drawn as a section separator
    override fun getItemViewType(position: Int): Int {
        // Exact, case-sensitive match on the title, so any other spelling is shown as a normal
        // item.
        return if (mainMenuItems[position].menuTitle == "Few More Things") {
            TYPE_SEPARATOR
        } else TYPE_MENU
    }

    /**
     * Fields are assigned right after inflation, before the holder is stored in the tag.
     */
    inner class ViewHolder {
        lateinit var titleView: TextView
        lateinit var thumbView: ImageView
    }
}
