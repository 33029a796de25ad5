/*
 * Supplies rows for a ListView-style list of StandardInfo entries through an ArrayAdapter, reusing
 * recycled row views with a holder stored in each view's tag. Each row shows the number and title,
 * and a coloured bar picked by position. A link icon appears only when the link is not "NA". The
 * row whose index equals FCStandardsData.standardsListIndex gets a highlighted background.
 */
package `in`.co.obtato.feelcom.content.standards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

class StandardsListAdapter (
    mActivity: MainActivity,
    mStandardsInfoList: ArrayList<StandardInfo>
    ) : ArrayAdapter<StandardInfo>(mActivity, R.layout.fc_standards_list_row_old, mStandardsInfoList) {

    private var standardsInfoList: ArrayList<StandardInfo> = mStandardsInfoList
    private var inflater: LayoutInflater? = null
    private var activity: MainActivity = mActivity
    private val leftBarColors = intArrayOf(-0x2377, -0x764b, -0x99721b, -0xa52f1b, -0x300c7f)
    private inner class ViewHolder {
        lateinit var listRowParentView: LinearLayout
        lateinit var standardNumberView: TextView
        lateinit var standardTitleView: TextView
        lateinit var leftBar : ImageView
        lateinit var webLinkView: ImageView
    }

    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {

        var convertView: View?

        val holder: ViewHolder
        // A fresh view is inflated, and its child views are looked up and cached in a holder on
        // the tag; a recycled view reuses that holder and skips the lookups.
        if (mConvertView == null) {
            holder = ViewHolder()
            inflater = activity.layoutInflater
            convertView = inflater!!.inflate(R.layout.fc_standards_list_row_old, parent, false)

            holder.listRowParentView = convertView.findViewById(R.id.listRowParentView)
            holder.standardNumberView = convertView.findViewById(R.id.standard_number_view)
            holder.standardTitleView = convertView.findViewById(R.id.standard_title_view)
            holder.leftBar = convertView.findViewById(R.id.left_bar)
            holder.webLinkView = convertView.findViewById(R.id.webLinkView)

            convertView.tag = holder

        } else {
            holder = mConvertView.tag as ViewHolder
            convertView = mConvertView
        }

        // The background is set in both cases because a recycled view may still carry another
        // row's highlight; for example, with standardsListIndex 3, only position 3 gets
        // colorPrimaryLight.
        if (mPosition == FCStandardsData.standardsListIndex ) {
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimaryLight))
        } else {
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite))
        }
        holder.standardNumberView.text = standardsInfoList[mPosition].number
        holder.standardTitleView.text = standardsInfoList[mPosition].title
        if ( standardsInfoList[mPosition].webLink == "NA" ) {
            holder.webLinkView.visibility = View.INVISIBLE
        } else {
            holder.webLinkView.visibility = View.VISIBLE
        }
        holder.leftBar.setBackgroundColor(leftBarColors[mPosition % 5])
        // Both branches assign convertView, so the non-null assertion cannot fail.
        return convertView!!
    }

}
