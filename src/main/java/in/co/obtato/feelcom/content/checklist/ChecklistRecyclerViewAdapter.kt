package `in`.co.obtato.feelcom.content.checklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.string.FCStringFunctions

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChecklistRecyclerViewAdapter internal constructor(
    private val recyclerDataArrayList: ArrayList<CheckListItem>, val activity: MainActivity, val recyclerView: RecyclerView
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // left bar colours, cycled by row position
    private val leftBarColors: IntArray = intArrayOf(0xffffdc89.toInt(), 0xffff89b5.toInt(), 0xff668de5.toInt(),  0xff5ad0e5.toInt(), 0xffcff381.toInt())
    // get the size of the list
    override fun getItemCount(): Int {
        return recyclerDataArrayList.size
    }
    class RecyclerViewHolder
    (itemView: View) : RecyclerView.ViewHolder(itemView) {
        // init the item view's
        var listItemPosition: Int = 0
        var leftBar: ImageView = itemView.findViewById(R.id.left_bar)
        var checkListRowView: LinearLayout = itemView.findViewById(R.id.list_row_parent_view)
        var checkListSerialView: TextView = itemView.findViewById(R.id.checklist_serial_view)
        var checkListEntryView: TextView = itemView.findViewById(R.id.checklist_entry_view)
        var checkListCheckBoxView: CheckBox = itemView.findViewById(R.id.checklist_checkbox_view)

    }
    // pass the view to View Holder class
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                RecyclerView.ViewHolder {
        // inflate the item Layout
        val v = LayoutInflater.from(parent.context).inflate(R.layout.fc_checklist_row, parent, false)
        // return the view to view holder
        return RecyclerViewHolder(v)
    }

 // load each data in the form
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // holder is a object of static class
        val viewHolder = holder as RecyclerViewHolder
        // set the current position
        viewHolder.listItemPosition = position
        viewHolder.checkListSerialView.text = recyclerDataArrayList[position].serial
        //check if done is checked and strike through text visually
        if (recyclerDataArrayList[position].done == "1") {
            // Both branches set the checkbox, text and alpha, because a recycled holder still
            // carries the previous row's state.
            viewHolder.checkListCheckBoxView.isChecked = true
            viewHolder.checkListEntryView.text = FCStringFunctions.strikeThroughText(recyclerDataArrayList[position].task)
            viewHolder.checkListEntryView.alpha = 0.5F

        } else {
            viewHolder.checkListCheckBoxView.isChecked = false
            viewHolder.checkListEntryView.text = recyclerDataArrayList[position].task
            viewHolder.checkListEntryView.alpha = 1F
        }
        // The listener is replaced on every bind and captures the position of this bind.
        viewHolder.checkListCheckBoxView.setOnClickListener {
            // checkbox status to change on click
            val done =
                if (viewHolder.checkListCheckBoxView.isChecked)
                    "1"
                else
                    "0"
            // update the data list
            recyclerDataArrayList[position].done = done
            // notify the recyclerview to redraw the particular item view
            notifyItemChanged(position)
            // The database update runs on the IO dispatcher, off the main thread. This scope is
            // not tied to any lifecycle, so it is not cancelled when the view goes away.
            CoroutineScope(Dispatchers.IO).launch {
                CheckListUpdateCoroutine(activity, done, recyclerDataArrayList[position].id.toInt()).checkListUpdateAndToast()
            }
        }

        // Five colours cycle by row position, so row 7 takes index 7 % 5 = 2. The divisor must
        // match the size of leftBarColors.
        viewHolder.leftBar.setBackgroundColor(leftBarColors[position % 5])
    }
}
