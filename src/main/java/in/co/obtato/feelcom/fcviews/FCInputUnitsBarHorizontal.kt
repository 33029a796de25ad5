/*
 * Pairs a Material TextInputLayout for a number with a Spinner for its unit, both inflated from
 * R.layout.fcview_input_units_layout. init reads the hint, prefix, suffix, starting value, unit
 * list and the text field's layout weight from XML. Afterwards callers read the text, the parsed
 * double and the chosen unit, or set the spinner position. The validation getters write errors
 * onto the field and the text watcher wipes them on the next edit, so an error lasts only until
 * the text changes. The host context must be a MainActivity, because init casts it and uses it to
 * build the spinner adapter.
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

class FCInputUnitsBarHorizontal(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var inputValueView: TextInputLayout
    private lateinit var inputUnitSpinner: Spinner

    // Callers use both the property and the function forms; the functions get other JVM names.
    var inputString: String
        get() = "${inputValueView.editText?.text}"
        set(mValue) { inputValueView.editText?.setText(mValue) }

    var errorString: String?
        get() = inputValueView.error?.toString()
        set(errorString) { inputValueView.error = errorString }
    @JvmName("setErrorStringFn") fun setErrorString(errorString:String) { this.errorString = errorString }

    /**
     * Returns the selected item's text, which is one of the unit_array entries when that attribute
     * is set.
     */
    val unitString: String get() = inputUnitSpinner.selectedItem.toString()
    @JvmName("getUnitStringFn") fun getUnitString() :String = unitString

    /**
     * Position-based, so index 0 is the first unit_array entry; the setter goes through
     * Spinner.setSelection.
     */
    var selectionIndex: Int
        get() = inputUnitSpinner.selectedItemPosition
        set(index) { inputUnitSpinner.setSelection(index) }
    @JvmName("setSelectionIndexFn") fun setSelectionIndex(index:Int) { selectionIndex = index }

    /**
     * Gives callers the Spinner itself, for work that unitString and selectionIndex do not cover.
     */
    fun getSpinnerView() :Spinner { return inputUnitSpinner }

    /**
     * Returns false and shows an error only when the parsed value is exactly 0.0.
     */
    val isNonZeroInput: Boolean get() {
        val inputDouble: Double = FCStringFunctions.fcParseDouble("${inputValueView.editText?.text}")
        var validInput = true

        if(inputDouble==0.0){
            inputValueView.error = "Non Zero Input Required"
            validInput = false
        }
        return validInput
    }
    @JvmName("isNonZeroInputFn") fun isNonZeroInput(): Boolean = isNonZeroInput

    /**
     * Fails when isValidDouble rejects the text, leaving an error until the next edit.
     */
    val isDoubleInput: Boolean get() {
        val inputValue = "${inputValueView.editText?.text}"
        var validInput = true

        if(!FCStringFunctions.isValidDouble(inputValue)){
            inputValueView.error = "Invalid Input Value"
            validInput = false
        }
        return validInput
    }
    @JvmName("isDoubleInputFn") fun isDoubleInput(): Boolean = isDoubleInput

    val inputDouble: Double get() {
        val inputDouble: Double = FCStringFunctions.fcParseDouble("${inputValueView.editText?.text}")

        // This write fires the text watcher, so reading this after isNonZeroInput removes the
        // error it set.
        if(inputDouble == 0.0){ inputValueView.editText?.setText("0") }
        return inputDouble
    }
    @JvmName("getInputDoubleFn") fun getInputDouble(): Double = inputDouble

    init{

        val activity = context as MainActivity

        // Create LayoutInflater
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the XML view
        inflater.inflate(R.layout.fcview_input_units_layout, this, true)

        // Top Level Layout of Custom View
        val mainLayout = getChildAt(0) as LinearLayout

        //Get References
        inputValueView = mainLayout.findViewById(R.id.input_value)
        inputUnitSpinner = mainLayout.findViewById(R.id.input_unit)

        // Any edit clears the current error, including those made by inputString and
        // inputDouble.
        inputValueView.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { inputValueView.error = null }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Obtain Attributes
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FCInputUnitsBarHorizontal)
        val attributeCount = attributes.indexCount

        // Variables for Attributes
        var hintText = "Hint Attribute Empty"
        var prefixText = ""
        var suffixText = ""
        // Stays null unless unit_array is given; in that case no adapter is set here and the
        // spinner keeps what the layout supplies.
        var messageArray :Array<CharSequence>? = null
        // Kept as text and parsed after the loop, so by default the text field gets a weight of 2.
        var layoutWeight = "2"
        var valueString:String? = null

        // Loop to set attributes
        for (i in 0 until attributeCount) {
            val attribute = attributes.getIndex(i)
            when (attribute) {
                R.styleable.FCInputUnitsBarHorizontal_input_hint -> hintText = "${attributes.getString(attribute)}"
                R.styleable.FCInputUnitsBarHorizontal_unit_array -> messageArray = attributes.getTextArray(attribute)
                R.styleable.FCInputUnitsBarHorizontal_unit_prefix -> prefixText = "${attributes.getString(attribute)}"
                R.styleable.FCInputUnitsBarHorizontal_unit_suffix -> suffixText = "${attributes.getString(attribute)}"
                R.styleable.FCInputUnitsBarHorizontal_text_layout_weight -> layoutWeight = "${attributes.getString(attribute)}"
                R.styleable.FCInputUnitsBarHorizontal_input_value -> valueString = "${attributes.getString(attribute)}"
            }
        }

        // Apply Attributes
        if(messageArray!=null){
            // Passing one resource makes the adapter use simple_spinner_dropdown_item for both the
            // closed spinner and its dropdown rows.
            inputUnitSpinner.adapter = ArrayAdapter(activity,
                android.R.layout.simple_spinner_dropdown_item,
                messageArray)
        }

        inputValueView.hint = hintText
        if(valueString!=null){ inputValueView.editText?.setText(valueString) }

        // Width 0 with a weight makes the field share the row's width by weight. For example, "3"
        // gives weight 3.0, while text such as "abc" parses to null and keeps the layout's own
        // params.
        layoutWeight.toFloatOrNull()?.let {
            inputValueView.layoutParams = LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT,
                it)
        }

        inputValueView.prefixText = prefixText
        inputValueView.suffixText = suffixText

        // Recycle Attributes
        attributes.recycle()
    }
}
