/*
 * Binds a list of StandardInfo entries into RecyclerView rows that show the number, the title, a
 * cycling coloured bar and a link icon. Tapping a row that has a web link records the tapped index
 * and the list's first visible position in FCStandardsData, sets the shared parent fragment to the
 * standards list, and opens the link in the browser. Rows whose link is "NA" ignore taps.
 */
package `in`.co.obtato.feelcom.content.standards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.recyclerview.FCRecyclerViewFunctions

class StandardsInfoRecyclerViewAdapter (
    private val recyclerDataArrayList : ArrayList<StandardInfo>,
    val activity: MainActivity,
    val recyclerView: RecyclerView
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Five bar colours are reused in turn: position 7 gets index 7 % 5 = 2.
     */
    private val leftBarColors = intArrayOf(-0x2377, -0x764b, -0x99721b, -0xa52f1b, -0x300c7f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view holder
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.fc_standards_list_row, parent, false)
        return RecyclerViewHolder(view)
    }

    // for setting data on each view of the recycler view
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecyclerViewHolder).standardNumberView.text = recyclerDataArrayList[position].number
        holder.standardTitleView.text = recyclerDataArrayList[position].title
        // Both branches are needed because a recycled holder keeps the visibility set for its
        // previous row; INVISIBLE keeps the icon's space, so the text stays aligned.
        if ( recyclerDataArrayList[position].webLink == "NA" ) {
            holder.webLinkView.visibility = View.INVISIBLE
        } else {
            holder.webLinkView.visibility = View.VISIBLE
        }
        holder.leftBar.setBackgroundColor(leftBarColors[position % 5])
        // The listener captures the position at bind time, and that value indexes both the data
        // list and the saved standardsListIndex.
        holder.listRowParentView.setOnClickListener{ // for opening respective html page on the web browser
            FCHtmlData.internetWebPage = recyclerDataArrayList[position].webLink
            if ( FCHtmlData.internetWebPage != "NA") { // ignore the click if there is no clickable web link for this standard
                // This is the index that StandardsListAdapter compares against to highlight the
                // last opened row.
                FCStandardsData.standardsListIndex = position
                FCMainData.parentFragmentClass = "in.co.obtato.feelcom.content.standards.FCStandardsListFragment" // for maintaining Back button
                FCStandardsData.standardsListFirstVisibleIndex = FCRecyclerViewFunctions().getFirstVisiblePosition(recyclerView)
                FCHtmlFunctions().openPageInBrowser(activity, FCHtmlData.internetWebPage)
            }
        }
    }

    // return the total number of items in recycler view
    override fun getItemCount(): Int {
        return recyclerDataArrayList.size
    }

    /**
     * Looks up each row's child views once, when the holder is created, so binding does no view
     * searches.
     */
    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var listRowParentView: LinearLayout = itemView.findViewById(R.id.list_row_parent_view)
        var standardNumberView: TextView = itemView.findViewById(R.id.standard_number_view)
        var standardTitleView: TextView = itemView.findViewById(R.id.standard_title_view)
        var leftBar : ImageView = itemView.findViewById(R.id.left_bar)
        var webLinkView: ImageView = itemView.findViewById(R.id.web_link_view)
    }
}
