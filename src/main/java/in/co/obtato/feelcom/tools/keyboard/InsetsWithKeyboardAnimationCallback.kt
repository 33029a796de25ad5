/*
 * Moves a view in step with the keyboard while it animates open or closed. On each animation frame
 * the view is shifted by however much the keyboard inset reaches past the system bars. The shift
 * is cleared once the animation ends.
 */
package `in`.co.obtato.feelcom.tools.keyboard

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsWithKeyboardAnimationCallback(
    private val view: View
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the part of the keyboard that extends beyond the system bars moves the view
        val offset = Insets.max(Insets.subtract(imeInsets, systemBarInsets), Insets.NONE)

        this.view.translationX = (offset.left - offset.right).toFloat()
        // The sign flips bottom and right offsets. For example, a keyboard inset of 800 at the
        // bottom with a 48 navigation bar gives an offset of 752, so translationY is -752 and the
        // view moves up. A negative difference, such as 0 minus 48 with the keyboard hidden, is
        // clamped to 0 by Insets.max.
        this.view.translationY = (offset.top - offset.bottom).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Clearing both translations stops the view from being left offset after the animation
        // finishes.
        this.view.translationX = 0f
        this.view.translationY = 0f
    }
}
