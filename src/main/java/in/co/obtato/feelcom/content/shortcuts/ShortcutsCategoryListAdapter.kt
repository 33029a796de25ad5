/*
 * Supplies the rows of a category list, where each row shows one category name, a left image
 * colored by position, and a background that marks the row whose position equals the shared
 * FCShortcutsData.shortcutCategoryListIndex. Rows are inflated once and then recycled, with a
 * ViewHolder kept in each row's tag so later binds skip the view lookups.
 */
package `in`.co.obtato.feelcom.content.shortcuts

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

class ShortcutsCategoryListAdapter(mActivity: MainActivity, private var mShortcutsCategoryList:ArrayList<String> ): ArrayAdapter<String>(mActivity, R.layout.fc_shortcuts_category_row, mShortcutsCategoryList) {
    private var activity = mActivity
    private var inflater: LayoutInflater? = null

    private val leftImageColors = intArrayOf(
        0xFFFFDC89.toInt(),
        0xFFFF89B5.toInt(),
        0xFF668DE5.toInt(),
        0xFF5AD0E5.toInt(),
        0xFFCFF381.toInt())

    private inner class ViewHolder {
        lateinit var listRowParentView: LinearLayout
        lateinit var titleView: TextView
        lateinit var leftImage: ImageView
    }

    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var rowView = mConvertView

        if (rowView == null) {

            holder = ViewHolder()
            inflater = activity.layoutInflater
            rowView = inflater!!.inflate(
                R.layout.fc_shortcuts_category_row,
                parent,
                false
            )

            holder.listRowParentView = rowView.findViewById(R.id.listRowParentView)
            holder.titleView = rowView.findViewById(R.id.shortcut_category)
            holder.leftImage = rowView.findViewById(R.id.left_image)

            // Storing the holder in the tag lets a recycled row reach its child views without
            // calling findViewById again.
            rowView.tag = holder
        } else {
            holder = rowView.tag as ViewHolder
        }


        // Both branches set a color because a recycled row keeps the background of whatever
        // position it last showed, so setting only the highlight would leave earlier highlighted
        // rows still marked.
        if (mPosition == FCShortcutsData.shortcutCategoryListIndex){
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimaryLight))
        }else{
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorWhite))
        }


        holder.titleView.text =  mShortcutsCategoryList[mPosition]

        // Colors cycle by position, so position 7 gives 7 % 5 = 2 and takes the third color, the
        // same as position 2.
        val mColors = mPosition%leftImageColors.size
        holder.leftImage.setBackgroundColor(leftImageColors[mColors])

        return rowView
    }
}
