/*
 * Shows a horizontal bar that grows from zero to a fraction of the screen width while its label
 * counts up to a stored value. init inflates the layout and applies bar colour, thickness, prefix
 * and suffix from XML. Callers then store the value with setBarValue and call startBarAnimation.
 * barExpandAction builds one Animation whose every frame resizes the foreground view and rewrites
 * the label from graphValue, titlePrefix and titleSuffix, so those should be set before it runs.
 * The host context must be a MainActivity, because the activity cast throws otherwise.
 */
package `in`.co.obtato.feelcom.fcviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.screen.FCScreenFunctions

@Suppress("JoinDeclarationAndAssignment")
@SuppressLint("SetTextI18n")
class FCHorizontalGraphBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var labelTextView: TextView
    private lateinit var barParentView: RelativeLayout
    private lateinit var barForeGroundView: View
    private lateinit var barBackGroundView: View
    private var graphValue: Int = 0
    /**
     * The count shown in the label on the latest frame; only the animation writes it.
     */
    private var currentFrameValue: Int = 0
    var titleSuffix: String = ""
    var titlePrefix: String = ""
    val activity: MainActivity = context as MainActivity
    var barThicknessPX: Float = 50F

    fun setBarValue(gValue:Int){ graphValue = gValue }

    init {
        // Create LayoutInflater
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the XML view
        inflater.inflate(R.layout.fcview_horizontal_graph_bar, this, true)
        // Top Level Layout of Custom View
        val mainLayout = getChildAt(0) as LinearLayout

        //Get References
        labelTextView = mainLayout.findViewById(R.id.label_text_view)
        barParentView = mainLayout.findViewById(R.id.bar_parent_view)
        barForeGroundView = mainLayout.findViewById(R.id.bar_foreground_view)
        barBackGroundView = mainLayout.findViewById(R.id.bar_background_view)

        // Obtain Attributes
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FCHorizontalGraphBar)
        val attributeCount = attributes.indexCount

        // Variables for Attributes
        var barColor = 0

        // Loop to set attributes
        for (i in 0 until attributeCount) {
            val attribute = attributes.getIndex(i)
            when (attribute) {
                R.styleable.FCHorizontalGraphBar_bar_color -> barColor = attributes.getColor(attribute, 223344)
                // getDimension yields pixels, and that pixel value also sets the bar parent's
                // height below.
                R.styleable.FCHorizontalGraphBar_bar_thickness -> barThicknessPX = attributes.getDimension(attribute, 50F)
                // If getString returns null, the template turns it into the text "null".
                R.styleable.FCHorizontalGraphBar_unit_prefix_title -> titlePrefix = "${attributes.getString(attribute)}"
                R.styleable.FCHorizontalGraphBar_unit_suffix_title -> titleSuffix = "${attributes.getString(attribute)}"
            }
        }

        // Apply Attributes
        barForeGroundView.setBackgroundColor(barColor)
        barParentView.layoutParams.height = barThicknessPX.toInt()

        attributes.recycle()
    }

    @SuppressLint("Recycle")
    fun startBarAnimation(barSolidFraction: Float,totalScreenMargin:Float){
        val animation1 = barExpandAction(barForeGroundView,barSolidFraction,totalScreenMargin)
        barForeGroundView.startAnimation(animation1)
    }

    private fun barExpandAction(v: View,solidWidthFraction: Float,totalScreenMargin:Float): Animation {

        barForeGroundView.measure(LinearLayout.LayoutParams.MATCH_PARENT, barThicknessPX.toInt())
        val marginDP = FCScreenFunctions().dpToPx(totalScreenMargin,activity)
        // Example: if the helpers give a 1080 px screen and 32 px for the margin, fraction 0.5
        // gives (1080 - 32) * 0.5 = 524 px.
        val modifiedTargetWidth = (FCScreenFunctions().getScreenWidth(activity) - marginDP) * solidWidthFraction

        // Starting at width 0 makes the bar grow from nothing rather than from a previous width.
        v.layoutParams.width = 0
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // On the last frame the exact target and graphValue are used, so truncation can't
                // leave the bar or label short. For example, graphValue 80 shows 40 at time 0.5
                // and 80 at time 1.0.
                v.layoutParams.width =
                    (if (interpolatedTime == 1f) modifiedTargetWidth else modifiedTargetWidth * interpolatedTime).toInt()
                currentFrameValue =  if (interpolatedTime == 1f) graphValue else (graphValue * interpolatedTime).toInt()
                labelTextView.text = titlePrefix + currentFrameValue + titleSuffix
                // Changing layoutParams alone does not resize the view, so requestLayout makes
                // each frame's width take effect.
                v.requestLayout()
            }
        }
        // 6 ms per dp of target width
        a.duration = (modifiedTargetWidth / v.context.resources.displayMetrics.density).toLong()*6
        v.startAnimation(a)
        return a
    }
}
