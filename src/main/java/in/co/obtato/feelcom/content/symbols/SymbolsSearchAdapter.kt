/*
 * Shows a searchable list of symbols, one row per SymbolsInfo, in a list view backed by an
 * ArrayAdapter. The full list passed in is kept, and a separate filtered list is what getCount,
 * getItem and getView read. ValueFilter builds a new filtered list from the full one and swaps it
 * in, which redraws the rows. Tapping a row opens SymbolViewDialogFragment with a large image, but
 * only when the row says a large image exists.
 */
package `in`.co.obtato.feelcom.content.symbols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.image.FCImageFunctions

import java.util.Locale

class SymbolsSearchAdapter(
    mActivity: MainActivity,
    mSymbolsInfoList: ArrayList<SymbolsInfo>
) : ArrayAdapter<SymbolsInfo>(
    mActivity,
    R.layout.fc_symbols_search_row,
    mSymbolsInfoList
) {
    private lateinit var inflater: LayoutInflater
    private lateinit var activity: MainActivity
    /**
     * This list is what rows are drawn from and may be replaced on every filter pass;
     * symbolsInfoListFull is never changed here.
     */
    private lateinit var symbolsInfoListFiltered: ArrayList<SymbolsInfo>
    private lateinit var symbolsInfoListFull: ArrayList<SymbolsInfo>
    /**
     * Row accent colours, picked by row position modulo the array size of five.
     */
    private val leftBarColors = intArrayOf(-9079, -30283, -10056219, -10825499, -3148927)
    private val valueFilter: Filter = ValueFilter()

    init {
        activity = mActivity
        symbolsInfoListFull = mSymbolsInfoList
        // The filtered list starts as a copy, so before any filtering every item shows.
        symbolsInfoListFiltered = ArrayList(symbolsInfoListFull)
    }

    override fun getView(
        mPosition: Int,
        mConvertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        val holder: ViewHolder
        // A new row is inflated only when there is no recycled view; its child views are looked up
        // once and kept in the tag, so later reuse skips findViewById.
        if (mConvertView == null) {
            holder = ViewHolder()
            inflater = activity.layoutInflater
            view = inflater.inflate(R.layout.fc_symbols_search_row, parent, false)
            holder.listRowParentView = view.findViewById(R.id.listRowParentView)
            holder.titleView = view.findViewById(R.id.titleView)
            holder.docTypeView = view.findViewById(R.id.docTypeView)
            holder.bigAvailableView = view.findViewById(R.id.bigAvailable)
            holder.iconView = view.findViewById(R.id.symbolView)
            holder.leftBar = view.findViewById(R.id.left_bar)
            view.tag = holder
        } else {
            view = mConvertView
            holder = view.tag as ViewHolder
        }
        holder.titleView.text = symbolsInfoListFiltered[mPosition].title
        holder.docTypeView.text = symbolsInfoListFiltered[mPosition].docType
        holder.bigAvailableView.text = symbolsInfoListFiltered[mPosition].bigSymbolAvailable
        // The icon comes from app assets at symbols/<filter>/<fileName>, for example
        // symbols/a/b.png for filter a and file b.png.
        val mFC = FCImageFunctions(activity)
        mFC.loadAssetImage(
            holder.iconView, "symbols/" +
                    symbolsInfoListFiltered[mPosition].filter + "/" +
                    symbolsInfoListFiltered[mPosition].fileName
        )
        // Shows the large version of the symbol in a dialog when one is available
        holder.listRowParentView.setOnClickListener { v ->
            val symbolName = v.findViewById<TextView>(R.id.titleView).text.toString()
            // The values are read back from the row's own text views, so the click always uses
            // whatever item the row is bound to now.
            val category = v.findViewById<TextView>(R.id.docTypeView).text.toString()
            val bigSymbolAvailable = v.findViewById<TextView>(R.id.bigAvailable).text.toString()
            if (bigSymbolAvailable == "yes") {
                val regex = Regex(" ")
                val result = regex.replace(symbolName, "_")
                // Spaces become underscores and the text is lowercased, so a title Red Cross gives
                // red_cross_large.jpg.
                val fileName =
                    result.lowercase(Locale.ROOT) + "_large.jpg"
                val symbolFullSizeDialog = SymbolViewDialogFragment()
                val args = Bundle()
                args.putString("filename", fileName)
                args.putString("symbolname", symbolName)
                args.putString("category", category)
                symbolFullSizeDialog.arguments = args
                symbolFullSizeDialog.show(activity.supportFragmentManager, "Big Symbol")
            }
        }
        // Position 7 gives 7 % 5 = 2, the third colour, so the colours repeat every five rows.
        val colorID = mPosition % 5
        holder.leftBar.setBackgroundColor(leftBarColors[colorID])
        return view
    }

    override fun getFilter(): Filter {
        return valueFilter
    }

    override fun getCount(): Int {
        return symbolsInfoListFiltered.size
    }

    /**
     * Positions index the filtered list, not the list held by the ArrayAdapter base class.
     */
    override fun getItem(pos: Int): SymbolsInfo {
        return symbolsInfoListFiltered[pos]
    }

    /**
     * The id is only the position, so an item's id changes when the filter changes.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    /**
     * Holds a row's child views so recycled rows can be refilled directly.
     */
    private class ViewHolder {
        lateinit var titleView: TextView
        lateinit var docTypeView: TextView
        lateinit var iconView: ImageView
        lateinit var bigAvailableView: TextView
        lateinit var listRowParentView: LinearLayout
        lateinit var leftBar: ImageView
    }

    private inner class ValueFilter : Filter() {
        /**
         * Filter runs this method off the main thread and reads only symbolsInfoListFull.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()

            if (constraint != null && constraint.isNotEmpty()) {
                val filteredSymbolsInfo = ArrayList<SymbolsInfo>()
                for (i in symbolsInfoListFull.indices) {
                    // The match is a case-insensitive substring test on title or docType; for
                    // example, cro matches Red Cross.
                    if ((symbolsInfoListFull[i].title.uppercase(Locale.getDefault()).contains(
                            constraint.toString().uppercase(Locale.getDefault())
                        ) ||
                                symbolsInfoListFull[i].docType.uppercase(Locale.getDefault()).contains(
                                    constraint.toString().uppercase(Locale.getDefault())
                                ))
                    ) {
                        // Each match is copied into a new SymbolsInfo, so the filtered list holds
                        // separate objects.
                        val mSymbolsInfo = SymbolsInfo()
                        mSymbolsInfo.filter = symbolsInfoListFull[i].filter
                        mSymbolsInfo.docType = symbolsInfoListFull[i].docType
                        mSymbolsInfo.title = symbolsInfoListFull[i].title
                        mSymbolsInfo.fileName = symbolsInfoListFull[i].fileName
                        mSymbolsInfo.bigSymbolAvailable =
                            symbolsInfoListFull[i].bigSymbolAvailable
                        filteredSymbolsInfo.add(mSymbolsInfo)
                    }
                }
                results.count = filteredSymbolsInfo.size
                results.values = filteredSymbolsInfo
            } else {
                // A null or empty query returns the full list object itself, not a copy.
                results.count = symbolsInfoListFull.size
                results.values = symbolsInfoListFull
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Filter calls this on the main thread, so the swap and the notifyDataSetChanged that
            // follows it happen before the list redraws.
            symbolsInfoListFiltered = results.values as ArrayList<SymbolsInfo>
            notifyDataSetChanged()
        }
    }
}
