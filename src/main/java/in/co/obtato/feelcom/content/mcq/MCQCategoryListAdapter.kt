/*
 * Supplies the rows of the MCQ category list. Each row shows a category's title and detail, a
 * colored left bar, and a background that marks the previously chosen row. getView reuses row
 * views through a ViewHolder kept in the view's tag, so findViewById runs only when a row is first
 * inflated. The highlighted row is whichever position equals FCMCQData.mcqCategoryListIndex, a
 * shared value written elsewhere when a row is tapped.
 */
package `in`.co.obtato.feelcom.content.mcq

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

class MCQCategoryListAdapter(mActivity: MainActivity, mMCQCategoryList: MutableList<MCQCategory>) : ArrayAdapter<MCQCategory>(mActivity, R.layout.fc_mcq_category_row, mMCQCategoryList) {

    private var inflater: LayoutInflater? = null
    private val leftBarColors = intArrayOf(-9079, -30283, -10056219, -10825499, -3148927)
    /**
     * This is the same list handed to the ArrayAdapter superclass, and getView reads titles and
     * details from it by position.
     */
    private var mcqCategoryList: MutableList<MCQCategory> = mMCQCategoryList
    private var activity: MainActivity = mActivity

    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder
        val convertView: View

        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // child views are cached in a holder stored as the tag.
        if (mConvertView == null) {
            holder = ViewHolder()
            inflater = activity.layoutInflater
            convertView = inflater!!.inflate(R.layout.fc_mcq_category_row, parent, false)
            holder.listRowParentView = convertView.findViewById(R.id.listRowParentView)
            holder.titleView = convertView.findViewById(R.id.titleView)
            holder.detailView = convertView.findViewById(R.id.detailView)
            holder.leftBar = convertView.findViewById(R.id.left_bar)
            convertView.tag = holder
        } else {
            holder = mConvertView.tag as ViewHolder
            convertView = mConvertView
        }
        // Both branches set the background because a reused row may still carry the highlight from
        // another position.
        if (mPosition == FCMCQData.mcqCategoryListIndex)
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.selectedRowHighlightColor))
        else
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite))
        holder.titleView.text = mcqCategoryList[mPosition].title
        holder.detailView.text = mcqCategoryList[mPosition].detail

        // Cycles through the five bar colors by position; for example, position 7 gives 7 % 5 = 2,
        // the third entry.
        val leftBarColor = mPosition % 5

        holder.leftBar.setBackgroundColor(leftBarColors[leftBarColor])

        return convertView

    }

    private inner class ViewHolder {
        lateinit var listRowParentView: LinearLayout
        lateinit var titleView: TextView
        lateinit var detailView: TextView
        lateinit var leftBar: ImageView
    }

}
