/*
 * Adapts ArticlesCategoryInfo items to list rows showing the category and details, an asset icon,
 * and colors cycled by position from two five-entry palettes. The row whose position equals the
 * shared FCArticlesData.articlesCategoryListIndex is highlighted, and every other row is painted
 * white. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package `in`.co.obtato.feelcom.content.articles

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
import `in`.co.obtato.feelcom.support.image.FCImageFunctions

class ArticlesCategoryListAdapter(mActivity: MainActivity, mArticlesCategoryInfoList: List<ArticlesCategoryInfo>) :
    ArrayAdapter<ArticlesCategoryInfo> (mActivity, R.layout.fc_articles_category_row, mArticlesCategoryInfoList) {
    private var activity: MainActivity
    private var articlesCategoryInfoList: List<ArticlesCategoryInfo>
    private var inflater: LayoutInflater? = null

    /**
     * Each palette has five ARGB entries to match the mPosition % 5 cycle. The hex literals exceed
     * Int range, so toInt keeps their low 32 bits as the packed color.
     */
    private val leftBarColors = intArrayOf (0xFFFFDC89.toInt(), 0xFFFF89B5.toInt(), 0xFF668DE5.toInt(), 0xFF5AD0E5.toInt(),
        0xFFCFF381.toInt() )
    private val iconBgColors = intArrayOf (0xFF9B59B6.toInt(), 0xFFF1C40F.toInt(), 0xFF2471A3.toInt(), 0xFF48C9B0.toInt(),
        0xFFD382E0.toInt() )

    init{
        articlesCategoryInfoList = mArticlesCategoryInfoList
        activity = mActivity
    }


    private inner class ViewHolder {
        lateinit var listRowParentView: LinearLayout
        lateinit var titleView: TextView
        lateinit var detailView: TextView
        lateinit var iconView: ImageView
        lateinit var leftBar: ImageView
    }

    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        // A fresh row is inflated with attachToRoot false and its child views are cached in a
        // holder stored in the tag. A recycled row reuses its view and holder without repeating
        // the findViewById calls.
        if (mConvertView == null) {

            holder = ViewHolder()

            inflater = activity.getLayoutInflater()
            view = inflater!!.inflate(R.layout.fc_articles_category_row, parent, false)

            holder.listRowParentView = view.findViewById(R.id.listRowParentView)
            holder.titleView = view.findViewById(R.id.titleView)
            holder.detailView = view.findViewById(R.id.detailView)
            holder.iconView = view.findViewById(R.id.type_icon)
            holder.leftBar = view.findViewById(R.id.left_bar)

            view.tag = holder
        } else {
            view = mConvertView
            holder = view.tag as ViewHolder
        }

        // Both branches set the background, because a recycled row would otherwise keep the
        // previous row's highlight.
        if (mPosition == FCArticlesData.articlesCategoryListIndex){
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.selectedRowHighlightColor))
        } else {
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite))
        }

        holder.titleView.text = articlesCategoryInfoList[mPosition].category
        holder.detailView.text = articlesCategoryInfoList[mPosition].details
        // For example, position 7 gives index 2, so the row gets left bar 0xFF668DE5 and icon
        // background 0xFF2471A3.
        val colorIndex = mPosition % 5

        // The path is built from whiteIcon, so a value of "valve" loads
        // images/whiteicons/valve.png. A new FCImageFunctions is created on every getView call.
        FCImageFunctions(activity).loadAssetImage(holder.iconView, "images/whiteicons/" + articlesCategoryInfoList[mPosition].whiteIcon + ".png")
        holder.leftBar.setBackgroundColor(leftBarColors[colorIndex])
        holder.iconView.setBackgroundColor(iconBgColors[colorIndex])

        return view
    }
}
