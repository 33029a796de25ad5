// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), not the real library.
// The app uses it only as an image view in its layouts; zooming is not rebuilt.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs)
