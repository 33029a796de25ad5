/*
 * Binds a list of ShortcutInfo entries to RecyclerView rows, showing each entry's shortcut and
 * task beside a left bar colored by position. onCreateViewHolder builds a RecyclerViewHolder,
 * onBindViewHolder fills it, and the item count is read straight from the list the adapter was
 * given.
 */
package `in`.co.obtato.feelcom.content.shortcuts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

class ShortcutsInfoRecyclerViewAdapter(private val recyclerDataArrayList: ArrayList<ShortcutInfo>, val activity: MainActivity) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val leftBarColors = intArrayOf(
        0xFFFFDC89.toInt(),
        0xFFFF89B5.toInt(),
        0xFF668DE5.toInt(),
        0xFF5AD0E5.toInt(),
        0xFFCFF381.toInt())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to the RecyclerView.
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fc_shortcuts_commands_row, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a RecyclerViewHolder.
        val itemHolder = holder as RecyclerViewHolder
        itemHolder.shortcutView.text = recyclerDataArrayList[position].shortcut
        itemHolder.commandView.text = recyclerDataArrayList[position].task

        // The five bar colors repeat, so position 5 wraps back to the first color.
        val mColors = position%leftBarColors.size
        itemHolder.leftBar.setBackgroundColor(leftBarColors[mColors])
    }

    override fun getItemCount(): Int {
        return recyclerDataArrayList.size
    }

    //Recycler View Holder class
    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var leftBar: ImageView = itemView.findViewById(R.id.left_bar)
        var shortcutView: TextView = itemView.findViewById(R.id.shortcut_view)
        var commandView: TextView = itemView.findViewById(R.id.command_view)
    }
}
