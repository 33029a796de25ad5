/*
 * Draws a swipe-left action behind task rows. As a row is swiped, a green strip grows from its
 * right edge, and a completion icon and the white label "Mark as Done" are drawn inside the strip.
 * The class is abstract and does not override onSwiped, so each subclass must supply the action.
 * Up and down drags start on a long press, but onMove returns false, so no reorder is accepted. A
 * swipe counts once the row passes 70% of its width.
 */
package `in`.co.obtato.feelcom.tools.tasks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.support.screen.FCScreenFunctions

abstract class FCTasksItemCompleteTouchCallback(context: Context) : ItemTouchHelper.Callback() {

    /**
     * This field is public and mutable, and getMovementFlags reads it on every call, so a change
     * takes effect on the next gesture.
     */
    var dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
    private val mBackground: ColorDrawable = ColorDrawable()
    var mContext : Context = context
    private val backgroundColor = Color.parseColor("#066b06")
    /**
     * CLEAR mode erases pixels instead of painting them, and it is used to wipe the strip when a
     * swipe is cancelled.
     */
    private val mClearPaint: Paint = Paint().also {
        it.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    /**
     * The !! throws during construction if the drawable cannot be loaded.
     */
    private val deleteDrawable: Drawable = ContextCompat.getDrawable(mContext, R.drawable.completed_tasks_24dp)!!
    private val intrinsicWidth: Int = deleteDrawable.intrinsicWidth
    private val intrinsicHeight: Int = deleteDrawable.intrinsicHeight

    override fun onMove(recyclerView: RecyclerView, sourceViewHolder: RecyclerView.ViewHolder, targetViewHolder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(dragFlags, ItemTouchHelper.LEFT)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        val itemHeight = itemView.height
        // A zero offset with no finger down means the row has settled back at its start, so the
        // strip is erased instead of drawn.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            clearCanvas(c, itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }
        mBackground.color = backgroundColor
        // For a left swipe dX is negative, so right + dX lies inside the row. For a 1080-px row at
        // dX = -300, the strip spans from 780 to 1080.
        mBackground.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        mBackground.draw(c)

        // The icon is centred vertically, and the same gap serves as its left margin. A 120-px row
        // with a 48-px icon gives a 36-px margin, so the icon's top is at top+36 and it starts 36
        // px inside the strip.
        val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        val deleteIconMargin = (itemHeight - intrinsicHeight) / 2
        val deleteIconLeft = itemView.right + dX.toInt() + deleteIconMargin
        val deleteIconRight = itemView.right + dX.toInt() + deleteIconMargin + intrinsicWidth
        val deleteIconBottom = deleteIconTop + intrinsicHeight

        deleteDrawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        deleteDrawable.draw(c)

        val textPaint = Paint()
        textPaint.color= Color.WHITE
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = FCScreenFunctions().spToPx(16f, mContext)

        // The label starts half a margin past the icon's right edge, using integer division. Its
        // baseline sits one third of the text height below the icon's vertical centre.
        c.drawText(
            "Mark as Done",
            deleteIconLeft.toFloat() + deleteIconMargin/2 + intrinsicWidth,
            deleteIconTop.toFloat() + intrinsicHeight/2 + (FCScreenFunctions().getTextHeight(textPaint)/3),
            textPaint
        )

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun clearCanvas(c: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        c.drawRect(left, top, right, bottom, mClearPaint)
    }

    /**
     * A 1080-px row must move 756 px before the swipe is accepted.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.7f
    }

    /**
     * Drags use dragFlags, and because onMove returns false, a dragged row is never reordered.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

}
