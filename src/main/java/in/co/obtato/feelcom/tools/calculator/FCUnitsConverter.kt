/*
 * Converts a typed number from one unit to another within a category picked on a spinner, and
 * shows the result as text. onCreateView loads one string array per category from resources and
 * wraps each in a spinner adapter. onStart wires the listeners: the category spinner swaps the
 * adapter on both unit spinners and picks a default pair, and the unit spinners and the value
 * field trigger a recalculation. Temperature uses fixed formulas in convertTemp. Every other
 * category looks up a multiplier for the unit pair in a SQLite database through ConvertUnit,
 * caches it, and sets multiplierSet so that later keystrokes only multiply. fromUnit, toUnit and
 * fromValue are fields shared between the UI thread and the background task.
 */
package `in`.co.obtato.feelcom.tools.calculator

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.string.FCStringFunctions

/**
 * Fragment holding the converter's views, the unit data for every category, and the state of the
 * current conversion.
 */
class FCUnitsConverter : Fragment() {
    //UI variables
    private lateinit var mainActivity: MainActivity
    /**
     * Root view inflated in onCreateView; the spinners and text views below are looked up inside
     * it.
     */
    private lateinit var fragmentView: View
    private lateinit var categorySpinner: Spinner
    private lateinit var fromUnitSpinner: Spinner
    private lateinit var toUnitSpinner: Spinner
    private lateinit var fromValueView: EditText
    private lateinit var resultView: TextView

    //Unit name arrays
    private lateinit var areaUnits: Array<String>
    /**
     * Unit names per category, loaded from string-array resources; the indices passed to
     * setSelection in onStart point into these arrays.
     */
    private lateinit var dataStorageUnits: Array<String>
    private lateinit var dataTransferUnits: Array<String>
    private lateinit var energyUnits: Array<String>
    private lateinit var frequencyUnits: Array<String>
    private lateinit var fuelEconomyUnits: Array<String>
    private lateinit var lengthUnits: Array<String>
    private lateinit var massUnits: Array<String>
    private lateinit var planeAngleUnits: Array<String>
    private lateinit var pressureUnits: Array<String>
    private lateinit var speedUnits: Array<String>
    private lateinit var temperatureUnits: Array<String>
    private lateinit var timeUnits: Array<String>
    private lateinit var volumeUnits: Array<String>

    //Adapters for unit arrays
    private lateinit var areaUnitsAdapter: ArrayAdapter<String>
    /**
     * One adapter per category, set on both the from and to spinners, so both always list the same
     * units.
     */
    private lateinit var dataTransferUnitsAdapter: ArrayAdapter<String>
    private lateinit var dataStorageUnitsAdapter: ArrayAdapter<String>
    private lateinit var energyUnitsAdapter: ArrayAdapter<String>
    private lateinit var frequencyUnitsAdapter: ArrayAdapter<String>
    private lateinit var fuelEconomyUnitsAdapter: ArrayAdapter<String>
    private lateinit var lengthUnitsAdapter: ArrayAdapter<String>
    private lateinit var massUnitsAdapter: ArrayAdapter<String>
    private lateinit var planeAngleUnitsAdapter: ArrayAdapter<String>
    private lateinit var pressureUnitsAdapter: ArrayAdapter<String>
    private lateinit var speedUnitsAdapter: ArrayAdapter<String>
    private lateinit var temperatureUnitsAdapter: ArrayAdapter<String>
    private lateinit var timeUnitsAdapter: ArrayAdapter<String>
    private lateinit var volumeUnitsAdapter: ArrayAdapter<String>

    /**
     * File name passed to DatabaseHandler each time ConvertUnit opens the units database.
     */
    private val unitsConverterDBName = "feelcom_units.sqlite"

    //Main variables
    private var categoryString = ""
    /**
     * Raw text of the value field, re-read at the start of each conversion path.
     */
    private var fromValueString = ""
    /**
     * Unit names last read from the spinners; ConvertUnit binds them into its query on a
     * background thread.
     */
    private var fromUnit = ""
    private var toUnit = ""
    /**
     * Multiplier text from the last successful lookup, kept alongside the parsed value below.
     */
    private var multiplierString = "1"
    private var fromValue: Double? = null
    /**
     * Cached factor for the current unit pair: result = fromValue × multiplier.
     */
    private var multiplier: Double = 1.0
    private var resultString = "0"
    private var result: Double = 0.0
    /**
     * True only while multiplier belongs to the selected unit pair; calculateResult clears it and
     * a successful lookup sets it. It starts true with multiplier 1.0, so typing before any lookup
     * shows the input unchanged (e.g. "5" gives 5.0).
     */
    private var multiplierSet = true
    /**
     * Keeps the watcher added in onStart so the next onStart can remove it first.
     */
    private var fromValueWatcher: TextWatcher? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        //Inflate view and get reference to activity and update main activity variables
        fragmentView = inflater.inflate(R.layout.units_converter_layout, container, false)
        // The host activity must be a MainActivity, otherwise this cast throws.
        mainActivity = activity as MainActivity
        // Records this fragment's class name and a fixed parent class name in the shared
        // FCMainData.
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        //Set title
        mainActivity.toolbar.title = FCMainData.currentTitle

        //Initialize arrays
        areaUnits = mainActivity.resources.getStringArray(R.array.uc_area_units)
        // Each array keeps the item order of its resource; the default selections in onStart
        // depend on that order.
        dataStorageUnits = mainActivity.resources.getStringArray(R.array.uc_data_storage)
        dataTransferUnits = mainActivity.resources.getStringArray(R.array.uc_data_transfer)
        energyUnits = mainActivity.resources.getStringArray(R.array.uc_energy)
        frequencyUnits = mainActivity.resources.getStringArray(R.array.uc_frequency)
        fuelEconomyUnits = mainActivity.resources.getStringArray(R.array.uc_fuel_efficiency)
        lengthUnits = mainActivity.resources.getStringArray(R.array.uc_length)
        massUnits = mainActivity.resources.getStringArray(R.array.uc_mass)
        planeAngleUnits = mainActivity.resources.getStringArray(R.array.uc_plane_angle)
        pressureUnits = mainActivity.resources.getStringArray(R.array.uc_pressure)
        speedUnits = mainActivity.resources.getStringArray(R.array.uc_speed)
        temperatureUnits = mainActivity.resources.getStringArray(R.array.uc_temperature)
        timeUnits = mainActivity.resources.getStringArray(R.array.uc_time)
        volumeUnits = mainActivity.resources.getStringArray(R.array.uc_volume)

        //Initialize UI elements
        categorySpinner = fragmentView.findViewById(R.id.unitCategories)
        fromUnitSpinner = fragmentView.findViewById(R.id.fromUnit)
        toUnitSpinner = fragmentView.findViewById(R.id.toUnit)
        fromValueView = fragmentView.findViewById(R.id.fromValue)
        resultView = fragmentView.findViewById(R.id.resultView)

        //Initialize Adapters
        areaUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, areaUnits)
        // Each adapter shows the standard one-line item when closed and the standard dropdown row
        // when open.
        areaUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dataTransferUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, dataTransferUnits)
        dataTransferUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dataStorageUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, dataStorageUnits)
        dataStorageUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        energyUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, energyUnits)
        energyUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        frequencyUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, frequencyUnits)
        frequencyUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        fuelEconomyUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, fuelEconomyUnits)
        fuelEconomyUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        lengthUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, lengthUnits)
        lengthUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        massUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, massUnits)
        massUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        planeAngleUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, planeAngleUnits)
        planeAngleUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        pressureUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, pressureUnits)
        pressureUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        speedUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, speedUnits)
        speedUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        temperatureUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, temperatureUnits)
        temperatureUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        timeUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, timeUnits)
        timeUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        volumeUnitsAdapter = ArrayAdapter(mainActivity, android.R.layout.simple_spinner_item, volumeUnits)
        volumeUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        //Return inflated view
        return fragmentView
    } //end onCreateView()

    override fun onStart() {
        // onStart runs every time the fragment becomes visible, so everything wired here must
        // tolerate being set up again.
        super.onStart()

        // Position 6 maps to the length adapter in the when below, so length is the category shown
        // first.
        categorySpinner.setSelection(6)

        // For each category position, both unit spinners get that category's adapter and a default
        // from/to pair, then the result is recomputed. Positions follow the category spinner's
        // entries: 0 area, 1 data transfer, 2 data storage, 3 energy, 4 frequency, 5 fuel economy,
        // 6 length, 7 mass, 8 plane angle, 9 pressure, 10 speed, 11 temperature, 12 time, 13
        // volume.
        categorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                when (position) {
                    // Area: from unit is item 1 and to unit is item 0 of areaUnits.
                    0 -> {
                        fromUnitSpinner.adapter = areaUnitsAdapter
                        toUnitSpinner.adapter = areaUnitsAdapter
                        fromUnitSpinner.setSelection(1)
                        toUnitSpinner.setSelection(0)
                        calculateResult()
                    }
                    1 -> {
                        fromUnitSpinner.adapter = dataTransferUnitsAdapter
                        toUnitSpinner.adapter = dataTransferUnitsAdapter
                        fromUnitSpinner.setSelection(0)
                        toUnitSpinner.setSelection(1)
                        calculateResult()
                    }
                    2 -> {
                        fromUnitSpinner.adapter = dataStorageUnitsAdapter
                        toUnitSpinner.adapter = dataStorageUnitsAdapter
                        fromUnitSpinner.setSelection(1)
                        toUnitSpinner.setSelection(2)
                        calculateResult()
                    }
                    3 -> {
                        fromUnitSpinner.adapter = energyUnitsAdapter
                        toUnitSpinner.adapter = energyUnitsAdapter
                        fromUnitSpinner.setSelection(0)
                        toUnitSpinner.setSelection(3)
                        calculateResult()
                    }
                    4 -> {
                        fromUnitSpinner.adapter = frequencyUnitsAdapter
                        toUnitSpinner.adapter = frequencyUnitsAdapter
                        fromUnitSpinner.setSelection(0)
                        toUnitSpinner.setSelection(1)
                        calculateResult()
                    }
                    5 -> {
                        fromUnitSpinner.adapter = fuelEconomyUnitsAdapter
                        toUnitSpinner.adapter = fuelEconomyUnitsAdapter
                        fromUnitSpinner.setSelection(2)
                        toUnitSpinner.setSelection(0)
                        calculateResult()
                    }
                    6 -> {
                        fromUnitSpinner.adapter = lengthUnitsAdapter
                        toUnitSpinner.adapter = lengthUnitsAdapter
                        fromUnitSpinner.setSelection(1)
                        toUnitSpinner.setSelection(2)
                        calculateResult()
                    }
                    7 -> {
                        fromUnitSpinner.adapter = massUnitsAdapter
                        toUnitSpinner.adapter = massUnitsAdapter
                        fromUnitSpinner.setSelection(1)
                        toUnitSpinner.setSelection(2)
                        calculateResult()
                    }
                    8 -> {
                        fromUnitSpinner.adapter = planeAngleUnitsAdapter
                        toUnitSpinner.adapter = planeAngleUnitsAdapter
                        fromUnitSpinner.setSelection(0)
                        toUnitSpinner.setSelection(4)
                        calculateResult()
                    }
                    9 -> {
                        fromUnitSpinner.adapter = pressureUnitsAdapter
                        toUnitSpinner.adapter = pressureUnitsAdapter
                        fromUnitSpinner.setSelection(2)
                        toUnitSpinner.setSelection(1)
                        calculateResult()
                    }
                    10 -> {
                        fromUnitSpinner.adapter = speedUnitsAdapter
                        toUnitSpinner.adapter = speedUnitsAdapter
                        fromUnitSpinner.setSelection(2)
                        toUnitSpinner.setSelection(3)
                        calculateResult()
                    }
                    // Temperature cannot be handled by a single multiplier because the scales have
                    // different zero points, so it goes to convertTemp instead of a database
                    // lookup.
                    11 -> {
                        fromUnitSpinner.adapter = temperatureUnitsAdapter
                        toUnitSpinner.adapter = temperatureUnitsAdapter
                        fromUnitSpinner.setSelection(0)
                        toUnitSpinner.setSelection(1)
                        convertTemp()
                    }
                    12 -> {
                        fromUnitSpinner.adapter = timeUnitsAdapter
                        toUnitSpinner.adapter = timeUnitsAdapter
                        fromUnitSpinner.setSelection(3)
                        toUnitSpinner.setSelection(4)
                        calculateResult()
                    }
                    13 -> {
                        fromUnitSpinner.adapter = volumeUnitsAdapter
                        fromUnitSpinner.setSelection(1)
                        toUnitSpinner.adapter = volumeUnitsAdapter
                        toUnitSpinner.setSelection(2)
                        calculateResult()
                    }
                }   //end when()
            }   //end onItemSelected()

            // Nothing to reset; the last result stays on screen.
            override fun onNothingSelected(parentView: AdapterView<*>) {
            }   //end onNothingSelected()
        }   //end onItemSelectedListener()

        // A new from unit means the cached multiplier no longer fits, so non-temperature
        // categories always go through calculateResult and a fresh lookup.
        fromUnitSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                // The check is an exact match on the category spinner's item text, so the resource
                // entry must read exactly "Temperature".
                categoryString = categorySpinner.selectedItem.toString()
                if (categoryString == "Temperature") convertTemp() else calculateResult()
            }   //end onItemSelected()

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }   //end onNothingSelected()
        }   //end onItemSelectedListener()

        // Same routing as the from spinner: any change to the to unit forces a new multiplier
        // lookup.
        toUnitSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                categoryString = categorySpinner.selectedItem.toString()
                if (categoryString == "Temperature") convertTemp() else calculateResult()
            }   //end onItemSelected()

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }   //end onNothingSelected()
        }   //end onItemSelectedListener()

        // Removing the previous watcher stops watchers from piling up across repeated onStart
        // calls; otherwise each keystroke would run one conversion per stacked watcher.
        fromValueWatcher?.let { fromValueView.removeTextChangedListener(it) }
        fromValueView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit. The cheap onlyMultiply path is used only when the cached
            // multiplier is valid; otherwise a database lookup is started.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                categoryString = categorySpinner.selectedItem.toString()
                //Reuse the last multiplier while it belongs to the selected units
                if (categoryString == "Temperature") convertTemp() else if (multiplierSet) onlyMultiply() else calculateResult()
            }

            override fun afterTextChanged(s: Editable) {
            }   //end afterTextChanged()
        }.also { fromValueWatcher = it })  //end fromValueView.addTextChangedListener()
    }   //end onStart()

    /**
     * Starts a multiplier lookup for the currently selected units. Unit names and the parsed value
     * go into fields, and ConvertUnit reads them when it runs and when it finishes.
     */
    private fun calculateResult() {
        fromUnit = fromUnitSpinner.selectedItem.toString()
        toUnit = toUnitSpinner.selectedItem.toString()
        // Cleared before the empty check: after a unit change with an empty field, the next
        // keystroke then starts a lookup instead of reusing the old pair's multiplier.
        multiplierSet = false
        fromValueString = fromValueView.text.toString()
        // With no input, the user gets a toast, no lookup starts, and resultView keeps its
        // previous text.
        if (fromValueString.isEmpty()) {
            mainActivity.fctoast("Please enter input value")
            return
        }
        fromValue = FCStringFunctions.fcParseDouble(fromValueString)
        // A new task object is made on every call; rapid changes can start several lookups, and
        // whichever finishes last writes the result.
        ConvertUnit().execute()
    }   //end calculateResult()

    /**
     * Recomputes from the cached multiplier without touching the database. For example, multiplier
     * 1000.0 and input "2.5" give 2500.0, shown as "2500.0" by Double.toString.
     */
    private fun onlyMultiply(){
        fromValueString = fromValueView.text.toString()
        // Unlike calculateResult, empty input here resets the display to "0" without a toast.
        if (fromValueString.isEmpty()) {
            resultView.text="0"
            return
        }
        fromValue = FCStringFunctions.fcParseDouble(fromValueString)
        result = fromValue!! * multiplier
        resultString = result.toString()
        resultView.text = resultString
    }

    /**
     * Converts between Fahrenheit, Celsius and Kelvin by formula, reading the units and value
     * straight from the views. It never reads or changes multiplierSet, because the watcher sends
     * temperature here before checking that flag.
     */
    private fun convertTemp() {
        fromUnit = fromUnitSpinner.selectedItem.toString()
        toUnit = toUnitSpinner.selectedItem.toString()
        fromValueString = fromValueView.text.toString()
        // An empty field shows "0", the same as in onlyMultiply.
        if (fromValueString.isEmpty()) {
            resultView.text="0"
            return
        }
        fromValue = FCStringFunctions.fcParseDouble(fromValueString)
        // Matches exact unit names from the temperature array. The same unit, or any name not
        // listed, returns the input unchanged. Examples: Celsius 100 gives 100 × 1.8 + 32 = 212.0
        // Fahrenheit; Fahrenheit 32 gives (32 + 459.67) × 5/9 = 273.15 Kelvin.
        when (fromUnit) {
            "Fahrenheit" -> when (toUnit) {
                "Celsius" -> result = (fromValue!! - 32) / 1.8
                "Kelvin" -> result = (fromValue!! + 459.67) * (5.0 / 9.0)
                else -> result = fromValue!!
            }
            "Celsius" -> when (toUnit) {
                "Fahrenheit" -> result = (fromValue!! * 1.8) + 32
                "Kelvin" -> result = fromValue!! + 273.15
                else -> result = fromValue!!
            }
            "Kelvin" -> when (toUnit) {
                "Celsius" -> result = fromValue!! - 273.15
                "Fahrenheit" -> result = (fromValue!! * 1.8) - 459.67
                else -> result = fromValue!!
            }
            else -> result = fromValue!!
        }
        // Double.toString decides the format, so large or tiny results may appear in exponent
        // notation.
        resultString = result.toString()
        resultView.text = resultString
    }   //end convertTemp()

    //Looks up the multiplier for the selected unit pair in the units database
    @SuppressLint("StaticFieldLeak")
    private inner class ConvertUnit : AsyncTask<Void?, Void?, Cursor?>() {
        /**
         * Kept as a field so onPostExecute can close the database after it has read the cursor.
         */
        private var database: SQLiteDatabase? = null

        /**
         * Opens the units database off the main thread and returns the query cursor for
         * onPostExecute to read. If opening throws SQLException, the error is only logged.
         */
        override fun doInBackground(vararg v: Void?): Cursor? {
            val databaseHandler = DatabaseHandler(mainActivity, unitsConverterDBName)
            try {
                database = databaseHandler.openDataBase()
            } catch (e: SQLException) {
                Log.e(javaClass.toString(), "Error while connecting to database")
            }
            // fromUnit and toUnit are bound to the ? placeholders in order, so unit names are
            // matched exactly and never spliced into the SQL text.
            val query = "SELECT multiplier FROM units_converter_table WHERE fromunit=? AND tounit=?"
            return database!!.rawQuery(query, arrayOf(fromUnit, toUnit))
        }   //end doInBackground()

        /**
         * Runs on the UI thread. With no matching row, a message is shown and multiplierSet stays
         * false, so the next keystroke tries the lookup again. Otherwise the first row's
         * multiplier is cached and applied to fromValue as that field stands when the task
         * finishes.
         */
        override fun onPostExecute(dataCursor: Cursor?) {
            if (dataCursor!!.count == 0) {
                resultView.text = "Multiplier not found"
            } else {
                dataCursor.moveToFirst()
                multiplierString = dataCursor.getString(0)
                multiplier = FCStringFunctions.fcParseDouble(multiplierString)
                multiplierSet = true
                result = fromValue!! * multiplier
                resultString = result.toString()
                resultView.text = resultString
            }   //end if()
            // The cursor is closed before the database that produced it; both are released whether
            // or not a row was found.
            dataCursor.close()
            database?.close()
        }   //end onPostExecute()
    }   //end ConvertUnit class
}   //end class
