/*
 * Renders each CheckListItem as a checklist_row showing serial, id, task and a checkbox, reusing
 * inflated rows through a ViewHolder stored in the row's tag. Tapping a checkbox first updates the
 * in-memory item and redraws the list. It then starts an AsyncCheckListUpdate to persist the new
 * done value for that item's id.
 */
package `in`.co.obtato.feelcom.content.checklist

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

internal class CheckListAdapter(mActivity: MainActivity, mCheckList: List<CheckListItem>) : ArrayAdapter<CheckListItem>(mActivity, R.layout.checklist_row, mCheckList) {
	private var checkListItemState = "0"
	private var listItemID = "0"
	private var checkList: List<CheckListItem> = mCheckList
	private var activity: MainActivity = mActivity
	private var inflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

	override fun getView(position: Int, mConvertView: View?, parent: ViewGroup): View {
		val convertView: View
		val holder: ViewHolder
		if (mConvertView == null) {
			holder = ViewHolder()
			convertView = inflater.inflate(R.layout.checklist_row, parent, false)
			holder.listItemPosition = position
			holder.checkListRowView = convertView.findViewById(R.id.checkListRowView)
			holder.serialView = convertView.findViewById(R.id.checklist_serial_view)
			holder.idView = convertView.findViewById(R.id.checklist_id)
			holder.checkItemView = convertView.findViewById(R.id.checklist_entry_view)
			holder.checkStatusView = convertView.findViewById(R.id.checklist_checkbox_view)
			convertView.tag = holder
		} else {
			convertView = mConvertView
			holder = convertView.tag as ViewHolder
		}
		// Refreshed on every bind because a recycled row may now show a different item, and the
		// click handler reads this position back from the tag.
		holder.listItemPosition = position
		// Store the new state locally and persist it in the background
		holder.checkStatusView.setOnClickListener { view ->
			val checkBox = view as CheckBox
			val isChecked = checkBox.isChecked
			checkListItemState = if (isChecked) "1" else "0"
			// Assumes the checkbox is a direct child of the row root that carries the holder tag;
			// otherwise the cast or the tag lookup fails.
			val parentView = checkBox.parent as View
			val parentHolder = parentView.tag as ViewHolder
			val listPos = parentHolder.listItemPosition
			listItemID = parentView.findViewById<TextView>(R.id.checklist_id).text.toString()
			checkList[listPos].done = checkListItemState
			notifyDataSetChanged()
			// The item's id must parse as an Int, or toInt throws here after the local state has
			// already changed.
			AsyncCheckListUpdate(activity, checkListItemState, checkList[listPos].id.toInt()).execute()
		}
		holder.serialView.text = checkList[position].serial
		holder.idView.text = checkList[position].id
		holder.checkItemView.text = checkList[position].task
		// Only the string "1" counts as checked, so "0", any other value or null leaves the box
		// clear.
		holder.checkStatusView.isChecked = checkList[position].done == "1"
		// Alternates row shading by position: rows 0 and 2 get light grey, rows 1 and 3 white.
		if (position % 2 == 0) {
			holder.checkListRowView.setBackgroundColor(Color.parseColor("#eeeeee"))
		} else {
			holder.checkListRowView.setBackgroundColor(Color.parseColor("#ffffff"))
		}
		return convertView
	}

	private class ViewHolder {
		lateinit var checkListRowView: RelativeLayout
		lateinit var serialView: TextView
		lateinit var idView: TextView
		lateinit var checkItemView: TextView
		lateinit var checkStatusView: CheckBox
		var listItemPosition = 0
	}
}
