/*
 * Inflates a header row that holds a title text and an image button. The title is set from the
 * header_title attribute. Callers can later change the title, reveal the button and reach the
 * button to attach a click handler.
 */
package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import `in`.co.obtato.application.R

class FCSectionHeaderCard(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private lateinit var headerTextView : TextView
    private lateinit var buttonImageView: ImageView

    init {
        // inflate and set views
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.fcview_section_header_card, this, true)

        val headerView = getChildAt(0) as LinearLayout
        headerTextView = headerView.findViewById(R.id.header_text_view)
        buttonImageView = headerView.findViewById(R.id.button_image_view)

        val attributesSet = context.obtainStyledAttributes(attrs, R.styleable.FCSectionHeaderCard)
        val n = attributesSet.indexCount

        // This text is shown when header_title is absent. A present attribute for which getString
        // returns null shows "null".
        var mHeader = "Header Attribute Empty"

        for (i in 0 until n) {
            val attribute = attributesSet.getIndex(i)
            when (attribute) {
                R.styleable.FCSectionHeaderCard_header_title -> mHeader = attributesSet.getString(attribute).toString()
            }
        }

        headerTextView.text = mHeader

        attributesSet.recycle()
    }

    fun setHeaderTitle(title: String) {
        headerTextView.text = title
    }

    /**
     * This only sets VISIBLE. The button's starting visibility comes from the inflated layout, not
     * from this class.
     */
    fun showButton() {
        buttonImageView.visibility = View.VISIBLE
    }

    /**
     * Exposes the image view itself, so callers attach listeners to it directly.
     */
    val button: ImageView get() = buttonImageView
}
