package `in`.co.obtato.feelcom.support.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView

class FCAnimationFunctions {

    // Turns a drop-down arrow to point up (expanded) or down.
    fun toggleArrow(arrowView: ImageView, expanded: Boolean) {
        arrowView.animate().setDuration(200).rotation(if (expanded) 180f else 0f)
    }

    // Shows the view by growing it from no height to its measured height.
    fun expand(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        view.startAnimation(heightAnimation(view) { time ->
            if (time == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * time).toInt()
        })
    }

    // Hides the view by shrinking it to no height.
    fun collapse(view: View) {
        val initialHeight = view.measuredHeight
        view.startAnimation(heightAnimation(view) { time ->
            if (time == 1f) { view.visibility = View.GONE; initialHeight } else initialHeight - (initialHeight * time).toInt()
        })
    }

    // 1 ms per pixel of height, as a quick but visible slide.
    private fun heightAnimation(view: View, heightAt: (Float) -> Int): Animation {
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                view.layoutParams.height = heightAt(interpolatedTime)
                view.requestLayout()
            }
            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = maxOf(view.measuredHeight, 150).toLong()
        return animation
    }
}
