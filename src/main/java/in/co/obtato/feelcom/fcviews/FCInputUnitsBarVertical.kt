/*
 * Builds a vertical numeric-entry row from an inflated layout: a Material text field holds the
 * value and a spinner holds its unit. Both are configured once in init from XML attributes: hint,
 * initial value, prefix and suffix text, and unit entries. Callers read the value as text or as a
 * double, and read or set the unit by text or position. They validate with isDoubleInput or
 * isNonZeroInput, which put an error message on the field. A text watcher clears that error on
 * every text change, so an error stays shown only until the text next changes, by the user or by
 * code.
 */
package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner

import com.google.android.material.textfield.TextInputLayout

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.string.FCStringFunctions

class FCInputUnitsBarVertical(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private lateinit var inputValueView : TextInputLayout
    private lateinit var inputUnitSpinner : Spinner

    init {
        // The hosting context must be a MainActivity, or this cast throws. The activity is also
        // the adapter's context.
        val mActivity = context as MainActivity

        // inflate and set views
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.fcview_input_units_layout_vertical, this, true)
        // The inflate call attaches the layout under this view, so its root is child 0. The
        // lookups below rely on that root being a LinearLayout.
        val inputUnitsLayout : LinearLayout = getChildAt(0) as LinearLayout
        inputValueView = inputUnitsLayout.findViewById(R.id.input_value)
        inputUnitSpinner = inputUnitsLayout.findViewById(R.id.input_unit)

        inputValueView.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputValueView.error = null
            }
        })

        val attributesSet = context.obtainStyledAttributes(attrs, R.styleable.FCInputUnitsBarVertical)
        val n = attributesSet.indexCount

        // These are the defaults when an attribute is absent. mValue stays null, so no text is set
        // unless input_value is given.
        var mHint = "Hint Attribute Empty"
        var mValue: String? = null
        var mInputValuePrefixText = ""
        var mInputValueSuffixText = ""

        var mEntries: Array<CharSequence>? = null

        for (i in 0 until n) {
            val attribute = attributesSet.getIndex(i)
            when (attribute) {
                // If getString returns null for any of these, toString stores the literal text
                // "null" rather than keeping the default.
                R.styleable.FCInputUnitsBarVertical_input_value -> mValue = attributesSet.getString(attribute).toString()
                R.styleable.FCInputUnitsBarVertical_input_hint -> mHint = attributesSet.getString(attribute).toString()
                R.styleable.FCInputUnitsBarVertical_unit_prefix -> mInputValuePrefixText = attributesSet.getString(attribute).toString()
                R.styleable.FCInputUnitsBarVertical_unit_suffix -> mInputValueSuffixText = attributesSet.getString(attribute).toString()
                R.styleable.FCInputUnitsBarVertical_unit_array -> mEntries = attributesSet.getTextArray(attribute)
            }
        }

        // Without unit_array the spinner has no adapter, so getUnitString has no selected item to
        // read.
        if (mEntries != null) {
            inputUnitSpinner.adapter = ArrayAdapter(
                    mActivity, android.R.layout.simple_spinner_dropdown_item,
                    mEntries)
        }

        inputValueView.hint = mHint


        if (mValue != null) {
            inputValueView.editText?.setText(mValue)
        }
        inputValueView.prefixText = mInputValuePrefixText
        inputValueView.suffixText = mInputValueSuffixText

        attributesSet.recycle()
    }

    // Callers use both the property and the function forms; the functions get other JVM names.
    var inputString: String
        get() = inputValueView.editText?.text.toString()
        set(mValue) { inputValueView.editText?.setText(mValue) }
    @JvmName("setInputStringFn") fun setInputString(mValue: String) { inputString = mValue }

    fun setErrorString(errorString: String) {
        inputValueView.error = errorString
    }

    fun getUnitString(): String {
        return inputUnitSpinner.selectedItem.toString()
    }

    var selectionIndex: Int
        get() = inputUnitSpinner.selectedItemPosition
        set(position) { inputUnitSpinner.setSelection(position) }

    val spinnerView: Spinner get() = inputUnitSpinner

    /**
     * When the current text parses to 0.0, this marks the field with an error and returns false.
     * Reading the property therefore has a visible side effect.
     */
    val isNonZeroInput: Boolean get() {
        return if (FCStringFunctions.fcParseDouble(inputValueView.editText?.text.toString()) == 0.0) {
            inputValueView.error = "Non Zero Input Required"
            false
        } else true
    }
    @JvmName("isNonZeroInputFn") fun isNonZeroInput(): Boolean = isNonZeroInput

    /**
     * When isValidDouble rejects the current text, this sets an error and returns false. Otherwise
     * it leaves any error already shown in place.
     */
    fun isDoubleInput(): Boolean {
        return if (!FCStringFunctions.isValidDouble(inputValueView.editText?.text.toString())) {
            inputValueView.error = "Invalid Input Value"
            false
        } else true
    }

    /**
     * When the parsed value is 0.0, the text is replaced with "0". That setText also fires the
     * watcher, which clears any error being shown.
     */
    val inputDouble: Double get() {
        val mDouble = FCStringFunctions.fcParseDouble(inputValueView.editText?.text.toString())

        if (mDouble == 0.0) {
            inputValueView.editText?.setText("0")
        }

        return mDouble
    }
}
