/*
 * Converts between dp, sp and pixels using the context's display metrics, measures a Paint's text
 * height and finds the usable screen width. Each method is independent and keeps no state.
 */
package `in`.co.obtato.feelcom.support.screen

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowInsets
import kotlin.math.abs

class FCScreenFunctions {
    fun dpToPx(dp: Float, context: Context): Int{
        // toInt truncates, so 10 dp at density 2.625 gives 26.25 and returns 26.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }

    fun spToPx(sp: Float, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        )
    }

    fun dpToSp(dp: Float, context: Context): Int {
        // Goes through truncated pixels, so 10 dp at density 2.625 and scaledDensity 2.625 gives
        // 26 / 2.625 = 9.9, which returns 9.
        return (dpToPx(dp, context)/context.resources.displayMetrics.scaledDensity).toInt()
    }

    fun getTextHeight(p: Paint) : Float {
        // ascent is negative above the baseline, so its absolute value plus descent gives the full
        // height from top to bottom.
        return abs(p.ascent()) + p.descent()
    }

    @Suppress("DEPRECATION")
    fun getScreenWidth(activity: Activity): Int {
        // On API 30 and above, the left and right system bar insets are subtracted from the window
        // bounds, while older versions return the display width unchanged.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }
}
