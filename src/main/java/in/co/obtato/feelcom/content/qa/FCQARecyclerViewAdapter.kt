/*
 * Shows a list of QAInfo question and answer rows in a RecyclerView, and tapping a row expands or
 * collapses its answer panel. Each item's expanded flag holds that state. Binding sets the panel
 * visibility and arrow rotation straight from the flag, with no animation. A tap flips the flag
 * and animates the change.
 */
package `in`.co.obtato.feelcom.content.qa

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.animation.FCAnimationFunctions

class FCQARecyclerViewAdapter (private val recyclerDataArrayList: ArrayList<QAInfo>, val activity: MainActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Looks up the row's views once per holder, so binding only sets values on them.
     */
    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var qaRow: LinearLayout = itemView.findViewById(R.id.qa_row)
        var questionView: TextView = itemView.findViewById(R.id.question_view)
        var answerView: TextView = itemView.findViewById(R.id.answer_view)
        var dropDownIconView: ImageView = itemView.findViewById(R.id.drop_down_icon)
        var answerViewParent: View = itemView.findViewById(R.id.answer_view_parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fc_qa_info_row, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RecyclerViewHolder
        viewHolder.questionView.text = recyclerDataArrayList[position].question
        // Answers are parsed as HTML. API 24 and up use the overload that takes a mode, with
        // compact mode, and older versions use the single-argument form.
        viewHolder.answerView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(recyclerDataArrayList[position].answer, Html.FROM_HTML_MODE_COMPACT)
        }else { Html.fromHtml(recyclerDataArrayList[position].answer) }

        // Both values come from the flag each time a row is bound, so a recycled holder never
        // keeps the previous row's open panel or flipped arrow. 180 degrees marks an expanded row.
        viewHolder.answerViewParent.visibility = if (recyclerDataArrayList[position].expanded) View.VISIBLE else View.GONE
        viewHolder.dropDownIconView.rotation = if (recyclerDataArrayList[position].expanded) 180f else 0f
        //CLICK LISTENER
        holder.qaRow.setOnClickListener {
            // The flag is flipped together with the animation, so if the row is rebound later it
            // shows the same state the user left it in. The position used is the one captured when
            // this holder was bound.
            if (recyclerDataArrayList[position].expanded) {
                recyclerDataArrayList[position].expanded = false
                FCAnimationFunctions().toggleArrow(holder.dropDownIconView, false)
                FCAnimationFunctions().collapse(holder.answerViewParent)
            } else {
                recyclerDataArrayList[position].expanded = true
                FCAnimationFunctions().toggleArrow(holder.dropDownIconView, true)
                FCAnimationFunctions().expand(holder.answerViewParent)
            }
        }
    }
    /**
     * The count is the size of the list given to the constructor, which is the same list object
     * the fragment filled.
     */
    override fun getItemCount(): Int {
        return recyclerDataArrayList.size
    }
}
