/*
 * Shows abbreviation rows in a list and narrows them by a search query. The constructor keeps the
 * full list and makes a separate copy as the filtered list. getCount and getView read only the
 * filtered list. ValueFilter builds a new list from the full one, and publishResults swaps it in
 * and asks the view to redraw.
 */
package `in`.co.obtato.feelcom.content.abbreviations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

import java.util.Locale

internal class AbbreviationsListAdapter(
        private val mActivity: MainActivity,
        mAbbreviationsInfoList: ArrayList<AbbreviationInfo>) : ArrayAdapter<AbbreviationInfo>(mActivity, R.layout.fc_abbreviations_row, mAbbreviationsInfoList), Filterable {
    private var inflater: LayoutInflater? = null
    /**
     * Row background colours; getView picks the index from position % 5, so row 7 uses index 2.
     */
    private val leftBarColors = intArrayOf(-9079, -30283, -10056219, -10825499, -3148927)
    private val valueFilter: Filter = ValueFilter()

    private var abbreviationsInfoListFull: ArrayList<AbbreviationInfo>
    private var abbreviationsInfoListFiltered: ArrayList<AbbreviationInfo>

    init {
        // The full list is kept by reference, while the filtered list starts as its own copy, so
        // replacing the filtered list never changes the full one.
        abbreviationsInfoListFull = mAbbreviationsInfoList
        abbreviationsInfoListFiltered = ArrayList(abbreviationsInfoListFull)
    }

    /**
     * Reuses a recycled row's ViewHolder from its tag when a row is given, otherwise inflates a
     * new row and stores the holder in its tag; then binds the entry at mPosition from the
     * filtered list.
     */
    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (mConvertView == null) {
            holder = ViewHolder()
            inflater = mActivity.layoutInflater
            view = inflater!!.inflate(R.layout.fc_abbreviations_row, parent, false)
            holder.abbreviationView = view.findViewById(R.id.abbreviation_view)
            holder.fullFormView = view.findViewById(R.id.full_form_view)
            holder.leftBar = view.findViewById(R.id.left_bar)
            view.tag = holder
        } else {
            holder = mConvertView.tag as ViewHolder
            view = mConvertView
        }
        holder.abbreviationView.text = abbreviationsInfoListFiltered[mPosition].abbreviation
        holder.fullFormView.text = abbreviationsInfoListFiltered[mPosition].fullForm
        // Cycle through the bar colours row by row
        val i = mPosition % 5
        holder.leftBar.setBackgroundColor(leftBarColors[i])
        return view
    }

    override fun getFilter(): Filter {
        return valueFilter
    }

    /**
     * Counts only the filtered list, so the ListView asks getView just for positions inside it.
     */
    override fun getCount(): Int {
        return abbreviationsInfoListFiltered.size
    }

    private inner class ValueFilter : Filter() {
        /**
         * Matches case-insensitively in the default locale against both the abbreviation and the
         * full form, so the query "psv" matches an abbreviation stored as "PSV". Each match is
         * copied into a new AbbreviationInfo.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            if (constraint != null && constraint.isNotEmpty()) {
                val filterList = ArrayList<AbbreviationInfo>()
                for (i in abbreviationsInfoListFull.indices) {
                    if (abbreviationsInfoListFull[i].abbreviation.uppercase(Locale.getDefault()).contains(constraint.toString().uppercase(Locale.getDefault())) ||
                            abbreviationsInfoListFull[i].fullForm.uppercase(Locale.getDefault()).contains(constraint.toString().uppercase(Locale.getDefault()))) {
                        val abbreviationInfo = AbbreviationInfo()
                        abbreviationInfo.abbreviation = abbreviationsInfoListFull[i].abbreviation
                        abbreviationInfo.fullForm = abbreviationsInfoListFull[i].fullForm
                        filterList.add(abbreviationInfo)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                // A null or empty query brings back every entry, and it hands back the full list
                // itself rather than a copy.
                results.count = abbreviationsInfoListFull.size
                results.values = abbreviationsInfoListFull
            }
            return results
        }

        /**
         * Replaces the list that getView and getCount read, then notifies the view so the rows are
         * drawn again.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            abbreviationsInfoListFiltered = results.values as ArrayList<AbbreviationInfo>
            notifyDataSetChanged()
        }
    }

    /**
     * Caches a row's three child views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        lateinit var abbreviationView: TextView
        lateinit var fullFormView: TextView
        lateinit var leftBar: ImageView
    }
}
