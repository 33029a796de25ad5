package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import `in`.co.obtato.application.databinding.FcviewProgressViewBinding

// A busy indicator with its message, shown while a table is fetched.
class FCProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding = FcviewProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
}
