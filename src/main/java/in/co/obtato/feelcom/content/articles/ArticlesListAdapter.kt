/*
 * Renders each ArticleInfo as a list row that shows its title, its details followed by a "Read
 * More" suffix, and a thumbnail loaded through Picasso. The init block copies the constructor's
 * list and activity into nullable fields, which getView then reads with !!. The row whose position
 * equals FCArticlesData.articlesListIndex gets the light primary color. Rows are recycled through
 * a ViewHolder stored in each view's tag, so findViewById runs only when a row is first inflated.
 */
package `in`.co.obtato.feelcom.content.articles

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import `in`.co.obtato.application.R

internal class ArticlesListAdapter(mActivity: Activity, mArticlesInfoList: List<ArticleInfo>)
    : ArrayAdapter<ArticleInfo>(mActivity, R.layout.fc_articles_list_row, mArticlesInfoList) {

    private var inflater: LayoutInflater? = null
    private var articlesInfoList: List<ArticleInfo>? = null
    private var activity: Activity? = null
    /**
     * These are the fallback thumbnails, chosen by position modulo five.
     */
    private val defaultIcons = intArrayOf(R.drawable.th_default1, R.drawable.th_default2, R.drawable.th_default3
            , R.drawable.th_default4, R.drawable.th_default5)

    /**
     * Holds the four child views, which are looked up once for each newly inflated row.
     */
    private inner class ViewHolder {
        lateinit var listRowParentView: RelativeLayout
        lateinit var titleView: TextView
        lateinit var detailView: TextView
        lateinit var iconView: ImageView
    }

    override fun getView(mPosition: Int, mConvertView: View?, parent: ViewGroup): View {

        var convertView = mConvertView
        val holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()
            inflater = activity!!.layoutInflater
            convertView = inflater!!.inflate(R.layout.fc_articles_list_row, parent, false)

            holder.listRowParentView = convertView.findViewById<View>(R.id.listRowParentView) as RelativeLayout
            holder.titleView = convertView.findViewById<View>(R.id.titleView) as TextView
            holder.detailView = convertView.findViewById<View>(R.id.detailView) as TextView
            holder.iconView = convertView.findViewById<View>(R.id.iconView) as ImageView
            // The holder is stored in the tag so that a recycled row can recover it without
            // another findViewById.
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        //Highlight the selected list item
        if (mPosition == FCArticlesData.articlesListIndex) {
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.colorPrimaryLight))
        } else {
            holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.colorWhite))
        }
        holder.titleView.text = articlesInfoList!![mPosition].title
        holder.detailView.text = articlesInfoList!![mPosition].details + " : Read More>>"

        // The thumbnail address is a fixed base path joined with the item's icon file name.
        val imageUrl = "https://www.app-site.example/images/thumbs/" + articlesInfoList!![mPosition].icon

        //Display image from server
        val index = mPosition % 5

        // Picasso shows the placeholder until the image arrives and switches to the same default
        // drawable if loading fails.
        Picasso.get()
                .load(imageUrl)
                .placeholder(defaultIcons[index])
                .error(defaultIcons[index])
                .into(holder.iconView)

        return convertView!!
    }

    /**
     * Fills the fields that getView dereferences with !!; it runs during construction, before any
     * row is drawn.
     */
    init {
        articlesInfoList = mArticlesInfoList
        activity = mActivity
    }
}
