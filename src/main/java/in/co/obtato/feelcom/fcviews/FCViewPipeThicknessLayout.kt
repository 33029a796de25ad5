/*
 * Builds a compound view for entering a pipe wall thickness, either picked from a
 * standard-thickness spinner or typed by hand. The init block inflates the layout and reads the
 * XML title, text and list attributes. It also wires a radio group that switches between
 * spinner-driven and manual entry. Any change of the unit or thickness spinner calls
 * getThicknessFromDB. That method cancels the previous lookup and starts a background
 * PipeThicknessCoroutine, passing the current table, NPD, selection, unit and the input field.
 * Screens set material and NPD, which reset the spinner to index 0, and later read
 * wallThicknessMM, which converts inches to millimetres.
 */
package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import `in`.co.obtato.feelcom.support.string.FCStringFunctions
import `in`.co.obtato.piping.calculators.PipeThicknessCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCViewPipeThicknessLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Mirrors the checked radio button; getThicknessFromDB does a lookup only while this is true,
     * and it starts true because the field starts disabled.
     */
    private var standardThicknessSelected = true

    private lateinit var activity: MainActivity
    private var materialString: String = "Carbon Steel"
    /**
     * Table passed to the lookup; only "Carbon Steel" and "Stainless Steel" change it, so any
     * other material keeps the previous table.
     */
    private var pipeThicknessTableName: String = "cspipe_thickness_dbtable"
    private var npdString: String = "1/2\" | DN15"
    /**
     * Holds the latest lookup so the next spinner change can cancel it before launching another.
     */
    private var thicknessLookupJob: Job? = null

    private lateinit var thicknessTitleView: TextView
    private lateinit var thicknessInputView: EditText
    private lateinit var thicknessUnitsSpinner: Spinner
    private lateinit var thicknessSelectSpinner: Spinner
    private lateinit var standardThicknessRadioButton: RadioButton
    private lateinit var manualThicknessRadioButton: RadioButton
    private lateinit var thicknessSelectRadioGroup: RadioGroup

    init {

        // The view only works inside MainActivity; any other context makes this cast throw
        // ClassCastException.
        activity = context as MainActivity
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                LayoutInflater
        layoutInflater.inflate(R.layout.fcview_pipe_thickness_layout, this, true)
        // Inflating with attachToRoot true adds the layout's root as this view's first child, so
        // the widgets are looked up under it.
        val parentView: LinearLayout = getChildAt(0) as LinearLayout

        thicknessTitleView = parentView.findViewById(R.id.thickness_title_view)
        thicknessInputView = parentView.findViewById(R.id.thickness_entry_view)
        thicknessUnitsSpinner = parentView.findViewById(R.id.thickness_unit_spinner)
        thicknessSelectSpinner = parentView.findViewById(R.id.thickness_select_spinner)
        standardThicknessRadioButton = parentView.findViewById(R.id.std_thickness_radio_button)
        manualThicknessRadioButton = parentView.findViewById(R.id.manual_thickness_radio_button)
        thicknessSelectRadioGroup = parentView.findViewById(R.id.thickness_selection_radio_group)


        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FCViewPipeThicknessLayout)
        var thicknessTitle = "Nominal Wall Thickness"
        var thicknessString = ""
        var spinnerList: Array<CharSequence>? = null
        // Only attributes actually set in XML are visited, so unset ones keep the defaults
        // declared above.
        for (attr in 0 until attributes.indexCount) {
            when (val attribute = attributes.getIndex(attr)) {
                R.styleable.FCViewPipeThicknessLayout_edittext_string -> thicknessString = attributes.getString(attribute).toString()
                R.styleable.FCViewPipeThicknessLayout_spinner_list -> spinnerList = attributes.getTextArray(attribute)
                R.styleable.FCViewPipeThicknessLayout_textview_string -> thicknessTitle = attributes.getString(attribute).toString()
            }
        }
        // Without spinner_list the spinner's adapter is left as the layout gives it;
        // setPipeMaterialType can load a list later.
        if (spinnerList != null) {
            val spinnerAdapter: ArrayAdapter<CharSequence> =
                ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, spinnerList)

            thicknessSelectSpinner.adapter = spinnerAdapter
        }
        thicknessTitleView.text = thicknessTitle
        thicknessInputView.setText(thicknessString)
        // Standard mode is the default, so typing is disabled until the manual radio button is
        // chosen.
        thicknessInputView.isEnabled = false
        attributes.recycle()

        // Any checked id other than the manual button is treated as standard mode.
        thicknessSelectRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.manual_thickness_radio_button) {
                // The flag is cleared before setSelection(0), so the spinner callback that follows
                // finds manual mode and skips the lookup.
                standardThicknessSelected = false
                thicknessSelectSpinner.alpha = 0.5f
                thicknessSelectSpinner.setSelection(0)
                thicknessSelectSpinner.isEnabled = false
                thicknessInputView.setText("")
                thicknessInputView.isEnabled = true
                thicknessInputView.requestFocus()
            } else {
                // The flag is set before setSelection(0), so the resulting lookup sees index 0 and
                // leaves the field empty.
                standardThicknessSelected = true
                thicknessSelectSpinner.alpha = 1.0f
                thicknessSelectSpinner.isEnabled = true
                thicknessInputView.setText("")
                thicknessSelectSpinner.setSelection(0)
                thicknessInputView.isEnabled = false
            }
        }

        thicknessUnitsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                // Re-running the lookup on a unit change refetches the thickness for the new unit.
                getThicknessFromDB(getThicknessSelectionIndex())
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        thicknessSelectSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                getThicknessFromDB(getThicknessSelectionIndex())
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

    }

    /**
     * Parses the field; a zero result, for example from empty or unparsable text, goes through the
     * errorString setter, which clears the field and shows a snackbar, yet 0.0 is still returned.
     * With "Inch" selected, 0.5 becomes 0.5 × 25.4 = 12.7.
     */
    val wallThicknessMM: Double get() {
        var mmDouble = FCStringFunctions.fcParseDouble(thicknessInputView.text.toString())
        if(mmDouble == 0.0) errorString = "Enter Wall Thickness"
        if (unit == "Inch") mmDouble *=
            25.4
        return mmDouble
    }
    // Callers use both the property and the function forms; the functions get other JVM names.
    @JvmName("getWallThicknessMMFn") fun getWallThicknessMM(): Double = wallThicknessMM

    val wallThicknessString: String get() = thicknessInputView.text.toString()
    @JvmName("getWallThicknessStringFn") fun getWallThicknessString(): String = wallThicknessString

    fun setInputValue(inputValue: String){
        thicknessInputView.setText(inputValue)
    }

    val unit: String get() = thicknessUnitsSpinner.selectedItem.toString()
    @JvmName("getUnitFn") fun getUnit(): String = unit

    fun getThicknessSelectionIndex(): Int {
        return thicknessSelectSpinner.selectedItemPosition
    }

    fun getInputField(): EditText {
        return thicknessInputView
    }

    fun getUnitsSpinner(): Spinner {
        return thicknessUnitsSpinner
    }

    fun getSelectSpinner(): Spinner {
        return thicknessSelectSpinner
    }

    fun getStandardThicknessString(): String {
        return thicknessSelectSpinner.selectedItem.toString()
    }

    fun standardThicknessSelected(): Boolean {
        return standardThicknessSelected
    }

    /**
     * Every assignment, even of the same text, clears the input, sets the hint and shows a
     * snackbar with the text.
     */
    var errorString: String = ""
        set(errorText) {
            field = errorText
            thicknessInputView.setText("")
            thicknessInputView.hint = "Empty.!"
            activity.showErrorSnackBar(errorText)
        }


    var pipeMaterialType: String
        get() = materialString
        set(mMaterialString) { setPipeMaterialType(mMaterialString) }
    /**
     * The two when blocks are independent; a material matching neither leaves the spinner list and
     * table untouched, but the selection is still reset to 0.
     */
    @JvmName("setPipeMaterialTypeFn") fun setPipeMaterialType(mMaterialString: String) {
        materialString = mMaterialString

        when(materialString) {
            "Carbon Steel" -> {
                FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(thicknessSelectSpinner, "cs_thickness_list")
                pipeThicknessTableName = "cspipe_thickness_dbtable"
            }
        }
        when(materialString) {
            "Stainless Steel" -> {
                FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(thicknessSelectSpinner, "ss_thickness_list")
                pipeThicknessTableName = "sspipe_thickness_dbtable"
            }
        }
        thicknessSelectSpinner.setSelection(0)
    }

    var pipeNPD: String
        get() = npdString
        set(mNPDString) { setPipeNPD(mNPDString) }
    /**
     * Resetting to index 0 drops a thickness chosen for the previous size; in standard mode the
     * lookup then clears the field.
     */
    @JvmName("setPipeNPDFn") fun setPipeNPD(mNPDString: String) {
        npdString = mNPDString
        //Reset Thickness Spinner Selection
        thicknessSelectSpinner.setSelection(0)
    }

    /**
     * Checking a button fires the radio group listener, so this also applies that mode's enable,
     * alpha and reset steps.
     */
    fun setThicknessOption(standardThicknessSelected: Boolean) {
        if (standardThicknessSelected) {
            standardThicknessRadioButton.isChecked = true
        } else {
            manualThicknessRadioButton.isChecked = true
        }
    }

    /**
     * Returns false and clears the field when the entry parses to 0.0. errorString shows one
     * message and a second snackbar follows.
     */
    val isNonZeroInput: Boolean get() {
        var nonZeroCheck = true
        val thicknessDouble = FCStringFunctions.fcParseDouble(thicknessInputView.text.toString())
        if (thicknessDouble == 0.0) {
            errorString = "Empty.!"
            activity.showErrorSnackBar("Enter Non Zero Thickness")
            nonZeroCheck = false
        }
        return nonZeroCheck
    }

    /**
     * Cancels any running lookup first; in manual mode nothing else happens, and index 0 counts as
     * "no standard thickness" and empties the field.
     */
    private fun getThicknessFromDB(thicknessSelectIndex: Int) {

        thicknessLookupJob?.cancel()
        if (standardThicknessSelected) {
            if (thicknessSelectIndex == 0) thicknessInputView.setText("")
            if (thicknessSelectIndex > 0) {
                // Values are read here on the main thread, so the IO coroutine works from this
                // snapshot even if the user changes the selection meanwhile.
                val tableName = pipeThicknessTableName
                val npd = npdString
                val standardThicknessString = getStandardThicknessString()
                val unitString = unit
                // A fresh scope on Dispatchers.IO per lookup; only the returned Job is kept, for
                // the cancel above.
                thicknessLookupJob = CoroutineScope(Dispatchers.IO).launch {
                    //Get input for Thickness database coroutine
                    //Shows Dimension in Text view
                    PipeThicknessCoroutine(
                        activity,
                        tableName,
                        npd,
                        standardThicknessString,
                        unitString,
                        thicknessInputView
                    ).showPipeThicknessInTextView()
                }
            }
        }
    }
}
