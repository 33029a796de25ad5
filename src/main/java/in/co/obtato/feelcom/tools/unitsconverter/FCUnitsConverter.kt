/*
 * Converts a typed number from one unit to another within a chosen category, showing the result in
 * a text view. When the view is created, the fragment records navigation state in the shared
 * FCMainData, loads one string array of unit names per category and wraps each in a spinner
 * adapter. onStart then wires the category spinner, both unit spinners and the input field.
 * Temperature is converted by fixed formulas; every other category multiplies the input by a
 * factor read from a SQLite table keyed by the two unit names. The lookup runs on the IO
 * dispatcher and the multiplication back on Main, and the result is cached so later keystrokes can
 * reuse it without another query.
 */
package `in`.co.obtato.feelcom.tools.unitsconverter

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcUnitsConverterLayoutBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.string.FCStringFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Every lateinit field below is assigned in onViewCreated, and onStart and all handlers read them,
 * so the view must be created before any listener fires.
 */
class FCUnitsConverter : Fragment(R.layout.fc_units_converter_layout) {

    private lateinit var binding: FcUnitsConverterLayoutBinding
    /**
     * The cast requires the host activity to be MainActivity, whose toolbar, resources and
     * fcToastResourceString are used throughout.
     */
    private lateinit var activity: MainActivity
    /**
     * Each array holds one category's unit names as plain strings; these exact strings become the
     * fromunit and tounit query keys and, for temperature, are matched against the Kelvin, Celsius
     * and Fahrenheit literals.
     */
    private lateinit var areaUnits: Array<String>
    private lateinit var dataTransferUnits: Array<String>
    private lateinit var dataStorageUnits: Array<String>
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

    /**
     * One adapter per category is built once and shared by both unit spinners; switching
     * categories only swaps which adapter the spinners show.
     */
    private lateinit var areaUnitsAdapter: ArrayAdapter<String>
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
     * File name handed to DatabaseHandler, with version 1, on every lookup.
     */
    private val unitsConverterDBName = "feelcom_units_ver_01.sqlite"
    /**
     * Label of the selected category, compared against the literal "Temperature" to choose formula
     * conversion over a table lookup.
     */
    private var categoryString = ""
    private var fromValueString = ""
    private var fromUnit = ""
    private var toUnit = ""
    private var fromValueWatcher: TextWatcher? = null
    /**
     * Raw text of the multiplier column, parsed into multiplier only when the result is displayed.
     */
    private var multiplierString = "1"
    /**
     * True only after a lookup found a row for the current unit pair; onlyMultiply reuses the
     * cached multiplier while it stays true, and an empty field or a missing row clears it.
     */
    private var multiplierSet = false
    private var multiplier = 1.0
    /**
     * Parsed input value, written just before each conversion and read by the result step after
     * the lookup finishes.
     */
    private var fromValue: Double? = null
    private var result: Double = 0.0
    private var resultString = "0"
    /**
     * Shared by every lookup coroutine this fragment starts.
     */
    private val lookupMutex = Mutex()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FcUnitsConverterLayoutBinding.bind(view)
        activity = getActivity() as MainActivity


        /**
         * Configure Title and ActionBar  Settings
         */
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        // The parent is a fixed class-name string, and the toolbar title comes from
        // FCMainData.currentTitle, which is read here but not set.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        activity.toolbar.title = FCMainData.currentTitle


        /**
         * Initialize the Units
         */

        areaUnits = activity.resources.getStringArray(R.array.uc_area_units)
        // Arrays must be loaded before the adapters below, because each adapter wraps its array
        // directly.
        dataStorageUnits = activity.resources.getStringArray(R.array.uc_data_storage)
        dataTransferUnits = activity.resources.getStringArray(R.array.uc_data_transfer)
        energyUnits = activity.resources.getStringArray(R.array.uc_energy)
        frequencyUnits = activity.resources.getStringArray(R.array.uc_frequency)
        fuelEconomyUnits = activity.resources.getStringArray(R.array.uc_fuel_efficiency)
        lengthUnits = activity.resources.getStringArray(R.array.uc_length)
        massUnits = activity.resources.getStringArray(R.array.uc_mass)
        planeAngleUnits = activity.resources.getStringArray(R.array.uc_plane_angle)
        pressureUnits = activity.resources.getStringArray(R.array.uc_pressure)
        speedUnits = activity.resources.getStringArray(R.array.uc_speed)
        temperatureUnits = activity.resources.getStringArray(R.array.uc_temperature)
        timeUnits = activity.resources.getStringArray(R.array.uc_time)
        volumeUnits = activity.resources.getStringArray(R.array.uc_volume)


        /**
         * Initialize the Adapters to Spinners
         */

        areaUnitsAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, areaUnits)
        // The closed spinner shows simple_spinner_item, and the open list uses the dropdown
        // layout; every adapter below follows this same two-step setup.
        areaUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        dataTransferUnitsAdapter =
            ArrayAdapter(activity, android.R.layout.simple_spinner_item, dataTransferUnits)
        dataTransferUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        dataStorageUnitsAdapter =
            ArrayAdapter(activity, android.R.layout.simple_spinner_item, dataStorageUnits)
        dataStorageUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        energyUnitsAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, energyUnits)
        energyUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        frequencyUnitsAdapter =
            ArrayAdapter(activity, android.R.layout.simple_spinner_item, frequencyUnits)
        frequencyUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        fuelEconomyUnitsAdapter =
            ArrayAdapter(activity, android.R.layout.simple_spinner_item, fuelEconomyUnits)
        fuelEconomyUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        lengthUnitsAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, lengthUnits)
        lengthUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        massUnitsAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, massUnits)
        massUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        planeAngleUnitsAdapter =
            ArrayAdapter(activity, android.R.layout.simple_spinner_item, planeAngleUnits)
        planeAngleUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        pressureUnitsAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, pressureUnits)
        pressureUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        speedUnitsAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, speedUnits)
        speedUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        temperatureUnitsAdapter =
            ArrayAdapter(activity, android.R.layout.simple_spinner_item, temperatureUnits)
        temperatureUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        timeUnitsAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, timeUnits)
        timeUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        volumeUnitsAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, volumeUnits)
        volumeUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }


    override fun onStart() {
        super.onStart()

        // Position 6 maps to the length branch of the listener below, so the screen opens on
        // length units.
        binding.unitCategories.setSelection(6)

        binding.unitCategories.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                // Adapters are tied to positions purely by index, so these branches must follow
                // the order of the category entries; only position 11 goes to convertTemp instead
                // of a table lookup.
                when (position) {
                    0 -> {
                        binding.fromUnit.adapter = areaUnitsAdapter
                        binding.toUnit.adapter = areaUnitsAdapter
                        // Default unit positions must be valid indexes for each array; for
                        // example, the energy branch selects index 3 and the plane-angle branch
                        // selects index 4, which need at least four and five entries respectively.
                        binding.fromUnit.setSelection(1)
                        binding.toUnit.setSelection(0)
                        // calculateResult reads both spinners' selected items immediately, so it
                        // has to come after both adapters and selections are set.
                        calculateResult()
                    }
                    1 -> {
                        binding.fromUnit.adapter = dataTransferUnitsAdapter
                        binding.toUnit.adapter = dataTransferUnitsAdapter
                        binding.fromUnit.setSelection(0)
                        binding.toUnit.setSelection(1)
                        calculateResult()
                    }
                    2 -> {
                        binding.fromUnit.adapter = dataStorageUnitsAdapter
                        binding.toUnit.adapter = dataStorageUnitsAdapter
                        binding.fromUnit.setSelection(1)
                        binding.toUnit.setSelection(2)
                        calculateResult()
                    }
                    3 -> {
                        binding.fromUnit.adapter = energyUnitsAdapter
                        binding.toUnit.adapter = energyUnitsAdapter
                        binding.fromUnit.setSelection(0)
                        binding.toUnit.setSelection(3)
                        calculateResult()
                    }
                    4 -> {
                        binding.fromUnit.adapter = frequencyUnitsAdapter
                        binding.toUnit.adapter = frequencyUnitsAdapter
                        binding.fromUnit.setSelection(0)
                        binding.toUnit.setSelection(1)
                        calculateResult()
                    }
                    5 -> {
                        binding.fromUnit.adapter = fuelEconomyUnitsAdapter
                        binding.toUnit.adapter = fuelEconomyUnitsAdapter
                        binding.fromUnit.setSelection(2)
                        binding.toUnit.setSelection(0)
                        calculateResult()
                    }
                    6 -> {
                        binding.fromUnit.adapter = lengthUnitsAdapter
                        binding.toUnit.adapter = lengthUnitsAdapter
                        binding.fromUnit.setSelection(1)
                        binding.toUnit.setSelection(2)
                        calculateResult()
                    }
                    7 -> {
                        binding.fromUnit.adapter = massUnitsAdapter
                        binding.toUnit.adapter = massUnitsAdapter
                        binding.fromUnit.setSelection(1)
                        binding.toUnit.setSelection(2)
                        calculateResult()
                    }
                    8 -> {
                        binding.fromUnit.adapter = planeAngleUnitsAdapter
                        binding.toUnit.adapter = planeAngleUnitsAdapter
                        binding.fromUnit.setSelection(0)
                        binding.toUnit.setSelection(4)
                        calculateResult()
                    }
                    9 -> {
                        binding.fromUnit.adapter = pressureUnitsAdapter
                        binding.toUnit.adapter = pressureUnitsAdapter
                        binding.fromUnit.setSelection(2)
                        binding.toUnit.setSelection(1)
                        calculateResult()
                    }
                    10 -> {
                        binding.fromUnit.adapter = speedUnitsAdapter
                        binding.toUnit.adapter = speedUnitsAdapter
                        binding.fromUnit.setSelection(2)
                        binding.toUnit.setSelection(3)
                        calculateResult()
                    }
                    11 -> {
                        binding.fromUnit.adapter = temperatureUnitsAdapter
                        binding.toUnit.adapter = temperatureUnitsAdapter
                        binding.fromUnit.setSelection(0)
                        binding.toUnit.setSelection(1)
                        // Temperature offsets are not a single factor, so this category skips the
                        // database and uses the formulas in convertTemp.
                        convertTemp()
                    }
                    12 -> {
                        binding.fromUnit.adapter = timeUnitsAdapter
                        binding.toUnit.adapter = timeUnitsAdapter
                        binding.fromUnit.setSelection(3)
                        binding.toUnit.setSelection(4)
                        calculateResult()
                    }
                    13 -> {
                        binding.fromUnit.adapter = volumeUnitsAdapter
                        // The adapter and selection calls are interleaved here, but each spinner
                        // still gets its adapter before its own selection, which is all that
                        // matters.
                        binding.fromUnit.setSelection(1)
                        binding.toUnit.adapter = volumeUnitsAdapter
                        binding.toUnit.setSelection(2)
                        calculateResult()
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
                // Not Implemented
            }
        }

        binding.fromUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                // This listener picks the path by the category's text, whereas the category
                // listener picks it by position, so the "Temperature" label and position 11 must
                // refer to the same entry.
                categoryString = binding.unitCategories.selectedItem.toString()
                if (categoryString == "Temperature")
                    convertTemp()
                else
                    calculateResult()
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
                // Not Implemented
            }
        }

        // Works like the fromUnit listener: changing either unit re-runs the lookup for the new
        // pair rather than reusing the cached multiplier.
        binding.toUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                categoryString = binding.unitCategories.selectedItem.toString()
                if (categoryString == "Temperature")
                    convertTemp()
                else
                    calculateResult()
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
                // Not Implemented
            }
        }

        // onStart runs again each time the fragment returns to the foreground; removing the
        // watcher kept from the last run stops a second one from being added, which would convert
        // every keystroke twice.
        fromValueWatcher?.let { binding.fromValue.removeTextChangedListener(it) }
        binding.fromValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Not Implemented
            }

            // Runs on each edit; outside temperature it goes through onlyMultiply, so typing
            // reuses the cached factor instead of querying the database per keystroke.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                categoryString = binding.unitCategories.selectedItem.toString()
                if (categoryString == "Temperature")
                    convertTemp()
                else
                    onlyMultiply()
            }

            override fun afterTextChanged(s: Editable) {
                // Not Implemented
            }
        }.also { fromValueWatcher = it })
    }


    /**
     * Captures the unit pair and input into fields, then starts the database-backed conversion; an
     * empty field shows a toast and stops before any lookup.
     */
    private fun calculateResult() {
        fromUnit = binding.fromUnit.selectedItem.toString()
        toUnit = binding.toUnit.selectedItem.toString()

        fromValueString = binding.fromValue.text.toString()

        // An empty field skips the lookup; the cached multiplier no longer belongs to the pair, so
        // the next typed value looks it up.
        if (fromValueString.isEmpty()) {
            multiplierSet = false
            activity.fcToastResourceString(R.string.enterinputvalue)
            return
        }

        fromValue = FCStringFunctions.fcParseDouble(fromValueString)

        // Each call starts its own coroutine; getMultiplier opens the database on the IO
        // dispatcher, so it never blocks the main thread. The lock runs lookups one at a time in
        // call order.
        CoroutineScope(Dispatchers.Main).launch {
            // Holding the lock across both the lookup and the display stops another call's query
            // from replacing multiplierString before this call shows its result.
            lookupMutex.withLock { convertUnit() }
        }
    }


    /**
     * Without a multiplier for the current pair it looks one up first. Empty input shows "0"
     * rather than a toast, so clearing the field while typing gives no message.
     */
    private fun onlyMultiply() {
        fromValueString = binding.fromValue.text.toString()

        if (fromValueString.isEmpty()) {
            binding.resultView.text = "0"
            return
        }

        // With no cached factor, the work is handed to calculateResult, so the result appears only
        // once its asynchronous lookup finishes.
        if (!multiplierSet) {
            calculateResult()
            return
        }

        fromValue = FCStringFunctions.fcParseDouble(fromValueString)

        // For example, with a cached multiplier of 1000 and input "2.5", result is 2500.0 and the
        // view shows "2500.0"; Double.toString switches to exponent form for large magnitudes, so
        // 10000000.0 shows as "1.0E7".
        result = fromValue!! * multiplier
        resultString = result.toString()

        binding.resultView.text = resultString
    }


    /**
     * Converts with closed formulas; a same-unit pair or an unrecognised name falls through to the
     * else branches, which return the input unchanged.
     */
    private fun convertTemp() {
        fromUnit = binding.fromUnit.selectedItem.toString()
        toUnit = binding.toUnit.selectedItem.toString()

        fromValueString = binding.fromValue.text.toString()

        if (fromValueString.isEmpty()) {
            binding.resultView.text = "0"
            return
        }

        fromValue = FCStringFunctions.fcParseDouble(fromValueString)

        // Worked values: 100 Celsius to Fahrenheit gives 100 × 1.8 + 32 = 212; 32 Fahrenheit to
        // Kelvin gives (32 + 459.67) × 0.5555… = 273.15; 300 Kelvin to Celsius gives about 26.85.
        when (fromUnit) {
            "Kelvin" -> {
                when (toUnit) {
                    "Celsius" -> result = fromValue!! - 273.15
                    "Fahrenheit" -> result = fromValue!! * 1.8 - 459.67
                    else -> result = fromValue!!
                }
            }
            "Celsius" -> {
                when (toUnit) {
                    "Fahrenheit" -> result = (fromValue!! * 1.8) + 32
                    "Kelvin" -> result = fromValue!! + 273.15
                    else -> result = fromValue!!
                }
            }
            "Fahrenheit" -> {
                when (toUnit) {
                    "Celsius" -> result = (fromValue!! - 32) / 1.8
                    "Kelvin" -> result = (fromValue!! + 459.67) * 0.5555555555555556
                    else -> result = fromValue!!
                }
            }
            else -> result = fromValue!!
        }

        // Unlike the multiplier path, this path never reads or changes multiplierSet, so switching
        // back to another category always goes through a fresh lookup.
        resultString = result.toString()
        binding.resultView.text = resultString
    }


    /**
     * The lookup must finish before the display step, because displayResult reads the
     * multiplierSet and multiplierString values that the lookup writes.
     */
    private suspend fun convertUnit() {
        getMultiplier()
        displayResult()
    }


    /**
     * Opens the database on every call and binds the unit names as query arguments, so names
     * containing quotes or other SQL characters are passed as values, not as SQL.
     */
    private suspend fun getMultiplier() {
        withContext(Dispatchers.IO) {
            var database: SQLiteDatabase? = null
            var cursor: Cursor?

            try {
                // openDataBase is expected to return the open database that the query below runs
                // on.
                database = DatabaseHandler(activity, unitsConverterDBName, 1).openDataBase()
                cursor = database!!.rawQuery(
                    "SELECT multiplier FROM units_converter_table WHERE fromunit=? AND tounit=?",
                    arrayOf(fromUnit, toUnit))
            } catch (e: SQLException) {
                // On a connection error the message is logged and the cursor stays null, so the
                // block that reads results is skipped.
                Log.e(javaClass.toString(), "Error while connecting to database")
                cursor = null
            }

            if (cursor != null) {
                // With no row for the pair, multiplierSet turns false, so displayResult shows the
                // not-found message.
                if (cursor.count == 0) {
                    multiplierSet = false
                } else {
                    multiplierSet = true
                    // Only the first matching row is used, and column 0 is read as text; parsing
                    // it into a number happens later, on Main.
                    cursor.moveToFirst()
                    multiplierString = cursor.getString(0)
                }
                // The cursor is closed before the database it came from.
                cursor.close()
                database?.close()
            }
        }
    }


    /**
     * Switches back to Main to touch the view; for example, a multiplierString of "0.001" with a
     * fromValue of 500 displays "0.5". Storing the parsed value in multiplier is what lets
     * onlyMultiply reuse it on later keystrokes.
     */
    private suspend fun displayResult() {
        withContext(Dispatchers.Main) {
            // A false flag here means the last lookup found no row for the pair, or the field was
            // emptied, so the not-found message replaces the number.
            if (multiplierSet) {
                multiplier = FCStringFunctions.fcParseDouble(multiplierString)
                result = fromValue!! * multiplier
                resultString = result.toString()
                binding.resultView.text = resultString
            } else binding.resultView.text = activity.getString(R.string.multipliernotfound)
        }
    }

}
