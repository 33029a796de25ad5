/*
 * Inflates an edit field flanked by two optional icons and configures them once from XML
 * attributes. input_hint sets the field's hint, and start_image_icon and end_image_icon each
 * supply a drawable. An icon whose attribute is missing is set to GONE, so it takes no space,
 * while a supplied icon is shown. Afterwards only the field is exposed, through inputView, whose
 * setter is private.
 */
package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import `in`.co.obtato.application.R

class FCOvalEditView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    lateinit var inputView : EditText
        private set
    private lateinit var startImageView: ImageView
    private lateinit var endImageView: ImageView

    init {
        // inflate and set views
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.fcview_oval_edit_view, this, true)
        // Child 0 is the root of the inflated layout, which the inflate call attached to this
        // view.
        val ovalEditLayout : LinearLayout = getChildAt(0) as LinearLayout

        inputView = ovalEditLayout.findViewById(R.id.input_view)
        startImageView = ovalEditLayout.findViewById(R.id.start_image_view)
        endImageView = ovalEditLayout.findViewById(R.id.end_image_view)

        // get xml attributes set
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FCOvalEditView)
        val n = typedArray.indexCount

        // An absent input_hint leaves the hint empty. A present attribute for which getString
        // returns null becomes the text "null".
        var mHint = ""
        var mStartImageDrawable: Drawable? = null
        var mEndImageDrawable: Drawable? = null

        for (i in 0 until n) {
            val attribute = typedArray.getIndex(i)

            when (attribute) {
                R.styleable.FCOvalEditView_end_image_icon -> mEndImageDrawable = typedArray.getDrawable(attribute)
                R.styleable.FCOvalEditView_input_hint -> mHint = typedArray.getString(attribute).toString()
                R.styleable.FCOvalEditView_start_image_icon -> mStartImageDrawable = typedArray.getDrawable(attribute)
            }
        }

        // set images/drawables
        if (mStartImageDrawable != null) {
            startImageView.visibility = View.VISIBLE
            startImageView.setImageDrawable(mStartImageDrawable)
        } else {
            startImageView.visibility = View.GONE
        }

        // Visibility is set in both branches, so the layout file's own visibility for each icon is
        // always overridden.
        if (mEndImageDrawable != null) {
            endImageView.visibility = View.VISIBLE
            endImageView.setImageDrawable(mEndImageDrawable)
        }
        else {
            endImageView.visibility = View.GONE
        }

        inputView.hint = mHint

        typedArray.recycle()
    }
}
