/*
 * Builds a two-button bar, inflated from a layout and set up from XML attributes that give the
 * calculate button's title and the notes page address. The notes button records the current
 * fragment as the parent and opens the page in the browser. The calculate button only gets its
 * title here, and screens attach their own handler through calculateButton or getCalculateButton.
 * Both buttons start a slide-in animation when the bar is constructed.
 */
package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCWebNotesCalculateButtonBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var activity: MainActivity
    /**
     * Used when the html_webpage attribute is absent; the attribute loop replaces it otherwise.
     */
    private var webPage: String = "https://www.webnotes.example"
    /**
     * Opens html_webpage; a screen with a bundled notes page sets its own listener instead.
     */
    lateinit var notesButton: Button
        private set
    lateinit var calculateButton: Button
        private set
    private var calculateButtonTitle: String = "Calculate"

    init {
        // Requires hosting by MainActivity; another context makes the cast throw.
        activity = context as MainActivity


        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                LayoutInflater
        layoutInflater.inflate(R.layout.fcview_webnotes_calculate_buttonbar, this, true)
        val parentView: LinearLayout = getChildAt(0) as LinearLayout
        notesButton = parentView.findViewById(R.id.notes_button)
        calculateButton = parentView.findViewById(R.id.calculate_button)

        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FCWebNotesCalculateButtonBar)
        // Visits only attributes present in XML, so missing ones keep the defaults above.
        for (attr in 0 until attributes.indexCount) {
            when (val attribute = attributes.getIndex(attr)) {
                R.styleable.FCWebNotesCalculateButtonBar_calculate_button_string -> calculateButtonTitle =
                    attributes.getString(attribute).toString()
                R.styleable.FCWebNotesCalculateButtonBar_html_webpage -> webPage =
                    attributes.getString(attribute).toString()
            }
        }

        // The page address is copied into FCHtmlData at click time, so the value read in init is
        // what opens.
        notesButton.setOnClickListener {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            //Open the notes web page in the browser; Back returns to this screen
            FCHtmlData.internetWebPage = webPage
            // The current fragment is saved as the parent before the browser opens, so navigation
            // knows where to return.
            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
            FCHtmlFunctions().openPageInBrowser(activity, FCHtmlData.internetWebPage)
        }
        // Set after the attribute loop so a calculate_button_string value replaces the default
        // title.
        calculateButton.text = calculateButtonTitle
        attributes.recycle()

        //Button Animation
        val fromRightAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.accelerate_decelerate_right)
        val fromLeftAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.accelerate_decelerate_left)
        // The buttons animate in from opposite sides, notes from the right and calculate from the
        // left.
        notesButton.startAnimation(fromRightAnimation)
        calculateButton.startAnimation(fromLeftAnimation)

    }

    // A few callers use the function form; it gets another JVM name.
    @JvmName("getCalculateButtonFn") fun getCalculateButton(): Button = calculateButton
}
