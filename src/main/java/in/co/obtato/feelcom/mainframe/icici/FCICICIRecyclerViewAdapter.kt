/*
 * Shows a list of menu entries as grid boxes, each with a title and an icon found by drawable
 * name, and turns a tap on a box into navigation. A tap records the position in FCICICIData and
 * copies the entry's type, title, deep link and class name into the shared FCMainData and
 * FCDeepLinksData fields. It then hands over to DrawerAndFrontMenu, which is given only the
 * activity, so those fields must be set before runFrontAndDrawerMenuItem is called.
 */
package `in`.co.obtato.feelcom.mainframe.icici

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.DrawerAndFrontMenu
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.MainMenuRecyclerData
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.string.FCStringFunctions

class FCICICIRecyclerViewAdapter(
    private val recyclerDataArrayList: ArrayList<MainMenuRecyclerData>,
    val activity: MainActivity
) : RecyclerView.Adapter<FCICICIRecyclerViewAdapter.RecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fc_front_grid_box_item, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val recyclerData = recyclerDataArrayList[position]
        // The entry at the stored selection index gets the dark primary colour. Every other entry
        // is set back to the normal text colour, because a recycled holder keeps the colour of the
        // entry it showed before.
        if(position == FCICICIData.frontGridSelectionIndex) {
            holder.titleView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryText))
        }
        val iconName = recyclerData.icon
        // getIdentifier returns 0 when the package has no drawable with that name.
        holder.iconView.setImageResource(activity.resources.getIdentifier(iconName, "drawable", activity.packageName))
        holder.titleView.text = recyclerData.title
        // The listener captures the position at bind time and is replaced each time the holder is
        // rebound.
        holder.gridBox.setOnClickListener { handleItemClick(position) }
    }

    override fun getItemCount(): Int { return recyclerDataArrayList.size }

    fun handleItemClick(position: Int) {
        // Nothing here redraws the grid, so the new highlight shows only when items are bound
        // again.
        FCICICIData.frontGridSelectionIndex = position

        FCMainData.currentType = recyclerDataArrayList[position].type
        FCMainData.currentMenu = FCStringFunctions.clearNewLine(recyclerDataArrayList[position].title)
        FCMainData.currentTitle = FCMainData.currentMenu
        FCMainData.currentSubject = FCStringFunctions.clearNewLine(recyclerDataArrayList[position].title)
        FCDeepLinksData.currentDeepLink = recyclerDataArrayList[position].deepLink
        FCMainData.gridAndDrawerItemClass = recyclerDataArrayList[position].className

        // Created only after every shared field above is set.
        val drawerAndGrid = DrawerAndFrontMenu(activity)
        drawerAndGrid.runFrontAndDrawerMenuItem()

    }

    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var gridBox: LinearLayout = itemView.findViewById(R.id.front_grid_item_box)
        var titleView: TextView = itemView.findViewById(R.id.front_grid_item_title)
        var iconView: ImageView = itemView.findViewById(R.id.front_grid_item_icon)
    }
}
