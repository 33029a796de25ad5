/*
 * A LinearLayout that inflates the oval text layout into itself and exposes the inner TextView's
 * text as its text property.
 */
package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import `in`.co.obtato.application.databinding.FcviewOvalTextViewBinding

// A text in an oval frame.
class FCOvalTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val textView: TextView = FcviewOvalTextViewBinding.inflate(LayoutInflater.from(context), this, true).ovalTextView

    /**
     * Reads and writes go straight to the inner TextView; no copy is kept here.
     */
    var text: CharSequence
        get() = textView.text
        set(value) { textView.text = value }
}
