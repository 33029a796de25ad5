/*
 * Turns a list of menu items into grid cells, inflating each cell from one layout and reusing
 * recycled cells through a holder kept in the view's tag. Each cell shows the item's title and an
 * icon looked up by name. The title colour marks the cell whose position equals the shared
 * selection index in FCICICIData.
 */
package `in`.co.obtato.feelcom.mainframe.icici

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainMenuItem
import `in`.co.obtato.feelcom.mainframe.MainActivity

import java.util.ArrayList

class FCICICIGridAdapter(mActivity: MainActivity,
                         mMainMenuItems: ArrayList<MainMenuItem>):
    ArrayAdapter<MainMenuItem>(mActivity, R.layout.fc_front_grid_box_item, mMainMenuItems) {

    private var mainMenuItems: ArrayList<MainMenuItem>? = null
    private var activity: MainActivity? = null
    private var inflater: LayoutInflater? = null

    init {
        mainMenuItems = mMainMenuItems
        activity = mActivity
        // The inflater is fetched once here and used in getView only when a new cell has to be
        // built.
        inflater = (mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
    }

    /**
     * Caches the cell's child views so a reused cell needs no findViewById lookups.
     */
    private class ViewHolder {
        lateinit var gridBox: LinearLayout
        lateinit var thumbView: ImageView
        lateinit var titleView: TextView
    }//end class ViewHolder

    override fun getView(position: Int, mConvertView: View?, parent: ViewGroup): View {

        var convertView = mConvertView
        val holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()
            // Passing attachToRoot false lets the grid attach the cell itself while the parent's
            // layout params still apply.
            convertView = inflater!!.inflate(R.layout.fc_front_grid_box_item, parent, false)
            holder.gridBox = convertView.findViewById(R.id.front_grid_item_box)
            holder.titleView = convertView.findViewById(R.id.titleView)
            holder.thumbView = convertView.findViewById(R.id.front_grid_item_icon)
            convertView.tag = holder
        }//end if convertView==null
        else
            holder = convertView.tag as ViewHolder

        // The colour is set in both branches because a reused cell may still have the highlight
        // colour from its previous position.
        if(position == FCICICIData.frontGridSelectionIndex)
            holder.titleView.setTextColor(ContextCompat.getColor(activity!!, R.color.colorPrimaryDark))
        else
            holder.titleView.setTextColor(ContextCompat.getColor(activity!!, R.color.colorPrimaryText))
        // getIdentifier finds the drawable by its name string and returns 0 when no drawable has
        // that name.
        var resourceId = activity!!.resources.getIdentifier(mainMenuItems!![position].menuIcon,
        "drawable", activity!!.packageName)
        holder.thumbView.setImageResource(
            resourceId)
        holder.titleView.text = mainMenuItems!![position].menuTitle

        return convertView!!
    }
}//end FCICICIGridAdapter
