/*
 * Binds each MainTitlesListItem to a row view of a list, reusing recycled rows through a
 * ViewHolder kept in the row's tag. Each bind reads the shared FCMainData.mainTitlesIndex to
 * decide which row is highlighted. Pro-flagged titles get a suffix. A thumbnail is loaded from an
 * asset path built from the item's fields through FCImageFunctions.
 */
package `in`.co.obtato.feelcom.mainframe.maintitleslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.image.FCImageFunctions

class MainTitlesListAdapter(mActivity: MainActivity, mMainTitlesListItems: List<MainTitlesListItem>) : ArrayAdapter<MainTitlesListItem>(mActivity, R.layout.main_title_list_row, mMainTitlesListItems) {

    private var mainTitlesListItems : List<MainTitlesListItem> = mMainTitlesListItems
    private var activity: MainActivity = mActivity

    private var inflater : LayoutInflater ?= null

    /**
     * Caches the four child views of a row so that findViewById runs only when the row is first
     * inflated.
     */
    private inner class ViewHolder {
        lateinit var listRowParentView : LinearLayout
        lateinit var iconView : ImageView
        lateinit var titleView : TextView
        lateinit var detailView : TextView
    }

    override fun getView(position : Int, mConvertView : View?, parent : ViewGroup) : View {

        val holder : ViewHolder?
        var convertView : View? = mConvertView

        if (convertView == null) {
            holder = ViewHolder()
            inflater = activity.layoutInflater

            // The row is inflated without a parent. It is attached later by the ListView that
            // receives the returned view.
            convertView = inflater!!.inflate(R.layout.main_title_list_row, null, true)

            holder.listRowParentView = convertView.findViewById(R.id.listRowParentView)
            holder.titleView = convertView.findViewById(R.id.titleView)
            holder.detailView = convertView.findViewById(R.id.detailView)
            holder.iconView = convertView.findViewById(R.id.iconView)

            convertView.tag = holder
        } else
        {
            // This cast relies on every recycled view having been created by the branch above,
            // which stores the holder in the tag.
            holder = convertView.tag as ViewHolder
        }

        // Both branches set a color because a recycled row keeps the background of whatever
        // position it showed last.
        if (position == FCMainData.mainTitlesIndex)
        {
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.selectedRowHighlightColor))
        } else
        {
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite))
        }

        // Only the exact string "yes" adds " (Pro)". Any other value, including null, shows the
        // plain title.
        if (mainTitlesListItems[position].proStatus == "yes")
        {
            holder.titleView.text = mainTitlesListItems[position].title + " (Pro)"
        } else
        {
            holder.titleView.text = mainTitlesListItems[position].title
        }

        holder.detailView.text = mainTitlesListItems[position].detail

        // For example, iconFolder "a", deepLink "b" and iconExtension "png" give
        // "images/a/b-thumb.png".
        val iconFile = "images/" + mainTitlesListItems[position].iconFolder + "/" + mainTitlesListItems[position].deepLink + "-thumb." + mainTitlesListItems[position].iconExtension
        val fcImageFunctions = FCImageFunctions(activity)
        fcImageFunctions.loadAssetImage(holder.iconView, iconFile)

        return convertView
    }
}
