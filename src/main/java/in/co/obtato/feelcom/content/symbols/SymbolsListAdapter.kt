/*
 * Shows each SymbolsInfo as one list row with its title, doc type, an asset image and a colored
 * left bar. Rows are inflated only when the list offers no recycled view, and a ViewHolder kept in
 * the view's tag lets recycled rows skip the view lookups.
 */
package `in`.co.obtato.feelcom.content.symbols

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.image.FCImageFunctions

class SymbolsListAdapter(mActivity: MainActivity, mSymbolsInfoList: ArrayList<SymbolsInfo>) : ArrayAdapter<SymbolsInfo>(mActivity, R.layout.fc_symbols_list_row, mSymbolsInfoList) {

    private var symbolsInfoList: ArrayList<SymbolsInfo> = mSymbolsInfoList
    private var activity: MainActivity = mActivity
    private var inflater: LayoutInflater? = null
    /**
     * Rows cycle through these five colors by position, so the array length must stay at five to
     * match the modulo below.
     */
    private val leftBarColors = intArrayOf(-9079, -30283, -10056219, -10825499, -3148927)


    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {
        var convertView: View? = mConvertView
        val holder: ViewHolder?
        if (convertView == null) {
            holder = ViewHolder()
            inflater = activity.layoutInflater
            // Passing parent with attachToRoot false applies the parent's layout params while
            // leaving the ListView to add the row itself.
            convertView = inflater!!.inflate(R.layout.fc_symbols_list_row, parent, false)
            holder.titleView = convertView!!.findViewById(R.id.titleView) as TextView
            holder.docTypeView = convertView.findViewById(R.id.docTypeView) as TextView
            holder.iconView = convertView.findViewById(R.id.symbolView) as ImageView
            holder.leftBar = convertView.findViewById(R.id.left_bar) as ImageView
            convertView.setTag(holder)
        } else
            holder = convertView.tag as ViewHolder

        holder.titleView.text = symbolsInfoList[mPosition].title
        holder.docTypeView.text = symbolsInfoList[mPosition].docType
        // The asset path is built as "symbols/<filter>/<fileName>".
        FCImageFunctions(activity).loadAssetImage(holder.iconView, "symbols/" + symbolsInfoList[mPosition].filter + "/" + symbolsInfoList[mPosition].fileName)
        // Position 7 gives 7 % 5 = 2, so it uses the third color.
        holder.leftBar.setBackgroundColor(leftBarColors[mPosition % 5])

        return convertView!!
    }

    private class ViewHolder {
        lateinit var titleView: TextView
        lateinit var docTypeView: TextView
        lateinit var iconView: ImageView
        lateinit var leftBar: ImageView
    }
}
