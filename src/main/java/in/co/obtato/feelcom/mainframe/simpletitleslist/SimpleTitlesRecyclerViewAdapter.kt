/*
 * Turns each SimpleTitleListItem into a row showing a title, a detail line and an asset icon, with
 * colours that cycle by position. A tap saves the chosen item's title, filter, deep link, position
 * and the list's first visible row into shared static data. SimpleTitlesListLoadCoroutine later
 * scrolls back to that saved row, and onBindViewHolder highlights the saved position. The tap then
 * either opens the item's target class through FCAdmobFunctions or shows the buy-pro fragment.
 */
package `in`.co.obtato.feelcom.mainframe.simpletitleslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.admob.FCAdmobFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.image.FCImageFunctions

internal class SimpleTitlesRecyclerViewAdapter(private val recyclerDataArrayList: ArrayList<SimpleTitleListItem>,
                                               val activity: MainActivity, val recyclerView: RecyclerView): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both arrays hold five colours and are indexed by position % 5, so row 7 uses the third entry
     * of each.
     */
    private val leftBarColors = intArrayOf(0xFFFFDC89.toInt(), 0xFFFF89B5.toInt(), 0xFF668DE5.toInt(), 0xFF5AD0E5.toInt(), 0xFFCFF381.toInt())
    private val iconBgColors = intArrayOf(0xFF9B59B6.toInt(), 0xFFF1C40F.toInt(), 0xFF2471A3.toInt(), 0xFF48C9B0.toInt(), 0xFFD35400.toInt())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflaterAndroid = LayoutInflater.from(parent.context)
        val simpleTitlesView = layoutInflaterAndroid.inflate(R.layout.fc_simple_title_row, parent, false)
        return RecyclerViewHolder(simpleTitlesView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as RecyclerViewHolder
        // Highlights the row saved by the last tap; every other row is reset to white because
        // recycled views may still carry the highlight.
        if(position == SimpleTitlesListData.simpleTitlesIndex) {
            myHolder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity,
                    R.color.selectedRowHighlightColor))
        } else {
            myHolder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity,
                    R.color.colorWhite))
        }
        // In subject mode the type is prefixed, e.g. type "Valves" and title "Gate" show as
        // "Valves : Gate".
        val type = if(FCMainData.currentType == "subject") recyclerDataArrayList[position].type + " : " else ""
        // Only a proStatus of exactly "yes" appends the suffix.
        val pro = if(recyclerDataArrayList[position].proStatus == "yes") " (Buy Pro)" else ""
        myHolder.titleView.text = type + recyclerDataArrayList[position].title + pro
        myHolder.detailView.text = recyclerDataArrayList[position].detail
        // The icon name is turned into an asset path, e.g. "pump" becomes
        // images/whiteicons/pump.png.
        val iconURL = "images/whiteicons/" + recyclerDataArrayList[position].whiteIcon + ".png"
        FCImageFunctions(activity).loadAssetImage(myHolder.iconView, iconURL)
        myHolder.leftBar.setBackgroundColor(leftBarColors[position%5])
        myHolder.iconView.setBackgroundColor(iconBgColors[position%5])
        // The listener captures the position at bind time.
        myHolder.listRowParentView.setOnClickListener { onListItemClicked(position) }
    }

    override fun getItemCount(): Int {
        return recyclerDataArrayList.size
    }

    /**
     * Shared state is written before navigating so the next screen can read the selection.
     */
    private fun onListItemClicked(position: Int) {
        FCMainData.currentTitle = recyclerDataArrayList[position].title
        FCMainData.currentFilter = recyclerDataArrayList[position].filter
        FCDeepLinksData.currentDeepLink = recyclerDataArrayList[position].deepLink
        val javaClass = recyclerDataArrayList[position].targetclass
        SimpleTitlesListData.simpleTitlesIndex = position
        // Returns the value that loadSimpleTitlesListView later passes to scrollToPosition.
        SimpleTitlesListData.simpleTitlesFirstVisibleIndex = getFirstVisiblePosition(recyclerView)
        FCMainData.entryPoint = 3
        // Free items open for every user and pro items only in the pro version; others go to the
        // buy-pro fragment.
        if(FreePaid.proVersion || recyclerDataArrayList[position].proStatus != "yes") {
            FCAdmobFunctions(activity).showAdOrFragment(javaClass)
        } else {
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.admob.FCBuyProFragment")
        }
    }

    /**
     * Falls back to 0 when there is no RecyclerView or its layout manager is not a
     * LinearLayoutManager.
     */
    private fun getFirstVisiblePosition(recyclerView: RecyclerView?): Int {
        return if (recyclerView != null) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) layoutManager.findFirstVisibleItemPosition() else 0
        } else {
            0
        }
    }

    /**
     * Looks up the row's child views once when the holder is created, so binding does not search
     * the layout again.
     */
    class RecyclerViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        var listRowParentView: LinearLayout = listItemView.findViewById(R.id.listRowParentView)
        var leftBar: ImageView = listItemView.findViewById(R.id.left_bar)
        var titleView: TextView = listItemView.findViewById(R.id.titleView)
        var detailView: TextView = listItemView.findViewById(R.id.detailView)
        var iconView: ImageView = listItemView.findViewById(R.id.iconView)

    }
}
