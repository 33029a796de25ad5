/*
 * Binds SimpleTitleListItem entries to list rows and reuses row views through a ViewHolder stored
 * in each view's tag. The row at SimpleTitlesListData.simpleTitlesIndex is highlighted, subject
 * mode puts the item type before the title, each icon is loaded from assets, and colors repeat in
 * groups of five by position.
 */
package `in`.co.obtato.feelcom.mainframe.simpletitleslist

import android.content.Context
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

class SimpleTitlesListAdapter(
  mActivity: MainActivity, mSimpleTitleListItems: List<SimpleTitleListItem>
) : ArrayAdapter<SimpleTitleListItem>(
  mActivity, R.layout.fc_simple_title_row,
  mSimpleTitleListItems
) {

  private var simpleTitleListItems: List<SimpleTitleListItem> = mSimpleTitleListItems
  private var activity: MainActivity = mActivity
  private var inflater: LayoutInflater = mActivity.getSystemService(
    Context.LAYOUT_INFLATER_SERVICE
  ) as LayoutInflater

  /**
   * This array and iconBgColors both hold five packed ARGB ints and share one index, so each row's
   * bar and icon background always come from the same pair.
   */
  private val leftBarColors = intArrayOf(
    -9079, -30283, -10056219, -10825499, -3148927
  )

  private val iconBgColors = intArrayOf(
    -6596170, -932849, -14388829, -12006992, -2927616
  )

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

    val holder: ViewHolder
    val view: View

    // Views are inflated and looked up only when nothing is recycled; a recycled view must carry a
    // ViewHolder in its tag.
    if (convertView == null) {
      holder = ViewHolder()

      inflater = activity.layoutInflater

      view = inflater.inflate(R.layout.fc_simple_title_row, parent, false)

      holder.listRowParentView = view.findViewById(R.id.listRowParentView)
      holder.titleView = view.findViewById(R.id.titleView)
      holder.detailView = view.findViewById(R.id.detailView)
      holder.iconView = view.findViewById(R.id.type_icon)
      holder.leftBar = view.findViewById(R.id.left_bar)

      view.tag = holder
    } else {
      view = convertView
      holder = convertView.tag as ViewHolder
    }

    // Both branches set the background, because a recycled view keeps whatever highlight it had
    // before.
    if (position == SimpleTitlesListData.simpleTitlesIndex) {
      holder.listRowParentView.setBackgroundColor(
        ContextCompat.getColor(activity, R.color.colorPrimaryLight)
      )
    } else {
      holder.listRowParentView.setBackgroundColor(
        ContextCompat.getColor(activity, R.color.colorWhite)
      )
    }

    // For example, type "Valve" and title "Gate" give "Valve : Gate".
    if (FCMainData.currentType == "subject") {
      val fullTitle =
        simpleTitleListItems[position].type + " : " + simpleTitleListItems[position].title
      holder.titleView.text = fullTitle
    } else {
      holder.titleView.text = simpleTitleListItems[position].title
    }


    holder.detailView.text = simpleTitleListItems[position].detail
    // For example, whiteIcon "pump" loads "images/whiteicons/pump.png"; a new image helper is
    // created for every bind.
    val imageFCFunctions = FCImageFunctions(activity)
    imageFCFunctions.loadAssetImage(
      holder.iconView, "images/whiteicons/" + simpleTitleListItems[position].whiteIcon + ".png"
    )

    // For example, position 7 gives index 2, the same colors as positions 2 and 12.
    val colorIndex = position % 5

    holder.leftBar.setBackgroundColor(leftBarColors[colorIndex])
    holder.iconView.setBackgroundColor(iconBgColors[colorIndex])

    return view
  }

  /**
   * Its fields are set once, when a row is first inflated, and are then read on every later bind
   * of that view.
   */
  private inner class ViewHolder {
    lateinit var listRowParentView: LinearLayout
    lateinit var titleView: TextView
    lateinit var detailView: TextView
    lateinit var iconView: ImageView
    lateinit var leftBar: ImageView
  }
}
