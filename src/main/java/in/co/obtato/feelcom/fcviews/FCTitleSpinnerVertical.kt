package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

/**
 * Title above a spinner whose entries come from XML attributes.
 */
class FCTitleSpinnerVertical(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private lateinit var titleTextView : TextView
    private lateinit var spinnerView : Spinner

    init {
        // The adapter is built with this activity, so only MainActivity can host the view.
        val mActivity = context as MainActivity

        // inflate and set views
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.fcview_title_spinner_vertical_layout, this, true)

        val titleSpinnerLayout = getChildAt(0) as LinearLayout
        titleTextView = titleSpinnerLayout.findViewById(R.id.title_view)
        spinnerView = titleSpinnerLayout.findViewById(R.id.spinner_view)

        // Reads the FCTitleSpinnerHorizontal styleable, so both spinner views take the same XML
        // attributes.
        val attributesSet = context.obtainStyledAttributes(attrs, R.styleable.FCTitleSpinnerHorizontal)
        val n = attributesSet.indexCount

        var mValue = "Missing Title"
        var mEntries: Array<CharSequence>? = null

        for (i in 0 until n) {
            val attribute = attributesSet.getIndex(i)
            // The literal cases are positions in that styleable: 0 entries, 1 title.
            when (attribute) {
                0 -> mEntries = attributesSet.getTextArray(attribute)
                1 -> mValue = attributesSet.getString(attribute).toString()
            }
        }

        if (mEntries != null) {
            spinnerView.adapter = ArrayAdapter(
                    mActivity, android.R.layout.simple_spinner_dropdown_item,
                    mEntries)
        }

        titleTextView.text = mValue

        attributesSet.recycle()
    }

    fun getSelectionText(): String {
        // Needs at least one entry, otherwise there is no selected item.
        return spinnerView.selectedItem.toString()
    }

    fun getSelectionIndex(): Int {
        return spinnerView.selectedItemPosition
    }

    fun setSelectionIndex(position: Int) {
        // position indexes the entries given in XML.
        spinnerView.setSelection(position)
    }

    fun getSpinnerView(): Spinner {
        return spinnerView
    }
}
