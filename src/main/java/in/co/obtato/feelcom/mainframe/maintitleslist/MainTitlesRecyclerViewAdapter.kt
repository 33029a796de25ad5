/*
 * Binds each MainTitlesListItem to a row view and turns a tap on a row into navigation. Each row
 * shows the title, a buy-pro suffix for pro items, the detail text, an asset thumbnail and a left
 * bar coloured by position. Selection and scroll state live in FCMainTitlesData. The click handler
 * records the tapped index and the first visible position there, and binding and the loading code
 * read them back to highlight the row and restore the scroll. Before opening the next screen, the
 * click handler also publishes the title, filter and deep link through FCMainData and
 * FCDeepLinksData.
 */
package `in`.co.obtato.feelcom.mainframe.maintitleslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.admob.FCAdmobFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.deeplinks.FCDeepLinksData
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.image.FCImageFunctions
import `in`.co.obtato.feelcom.support.recyclerview.FCRecyclerViewFunctions

class MainTitlesRecyclerViewAdapter(private val recyclerDataArrayList: ArrayList<MainTitlesListItem>, val activity: MainActivity, val recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ARGB colors for the left bar, cycled per row
    private val leftBarColors = intArrayOf(-9079, -30283, -10056219, -10825499, -3148927)

    /**
     * Looks up the row's child views once when the row is created, so binding does not search the
     * layout again.
     */
    class RecyclerViewHolder (itemView: View):RecyclerView.ViewHolder(itemView){
        var listRowParentView : LinearLayout = itemView.findViewById(R.id.listRowParentView)
        var leftBar : ImageView = itemView.findViewById(R.id.left_bar)
        var titleView: TextView = itemView.findViewById(R.id.titleView)
        var detailView: TextView = itemView.findViewById(R.id.detailView)
        var iconView: ImageView = itemView.findViewById(R.id.iconView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.fc_main_title_list_row, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecyclerViewHolder)
        // highlight selected row
        if(position == FCMainTitlesData.mainTitlesIndex){
            // Only the row whose position equals the stored mainTitlesIndex is highlighted.
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.selectedRowHighlightColor))
        }
        else{
            // Row views are reused, so every other row must be reset to white or it could keep an
            // old highlight.
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite))
        }
        // title
        if(recyclerDataArrayList[position].proStatus == "yes") {
            // The suffix is shown whenever the item is marked pro, regardless of purchase. The
            // purchase check happens only on click.
            holder.titleView.text = recyclerDataArrayList[position].title + " (Buy Pro)"
        }
        else{
            holder.titleView.text = recyclerDataArrayList[position].title
        }
        // detail
        holder.detailView.text = recyclerDataArrayList[position].detail
        // image
        val icon = "images/${recyclerDataArrayList[position].iconFolder}/${recyclerDataArrayList[position].deepLink}-thumb.${recyclerDataArrayList[position].iconExtension}"
        FCImageFunctions(activity).loadAssetImage(holder.iconView, icon)
        // left bar
        val barColorIndex: Int = position%5
        holder.leftBar.setBackgroundColor(leftBarColors[barColorIndex])
        // set click listener
        holder.listRowParentView.setOnClickListener {
            // The position is captured when the row is bound and then used as the index into the
            // item list.
            onListItemClicked(position)
        }
    }

    override fun getItemCount(): Int {
        return recyclerDataArrayList.size
    }

    private fun onListItemClicked(index: Int){
        // These shared values are written before navigation, so the next screen can read the
        // chosen item's title, filter and deep link.
        FCMainData.currentTitle = recyclerDataArrayList[index].title
        FCMainData.currentFilter = recyclerDataArrayList[index].filter
        FCDeepLinksData.currentDeepLink = recyclerDataArrayList[index].deepLink
        val class2 = recyclerDataArrayList[index].javaclass
        FCMainTitlesData.mainTitlesIndex = index
        // The scroll position is saved at click time. The loading code passes it to
        // scrollToPosition when the list is rebuilt.
        FCMainTitlesData.mainTitlesFirstVisibleIndex = FCRecyclerViewFunctions().getFirstVisiblePosition(recyclerView)
        FCMainData.entryPoint = 2
        // The buy-pro fragment opens only when the app is not pro and the item is marked "yes".
        // Every other case goes to the item's own class, possibly after an ad.
        if (!FreePaid.proVersion && recyclerDataArrayList[index].proStatus == "yes") {
            // Execute Buy PRO fragment
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.admob.FCBuyProFragment")
        }
        else {
            // Show interstitial ad or fragment
            FCAdmobFunctions(activity).showAdOrFragment(class2)
        }
    }

}
