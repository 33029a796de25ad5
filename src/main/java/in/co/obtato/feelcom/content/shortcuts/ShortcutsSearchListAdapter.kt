/*
 * Shows ShortcutInfo entries with their category, shortcut and task, and narrows them by a search
 * string. getView and getCount read shortcutsInfoListFiltered, while ValueFilter always searches
 * shortcutsInfoListFull and then, in publishResults, replaces the filtered list and redraws.
 * Callers change the visible rows by calling filter on the Filter that getFilter returns. Row
 * views are recycled through a ViewHolder stored in each row's tag.
 */
package `in`.co.obtato.feelcom.content.shortcuts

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

class ShortcutsSearchListAdapter (mActivity: MainActivity, mShortcutsInfoList:ArrayList<ShortcutInfo> ): ArrayAdapter<ShortcutInfo>(mActivity,
    R.layout.fc_shortcuts_search_row, mShortcutsInfoList), Filterable {

    private var inflater: LayoutInflater? = null
    /**
     * Keeps the list passed in as the source that every search runs against.
     */
    private var shortcutsInfoListFull:ArrayList<ShortcutInfo> = mShortcutsInfoList
    /**
     * Starts as a copy of the full list, so every entry shows before any search.
     */
    private var shortcutsInfoListFiltered:ArrayList<ShortcutInfo> = ArrayList(shortcutsInfoListFull)
    private var activity = mActivity
    private val valueFilter: Filter = ValueFilter()

    private val leftBarColors = intArrayOf(
        0xFFFFDC89.toInt(),
        0xFFFF89B5.toInt(),
        0xFF668DE5.toInt(),
        0xFF5AD0E5.toInt(),
        0xFFCFF381.toInt())

    private inner class ViewHolder {
        lateinit var categoryView: TextView
        lateinit var shortcutView: TextView
        lateinit var commandView: TextView
        lateinit var leftBar: ImageView
    }

    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var rowView = mConvertView

        if (rowView == null) {

            holder = ViewHolder()
            inflater = activity.layoutInflater
            rowView = inflater!!.inflate(
                R.layout.fc_shortcuts_search_row,
                parent, false
            )

            holder.categoryView = rowView.findViewById(R.id.category_view)
            holder.shortcutView = rowView.findViewById(R.id.shortcut_view)
            holder.commandView = rowView.findViewById(R.id.command_view)
            holder.leftBar = rowView.findViewById(R.id.left_bar)

            rowView.tag = holder

        } else {
            holder = rowView.tag as ViewHolder
        }

        // Rows index the filtered list, matching the size that getCount reports.
        holder.categoryView.text =  shortcutsInfoListFiltered[mPosition].category
        holder.shortcutView.text =  shortcutsInfoListFiltered[mPosition].shortcut
        holder.commandView.text =  shortcutsInfoListFiltered[mPosition].task

        val mColors = mPosition%leftBarColors.size
        holder.leftBar.setBackgroundColor(leftBarColors[mColors])
        return rowView
    }

    override fun getFilter(): Filter {
        return valueFilter
    }

    override fun getCount(): Int {
        return shortcutsInfoListFiltered.size
    }

    private inner class ValueFilter : Filter() {

        /**
         * Android's Filter calls this off the main thread, so it only builds a result and leaves
         * the visible list untouched.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {

            val results = FilterResults()
            val filterList:ArrayList<ShortcutInfo>

            // A null or empty search string skips matching and returns every entry.
            if (constraint != null && constraint.isNotEmpty()) {
                filterList = ArrayList()
                for (i in 0 until shortcutsInfoListFull.size) {
                    // Matching is partial and ignores case across all three fields: both sides are
                    // upper-cased in the default locale, so a search for "cop" becomes "COP" and
                    // matches a task "Copy" through "COPY".
                    if (shortcutsInfoListFull[i].category.uppercase(Locale.getDefault())
                            .contains(constraint.toString().uppercase(Locale.getDefault()))
                        || shortcutsInfoListFull[i].shortcut.uppercase(Locale.getDefault())
                            .contains(constraint.toString().uppercase(Locale.getDefault()))
                        || shortcutsInfoListFull[i].task.uppercase(Locale.getDefault())
                            .contains(constraint.toString().uppercase(Locale.getDefault()))
                    ) {
                        // Each match is added as a new ShortcutInfo that holds the same three
                        // fields, not as the original entry.
                        val shortcutsInfo = ShortcutInfo()
                        shortcutsInfo.category = shortcutsInfoListFull[i].category
                        shortcutsInfo.shortcut = shortcutsInfoListFull[i].shortcut
                        shortcutsInfo.task = shortcutsInfoListFull[i].task
                        //add filtered values to arraylist
                        filterList.add(shortcutsInfo)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = shortcutsInfoListFull.size
                // The result here is the full list object itself, so after an empty search the
                // filtered list and the full list are the same instance.
                results.values = shortcutsInfoListFull
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {

            // publishResults runs on the main thread, so swapping the list and notifying here
            // keeps getView and getCount in step with what is drawn.
            shortcutsInfoListFiltered = results.values as ArrayList<ShortcutInfo>
            notifyDataSetChanged()
        }
    }
}
