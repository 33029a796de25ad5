/*
 * Fills rows for an ArrayAdapter list of QA categories, each row showing the category title next
 * to a colored block. A row is inflated only when no convert view is supplied. Its ViewHolder is
 * stored in the view's tag, so reused rows skip the findViewById lookups. The block color cycles
 * through five entries by list position.
 */
package `in`.co.obtato.feelcom.content.qa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

class QACategoryListAdapter(mActivity : MainActivity, mQACategoryList : ArrayList<QACategoryInfo>) :
    ArrayAdapter<QACategoryInfo>(mActivity, R.layout.fc_qa_category_row, mQACategoryList) {

    private var qaCategoryList: ArrayList<QACategoryInfo>
    private var inflater: LayoutInflater? = null
    private var activity : MainActivity
    /**
     * Five ARGB colors, picked by position modulo 5 in getView.
     */
    private val leftImageColors = intArrayOf(
        0xFFFFDC89.toInt(), 0xFFFF89B5.toInt(), 0xFF668DE5.toInt(), 0xFF5AD0E5.toInt(), 0xFFCFF381.toInt()
    )

    init {
        qaCategoryList = mQACategoryList
        activity = mActivity
    }

    private inner class ViewHolder {
        var titleView: TextView? = null
        var leftImage: ImageView? = null
    }

    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {
        val mHolder: ViewHolder
        val mView: View
        if (mConvertView == null) {
            mHolder = ViewHolder()
            // The inflater is taken from the activity each time a new row is inflated.
            inflater = activity.layoutInflater
            mView = inflater!!.inflate(R.layout.fc_qa_category_row, parent, false)

            // initialize the views variables
            mHolder.titleView = mView.findViewById(R.id.titleView)
            mHolder.leftImage = mView.findViewById(R.id.left_image)

            // rowView on setTag
            mView.tag = mHolder
        } else {
            // This cast depends on the tag set in the inflate branch, since every convert view
            // came from that branch earlier.
            mHolder = mConvertView.tag as ViewHolder
            mView = mConvertView
        }

        mHolder.titleView?.text = qaCategoryList[mPosition].title
        // For example, position 7 gives 7 % 5 = 2, so the third color is used. The five branches
        // cover every remainder a non-negative position can give.
        when(mPosition % 5) {
            0 -> {
                mHolder.leftImage!!.setBackgroundColor(leftImageColors[0])
            }
            1 -> {
                mHolder.leftImage!!.setBackgroundColor(leftImageColors[1])
            }
            2 -> {
                mHolder.leftImage!!.setBackgroundColor(leftImageColors[2])
            }
            3 -> {
                mHolder.leftImage!!.setBackgroundColor(leftImageColors[3])
            }
            4 -> {
                mHolder.leftImage!!.setBackgroundColor(leftImageColors[4])
            }
        }
        return mView
    }
}
