/*
 * Backs a searchable list of standards. The adapter keeps a complete list and a filtered list, and
 * every row, count and item lookup reads only the filtered one. The search bar reaches ValueFilter
 * through getFilter; performFiltering builds the matching list off the UI thread, then
 * publishResults swaps it in and refreshes the list. Rows are built in getView with a view holder,
 * show a web-link marker only when a link exists, and open that link in a browser when tapped.
 */
package `in`.co.obtato.feelcom.content.standards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

import java.util.Locale

class StandardsSearchListAdapter(
        mActivity: MainActivity,
        mStandardsInfoList: ArrayList<StandardInfo>
) : ArrayAdapter<StandardInfo>(mActivity, R.layout.fc_standards_search_row, mStandardsInfoList) {
    /**
     * Caches the row's child views on the row's tag, so recycled rows skip repeated findViewById
     * lookups.
     */
    private class ViewHolder {
        lateinit var listRowParentView: LinearLayout
        lateinit var standardNumberView: TextView
        lateinit var standardTitleView: TextView
        lateinit var standardCategoryView: TextView
        lateinit var leftBar: ImageView
        lateinit var webLinkView: TextView
        lateinit var webLinkText: TextView
    }

    private var inflater: LayoutInflater? = null
    /**
     * Left-bar colours as packed colour ints, cycled through by row position in getView.
     */
    private val leftBarColors = intArrayOf(-9079, -30283, -10056219, -10825499, -3148927)
    private val activity: MainActivity
    /**
     * Source list passed to the constructor; every filter pass searches it.
     */
    private var standardsInfoListFull: ArrayList<StandardInfo>
    /**
     * What the list currently shows. It starts as a copy of the full list and publishResults
     * replaces it wholesale.
     */
    private var standardsInfoListFiltered: ArrayList<StandardInfo>
    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // A null convertView means there is no row to recycle, so a row is inflated and given a
        // new holder; otherwise the holder stored in the tag is reused.
        if (mConvertView == null) {
            holder = ViewHolder()
            inflater = activity.layoutInflater
            view = inflater!!.inflate(R.layout.fc_standards_search_row, parent, false)
            holder.listRowParentView = view.findViewById(R.id.listRowParentView)
            holder.standardCategoryView = view.findViewById(R.id.category_view)
            holder.standardNumberView = view.findViewById(R.id.number_view)
            holder.standardTitleView = view.findViewById(R.id.title_view)
            holder.leftBar = view.findViewById(R.id.left_bar)
            holder.webLinkView = view.findViewById(R.id.webLinkView)
            holder.webLinkText = view.findViewById(R.id.webLinkText)
            view.tag = holder
        } else {
            view = mConvertView
            holder = view.tag as ViewHolder
        }
        holder.standardNumberView.text = standardsInfoListFiltered[mPosition].number
        holder.standardTitleView.text = standardsInfoListFiltered[mPosition].title
        holder.standardCategoryView.text = standardsInfoListFiltered[mPosition].category
        holder.webLinkText.text = standardsInfoListFiltered[mPosition].webLink
        // The literal "NA" marks a standard with no link. INVISIBLE rather than GONE keeps the
        // marker's space, so rows keep the same layout.
        if (standardsInfoListFiltered[mPosition].webLink == "NA") holder.webLinkView.visibility = View.INVISIBLE else holder.webLinkView.visibility = View.VISIBLE
        // The listener reads the link back from the tapped row's own text view, so it uses the
        // value bound last, even after the row is recycled. The page is stored in FCHtmlData and
        // the fragment class in FCMainData before the browser opens. Nothing happens for "NA".
        holder.listRowParentView.setOnClickListener { pView ->
            FCHtmlData.internetWebPage = pView.findViewById<TextView>(R.id.webLinkText).text.toString()
            if (FCHtmlData.internetWebPage != "NA") {
                FCMainData.parentFragmentClass = "in.co.obtato.feelcom.content.standards.FCStandardsSearchFragment"
                FCHtmlFunctions().openPageInBrowser(activity, FCHtmlData.internetWebPage)
            }
        }
        // Colours repeat every five rows: position 7 gives index 2, the third colour.
        val arrayIndex = mPosition % 5
        val currentColor = leftBarColors[arrayIndex]
        holder.leftBar.setBackgroundColor(currentColor)
        return view
    }

    private val valueFilter: Filter = ValueFilter()

    override fun getFilter(): Filter {
        return valueFilter
    }

    override fun getCount(): Int {
        return standardsInfoListFiltered.size
    }

    override fun getItem(pos: Int): StandardInfo {
        return standardsInfoListFiltered[pos]
    }

    /**
     * Ids are positions in the filtered list, so they shift whenever the filter changes.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    // To filter the results from search bar
    private inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or empty query restores the full list. Otherwise an item matches when its
            // category, number or title contains the query, ignoring case through root-locale
            // upper-casing: query "iso" matches the title "Iso 9001 guide".
            if (constraint != null && constraint.isNotEmpty()) {
                val filterList = ArrayList<StandardInfo>()
                for (searchIndex in standardsInfoListFull.indices) {
                    if (standardsInfoListFull[searchIndex].category.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT)) ||
                            standardsInfoListFull[searchIndex].number.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT)) ||
                            standardsInfoListFull[searchIndex].title.toUpperCase(Locale.ROOT).contains(constraint.toString().toUpperCase(Locale.ROOT))
                    ) {
                        // Matches are copied field by field into new StandardInfo objects, so the
                        // filtered list holds copies rather than the source items.
                        val standardInfo = StandardInfo()
                        standardInfo.category = standardsInfoListFull[searchIndex].category
                        standardInfo.number = standardsInfoListFull[searchIndex].number
                        standardInfo.title = standardsInfoListFull[searchIndex].title
                        standardInfo.webLink = standardsInfoListFull[searchIndex].webLink
                        filterList.add(standardInfo)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                // Here the full list itself, not a copy, becomes the filtered list.
                results.count = standardsInfoListFull.size
                results.values = standardsInfoListFull
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the UI thread. It replaces the shown list and notifies the view, which then
            // calls getCount and getView again.
            standardsInfoListFiltered = results.values as ArrayList<StandardInfo>
            notifyDataSetChanged()
        }
    }

    init {
        standardsInfoListFull = mStandardsInfoList
        // Builds a separate list, so every item is shown before any search runs.
        standardsInfoListFiltered = ArrayList(standardsInfoListFull)
        activity = mActivity
    }
}
