/*
 * Wraps a Material TextInputLayout inflated from R.layout.fcview_input_textview_layout and exposes
 * its text, its error message and simple numeric checks. isNonZeroInput and isDoubleInput set an
 * error on the field as a side effect. A text watcher clears the error on any edit, including
 * writes through inputString and inputDouble. So a caller that validates a zero value and then
 * reads inputDouble sees the error set and at once cleared, because inputDouble rewrites the text
 * to "0".
 */
package `in`.co.obtato.feelcom.fcviews

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.support.string.FCStringFunctions

@SuppressLint("SetTextI18n")
class FCInputTextView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Each getter wraps editText?.text in a string template, so a layout without an EditText reads
     * as "null" instead of throwing, and the setters do nothing.
     */
    private lateinit var inputValueView: TextInputLayout

    // Callers use both the property and the function forms; the functions get other JVM names.
    var inputString: String
        get() = "${inputValueView.editText?.text}"
        set(mValue) { inputValueView.editText?.setText(mValue) }
    @JvmName("getInputStringFn") fun getInputString(): String = inputString
    @JvmName("setInputStringFn") fun setInputString(mValue:String) { inputString = mValue }

    /**
     * Reads back null when no error is shown, and assigning null removes the error.
     */
    var errorString: String?
        get() = inputValueView.error?.toString()
        set(errorString) { inputValueView.error = errorString }
    @JvmName("setErrorStringFn") fun setErrorString(errorString:String) { this.errorString = errorString }

    /**
     * Sets an error and is false when the text parses to 0.0.
     */
    val isNonZeroInput: Boolean get() {
        // Only an exact 0.0 result counts as zero. Whether empty or non-numeric text also fails
        // depends on what fcParseDouble returns for it.
        val inputDouble: Double = FCStringFunctions.fcParseDouble("${inputValueView.editText?.text}")
        var validInput = true

        if(inputDouble==0.0){
            inputValueView.error = "Non Zero Input Required"
            validInput = false
        }
        return validInput
    }
    @JvmName("isNonZeroInputFn") fun isNonZeroInput(): Boolean = isNonZeroInput

    val isDoubleInput: Boolean get() {
        val inputValue = "${inputValueView.editText?.text}"
        var validInput = true

        // Fails when isValidDouble rejects the text, and the error it sets stays until the next
        // edit.
        if(!FCStringFunctions.isValidDouble(inputValue)){
            inputValueView.error = "Invalid Input Value"
            validInput = false
        }
        return validInput
    }
    val inputDouble: Double get() {
        val inputDouble: Double = FCStringFunctions.fcParseDouble("${inputValueView.editText?.text}")

        // Normalises a zero result to the text "0". This edit fires the watcher and clears any
        // shown error.
        if(inputDouble == 0.0){ inputValueView.editText?.setText("0") }
        return inputDouble
    }

    init {

        // Create LayoutInflater
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the XML view
        inflater.inflate(R.layout.fcview_input_textview_layout, this, true)

        // Top Level Layout of Custom View
        val mainLayout = getChildAt(0) as LinearLayout

        //Get References
        inputValueView = mainLayout.findViewById(R.id.input_value)

        // Registered before the initial input_value text is set, so every later edit, by the user
        // or by code, clears the error.
        inputValueView.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputValueView.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Obtain Attributes
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FCInputTextView)
        val attributeCount = attributes.indexCount

        // Variables for Attributes
        var prefixText = ""
        var suffixText = ""
        // Used when the XML gives no input_hint, so a missing hint shows up as visible text.
        var hintText = "Hint Attribute Empty"
        var valueString:String? = null

        // Loop to set attributes
        for (i in 0 until attributeCount) {
            val attribute = attributes.getIndex(i)
            when (attribute) {
                R.styleable.FCInputTextView_input_hint -> hintText = "${attributes.getString(attribute)}"
                R.styleable.FCInputTextView_unit_prefix -> prefixText = "${attributes.getString(attribute)}"
                R.styleable.FCInputTextView_unit_suffix -> suffixText = "${attributes.getString(attribute)}"
                R.styleable.FCInputTextView_input_value -> valueString = "${attributes.getString(attribute)}"
            }
        }

        // Apply and Recycle Attributes
        inputValueView.hint = hintText
        // Applied only when input_value is present; otherwise the layout's own text stays.
        if(valueString!=null){ inputValueView.editText?.setText(valueString) }
        inputValueView.prefixText = prefixText
        inputValueView.suffixText = suffixText
        attributes.recycle()
    }
}
