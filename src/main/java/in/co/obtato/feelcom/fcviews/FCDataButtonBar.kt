/*
 * Builds a bar with an optional start icon, a message and an optional end icon by inflating
 * R.layout.fcview_set_data_button_bar into itself and filling it from the XML attributes
 * button_message, start_image_icon and end_image_icon. The constructor looks up the child views
 * once. Every setter and show or hide method then writes straight to those references. Hiding an
 * icon uses GONE, so the icon gives up its space in the row until it is shown again.
 */
package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCDataButtonBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var startImageView: ImageView
    private lateinit var messageTextView: TextView
    /**
     * Readable from outside so callers can act on the end icon view itself, but only this class
     * can reassign it.
     */
    lateinit var endImageView: ImageView
        private set
    private lateinit var buttonBarParentView: LinearLayout
    fun getMessageTextView(): TextView { return messageTextView }
    val buttonBarParent: LinearLayout get() = buttonBarParentView

    fun setMessageText(message:String){ messageTextView.text = message}

    fun setStartImageIcon(drawableId:Int){ startImageView.setImageResource(drawableId)}
    fun setEndImageIcon(drawableId:Int){ endImageView.setImageResource(drawableId)}


    fun hideEndImageIcon() { endImageView.visibility = View.GONE }
    fun hideStartImageIcon() { startImageView.visibility = View.GONE }

    fun showEndImageIcon() { endImageView.visibility = View.VISIBLE }
    fun showStartImageIcon() { startImageView.visibility = View.VISIBLE }

    init {

        // Host context must be a MainActivity
        context as MainActivity

        // Create LayoutInflater
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the XML view
        inflater.inflate(R.layout.fcview_set_data_button_bar, this, true)

        // Top Level Layout of Custom View
        val mainLayout = getChildAt(0) as CardView

        //Get References
        startImageView = mainLayout.findViewById(R.id.start_image_view)
        messageTextView = mainLayout.findViewById(R.id.message_text_view)
        endImageView = mainLayout.findViewById(R.id.end_image_view)
        buttonBarParentView = mainLayout.findViewById(R.id.data_button_bar_parent)

        // Obtain Attributes
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FCDataButtonBar)
        // indexCount counts only the attributes actually set in the XML, so the loop visits just
        // those. Any attribute that is missing leaves its variable null.
        val attributeCount = attributes.indexCount

        // Variables for Attributes
        var message: String? = null
        var message1: Drawable? = null
        var message2: Drawable? = null

        // Loop to set attributes
        for (i in 0 until attributeCount) {
            val attribute = attributes.getIndex(i)
            when (attribute) {
                R.styleable.FCDataButtonBar_button_message -> message = attributes.getString(attribute)
                R.styleable.FCDataButtonBar_start_image_icon -> message1 = attributes.getDrawable(attribute)
                R.styleable.FCDataButtonBar_end_image_icon -> message2 = attributes.getDrawable(attribute)
            }
        }

        // Recycle Attributes
        attributes.recycle()

        // A null drawable clears the image and a null message shows empty text, so a bar declared
        // with no attributes shows neither icons nor text. After the loop nothing reads the
        // TypedArray, so these calls may follow recycle.
        startImageView.setImageDrawable(message1)
        endImageView.setImageDrawable(message2)
        messageTextView.text = message

    }
}
