/*
 * Vertical form of the title-and-spinner view: it inflates its own vertical layout, then sets the
 * title from spinner_title and fills the spinner from spinner_entries once in init. Callers then
 * read or set the selection by index, read the selected item as text, or reach the spinner
 * directly. The property and function forms of each getter read the same spinner state.
 */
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

class FCTitleSpinnerVertical(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private lateinit var titleTextView : TextView
    lateinit var spinnerView : Spinner
        private set

    init {
        // The hosting context must be a MainActivity, both for this cast and as the adapter's
        // context.
        val mActivity = context as MainActivity

        // inflate and set views
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.fcview_title_spinner_vertical_layout, this, true)

        val titleSpinnerLayout = getChildAt(0) as LinearLayout
        titleTextView = titleSpinnerLayout.findViewById(R.id.title_view)
        spinnerView = titleSpinnerLayout.findViewById(R.id.spinner_view)

        // Attributes come from the FCTitleSpinnerHorizontal styleable. XML for this view therefore
        // uses the same spinner_entries and spinner_title names as the horizontal view.
        val attributesSet = context.obtainStyledAttributes(attrs, R.styleable.FCTitleSpinnerHorizontal)
        val n = attributesSet.indexCount

        var mValue = "Missing Title"
        var mEntries: Array<CharSequence>? = null

        for (i in 0 until n) {
            val attribute = attributesSet.getIndex(i)
            when (attribute) {
                R.styleable.FCTitleSpinnerHorizontal_spinner_entries -> mEntries = attributesSet.getTextArray(attribute)
                R.styleable.FCTitleSpinnerHorizontal_spinner_title -> mValue = attributesSet.getString(attribute).toString()
            }
        }

        // No spinner_entries means no adapter, and selectionText then has no item to read.
        if (mEntries != null) {
            spinnerView.adapter = ArrayAdapter(
                    mActivity, android.R.layout.simple_spinner_dropdown_item,
                    mEntries)
        }

        titleTextView.text = mValue

        attributesSet.recycle()
    }

    // Callers use both the property and the function forms; the functions get other JVM names.
    // Needs at least one entry, otherwise there is no selected item.
    val selectionText: String get() = spinnerView.selectedItem.toString()
    @JvmName("getSelectionTextFn") fun getSelectionText(): String = selectionText

    /**
     * setSelection takes an adapter position, so valid values run from 0 to the entry count minus
     * one.
     */
    var selectionIndex: Int
        get() = spinnerView.selectedItemPosition
        set(position) { spinnerView.setSelection(position) }
    @JvmName("getSelectionIndexFn") fun getSelectionIndex(): Int = selectionIndex

    @JvmName("getSpinnerViewFn") fun getSpinnerView(): Spinner = spinnerView
}
