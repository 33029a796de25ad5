/*
 * Reads every row of the electrode_selection table from a bundled SQLite file, shows the six ASTM
 * material columns in six spinners kept on the same row, and on Calculate renders the chosen row
 * as an HTML table in a web view fragment. onViewCreated starts a coroutine: getSpinnersData fills
 * sqlDataList and the shared FCDBData flags on the IO dispatcher, then loadSpinnersWithData reads
 * those flags on the main thread and either fills the spinners or opens the database error
 * fragment. The spinner listeners installed in onStart track one row index, and
 * CalculateButtonClicker reads sqlDataList at that index only once spinnersLoaded is set.
 */
package `in`.co.obtato.piping.tables

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.TableElectrodeSelectionBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.database.FCDBData
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The whole table is held in memory, and a spinner position doubles as an index into it.
 */
class ElectrodeSelectionTable : Fragment(R.layout.table_electrode_selection) {

    private lateinit var activity: MainActivity

    /**
     * Set to true only after all six spinners are filled. The click handler checks it, so a click
     * before loading ends, or after a failed or empty query, does nothing.
     */
    private var spinnersLoaded: Boolean = false

    /**
     * Kept so onDestroyView can cancel the load when the view goes away.
     */
    private var loadJob: Job? = null

    private lateinit var binding: TableElectrodeSelectionBinding

    /**
     * These lateinit fields are all assigned in the click handler before they are read. The six
     * ASTM ones are also assigned once in loadSpinnersWithData. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedMaterialType: String
    private lateinit var selectedMaterialSpec: String
    private lateinit var selectedPNumber: String

    private lateinit var selectedASTMPipe: String
    private lateinit var selectedASTMTube: String
    private lateinit var selectedASTMWrought: String
    private lateinit var selectedASTMForging: String
    private lateinit var selectedASTMCasting: String
    private lateinit var selectedASTMPlate: String

    private lateinit var selectedAwsCoveredPreferred: String
    private lateinit var selectedCoveredAlternate: String
    private lateinit var selectedAwsBare: String
    private lateinit var selectedPreheatMinC: String
    private lateinit var selectedPostHeatMinC: String
    private lateinit var selectedHardnessBHNMax: String

    /**
     * Written on an IO thread and read on the main thread afterwards. It holds one entry per table
     * row, in cursor order.
     */
    private val sqlDataList = ArrayList<ElectrodeDataItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TableElectrodeSelectionBinding.bind(view)

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = getActivity() as MainActivity

        activity.toolbar.title = "Electrode Selection"

        // Stores the return target and this fragment's class name in shared state. The click
        // handler later copies the current class into parentFragmentClass before it opens the web
        // view.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!

        // The query runs on the IO dispatcher and the spinners are filled on the main thread.
        // Filling the spinners must follow the query, since it reads sqlDataList.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            loadSpinners()
        }

        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())

    }

    override fun onDestroyView() {
        // Cancellation lets the coroutine stop at its next suspension point, such as the switch to
        // Main. The spinners are then not filled through the binding of a destroyed view. The
        // query already under way is not interrupted.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    /**
     * The listeners are installed on every start. Setting a listener replaces the previous one, so
     * repeated starts do not stack them.
     */
    override fun onStart() {
        super.onStart()

        // Every material spinner shows the same table row, so a selection in one is mirrored to the others
        binding.pipeMaterialView.spinnerView.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // For example, picking position 3 here moves the other five spinners to 3 and sets
            // currentSelectedPosition to 3, so Calculate reports sqlDataList[3]. Their own
            // listeners may fire in turn, but they set the same position, so the chain settles
            // once all six agree.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {

                binding.tubeMaterialView.spinnerView.setSelection(position)
                binding.bwFittingsMaterialView.spinnerView.setSelection(position)
                binding.castingMaterialView.spinnerView.setSelection(position)
                binding.forgingMaterialView.spinnerView.setSelection(position)
                binding.plateMaterialView.spinnerView.setSelection(position)

                currentSelectedPosition = position

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })

        binding.tubeMaterialView.spinnerView.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // Same mirroring as the pipe spinner: every other spinner moves to the tube spinner's
            // position.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {

                binding.bwFittingsMaterialView.spinnerView.setSelection(position)
                binding.castingMaterialView.spinnerView.setSelection(position)
                binding.forgingMaterialView.spinnerView.setSelection(position)
                binding.plateMaterialView.spinnerView.setSelection(position)
                binding.pipeMaterialView.spinnerView.setSelection(position)

                currentSelectedPosition = position

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })

        binding.bwFittingsMaterialView.spinnerView.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // Same mirroring, driven by the butt-weld fittings spinner, which shows the wrought
            // column.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {

                binding.tubeMaterialView.spinnerView.setSelection(position)
                binding.castingMaterialView.spinnerView.setSelection(position)
                binding.forgingMaterialView.spinnerView.setSelection(position)
                binding.plateMaterialView.spinnerView.setSelection(position)
                binding.pipeMaterialView.spinnerView.setSelection(position)

                currentSelectedPosition = position

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })

        binding.castingMaterialView.spinnerView.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // Same mirroring, driven by the casting spinner.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {

                binding.tubeMaterialView.spinnerView.setSelection(position)
                binding.bwFittingsMaterialView.spinnerView.setSelection(position)
                binding.forgingMaterialView.spinnerView.setSelection(position)
                binding.plateMaterialView.spinnerView.setSelection(position)
                binding.pipeMaterialView.spinnerView.setSelection(position)

                currentSelectedPosition = position

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })

        binding.forgingMaterialView.spinnerView.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // Same mirroring, driven by the forging spinner.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {

                binding.tubeMaterialView.spinnerView.setSelection(position)
                binding.bwFittingsMaterialView.spinnerView.setSelection(position)
                binding.castingMaterialView.spinnerView.setSelection(position)
                binding.plateMaterialView.spinnerView.setSelection(position)
                binding.pipeMaterialView.spinnerView.setSelection(position)

                currentSelectedPosition = position

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })

        binding.plateMaterialView.spinnerView.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // Same mirroring, driven by the plate spinner.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {

                binding.tubeMaterialView.spinnerView.setSelection(position)
                binding.bwFittingsMaterialView.spinnerView.setSelection(position)
                binding.castingMaterialView.spinnerView.setSelection(position)
                binding.forgingMaterialView.spinnerView.setSelection(position)
                binding.pipeMaterialView.spinnerView.setSelection(position)

                currentSelectedPosition = position

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })

    }

    /**
     * Both steps suspend, so they run in sequence. The spinners are filled only after sqlDataList
     * and FCDBData.recordsFound hold this query's result.
     */
    private suspend fun loadSpinners() {

        getSpinnersData()
        loadSpinnersWithData()

    }

    private suspend fun getSpinnersData() {

        // Database work stays off the main thread even if this is called from another dispatcher.
        withContext(Dispatchers.IO) {

            var cur: Cursor? = null

            var mDatabaseHandler: DatabaseHandler? = null
            var mSQLiteDatabase: SQLiteDatabase? = null

            try {
                // The handler gets the activity as its context, the bundled file name and version
                // 1.
                mDatabaseHandler = DatabaseHandler(activity, "piping_tables_ver_02.sqlite", 1)

                mSQLiteDatabase = mDatabaseHandler.openDataBase()

                // SELECT * returns columns in table order, and the loop below reads them by index.
                // A change in the table's column order shifts every field.
                cur = mSQLiteDatabase!!.rawQuery(
                    "SELECT * FROM electrode_selection", null
                )

            } catch (ex: SQLException) {
                // Only SQLException is caught here. It leaves cur null and records that no data is
                // available.
                FCDBData.dbOperationSuccess = false
                FCDBData.recordsFound = false
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }

            // The cursor stays null only when the SQLException was caught. In that case
            // recordsFound was set to false in the catch, so loadSpinnersWithData opens the
            // database error fragment.
            if (cur != null) {
                FCDBData.dbOperationSuccess = true

                // An empty table counts as no records, so the user is sent to the error fragment
                // instead of seeing empty spinners.
                if (cur.count > 0) {
                    var sqlData: ElectrodeDataItem
                    FCDBData.recordsFound = true

                    // Rows are walked from first to last, so list index i matches row i of the
                    // result.
                    cur.moveToFirst()

                    while (!cur.isAfterLast) {

                        // A new item for each row keeps entries from sharing one object.
                        sqlData = ElectrodeDataItem()

                        // Column 0 is skipped. Columns 1 to 15 map in order onto the fifteen
                        // fields.
                        sqlData.materialType = cur.getString(1)
                        sqlData.materialSpec = cur.getString(2)
                        sqlData.pNumber = cur.getString(3)

                        sqlData.astmPipe = cur.getString(4)
                        sqlData.astmTube = cur.getString(5)
                        sqlData.astmWrought = cur.getString(6)
                        sqlData.astmForging = cur.getString(7)
                        sqlData.astmCasting = cur.getString(8)
                        sqlData.astmPlate = cur.getString(9)

                        sqlData.awsCoveredPreffered = cur.getString(10)
                        sqlData.awsCoveredAlternate = cur.getString(11)
                        sqlData.awsBare = cur.getString(12)

                        sqlData.preheatMinC = cur.getString(13)
                        sqlData.postheatMinC = cur.getString(14)
                        sqlData.hardnessBHNMax = cur.getString(15)

                        sqlDataList.add(sqlData)
                        cur.moveToNext()
                    }

                    cur.close()
                    mSQLiteDatabase?.close()
                } else {
                    // recordsFound is false here, so loadSpinnersWithData opens the database error
                    // fragment.
                    FCDBData.recordsFound = false
                    cur.close()
                    mSQLiteDatabase?.close()
                }
            }
            // These repeat the closes made in the branches. They also release a database that was
            // opened before rawQuery failed, when cur stayed null.
            cur?.close()
            mSQLiteDatabase?.close()
        }
    }

    private suspend fun loadSpinnersWithData() {

        // Spinners are views, so they are filled on the main thread.
        withContext(Dispatchers.Main) {

            // The flag is shared state, set by getSpinnersData just before this runs.
            if (FCDBData.recordsFound) {

                // Each spinner gets one column, mapped in sqlDataList order. Position i in every
                // spinner therefore names the same row, which the mirroring listeners and
                // currentSelectedPosition rely on.
                FCSpinnerFunctions(activity).loadSpinnerWithList(
                    binding.pipeMaterialView.spinnerView,
                    sqlDataList.map { it.astmPipe })

                // The list has at least one entry here, because recordsFound needs a row count
                // above zero, so selectedItem is not null.
                selectedASTMPipe = binding.pipeMaterialView.spinnerView.selectedItem.toString()

                FCSpinnerFunctions(activity).loadSpinnerWithList(
                    binding.tubeMaterialView.spinnerView,
                    sqlDataList.map { it.astmTube })

                selectedASTMTube = binding.tubeMaterialView.spinnerView.selectedItem.toString()

                FCSpinnerFunctions(activity).loadSpinnerWithList(
                    binding.bwFittingsMaterialView.spinnerView,
                    sqlDataList.map { it.astmWrought })

                selectedASTMWrought = binding.bwFittingsMaterialView.spinnerView.selectedItem.toString()

                FCSpinnerFunctions(activity).loadSpinnerWithList(
                    binding.forgingMaterialView.spinnerView,
                    sqlDataList.map { it.astmForging })

                selectedASTMForging = binding.forgingMaterialView.spinnerView.selectedItem.toString()

                FCSpinnerFunctions(activity).loadSpinnerWithList(
                    binding.castingMaterialView.spinnerView,
                    sqlDataList.map { it.astmCasting })

                selectedASTMCasting = binding.castingMaterialView.spinnerView.selectedItem.toString()

                FCSpinnerFunctions(activity).loadSpinnerWithList(
                    binding.plateMaterialView.spinnerView,
                    sqlDataList.map { it.astmPlate })

                selectedASTMPlate = binding.plateMaterialView.spinnerView.selectedItem.toString()

                spinnersLoaded = true
            } else {
                // Reached when the query failed or returned no rows.
                FCFragmentFunctions(activity).loadFragmentByName(
                    "in.co.obtato.feelcom.database.FCDBErrorFragment"
                )
            }

        }
    }

    /**
     * Starts at 0, the first row, so Calculate works before the user touches any spinner. It is
     * updated only by the spinner listeners on the main thread.
     */
    private var currentSelectedPosition = 0

    private inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {

            // Without this check, sqlDataList could still be empty and the index lookup would
            // throw.
            if (spinnersLoaded) {

                // All fifteen values come from one row at the shared index, not from each
                // spinner's selected text.
                selectedMaterialType = sqlDataList[currentSelectedPosition].materialType
                selectedMaterialSpec = sqlDataList[currentSelectedPosition].materialSpec
                selectedPNumber = sqlDataList[currentSelectedPosition].pNumber

                selectedASTMPipe = sqlDataList[currentSelectedPosition].astmPipe
                selectedASTMTube = sqlDataList[currentSelectedPosition].astmTube
                selectedASTMWrought = sqlDataList[currentSelectedPosition].astmWrought
                selectedASTMForging = sqlDataList[currentSelectedPosition].astmForging
                selectedASTMCasting = sqlDataList[currentSelectedPosition].astmCasting
                selectedASTMPlate = sqlDataList[currentSelectedPosition].astmPlate

                selectedAwsCoveredPreferred =
                    sqlDataList[currentSelectedPosition].awsCoveredPreffered
                selectedCoveredAlternate = sqlDataList[currentSelectedPosition].awsCoveredAlternate
                selectedAwsBare = sqlDataList[currentSelectedPosition].awsBare
                selectedPreheatMinC = sqlDataList[currentSelectedPosition].preheatMinC
                selectedPostHeatMinC = sqlDataList[currentSelectedPosition].postheatMinC
                selectedHardnessBHNMax = sqlDataList[currentSelectedPosition].hardnessBHNMax

                // Plain assignment starts a new page on each click. The rows below are appended,
                // then the table is closed.
                displayHTML = FCHtmlFunctions.styleH1Element("Electrode Selection Chart")
                displayHTML += FCHtmlFunctions.tableTagStart()

                // One two-cell row per field: a fixed label, then the row's value.
                displayHTML += FCHtmlFunctions.tableRow(
                    "Material Type",
                    selectedMaterialType
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "Material Specification",
                    selectedMaterialSpec
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "Material P Number",
                    selectedPNumber
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "Matching ASTM Pipe Material",
                    selectedASTMPipe
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "Matching ASTM Tube Material",
                    selectedASTMTube
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "Matching ASTM Wrought Material",
                    selectedASTMWrought
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "Matching ASTM Forging Material",
                    selectedASTMForging
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "Matching ASTM Casting Material",
                    selectedASTMCasting
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "Matching ASTM Plate Material",
                    selectedASTMPlate
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "Preferred AWS Covered Electrode",
                    selectedAwsCoveredPreferred
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "Alternate AWS Covered Electrode",
                    selectedCoveredAlternate
                )
                displayHTML += FCHtmlFunctions.tableRow(
                    "AWS Bare Electrode",
                    selectedAwsBare
                )
                displayHTML += FCHtmlFunctions.tableRow("Preheat Minimum °C", selectedPreheatMinC)
                displayHTML += FCHtmlFunctions.tableRow(
                    "Postheat Minimum °C",
                    selectedPostHeatMinC
                )
                displayHTML += FCHtmlFunctions.tableRow("Hardness BHN Max", selectedHardnessBHNMax)

                // The closing tag is added as a literal string to match the tableTagStart call
                // above.
                displayHTML += "</table>"

                // The same markup is used for display and for email.
                FCHtmlData.HTMLString = displayHTML
                FCHtmlData.emailString = displayHTML
                FCHtmlData.webviewTitle = "Electrode Selection"
                // Records this fragment as the parent before the web view fragment is loaded.
                FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
                FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewStringPrintEmail")
            }

        }
    }

    /**
     * Holds the last built page. It is declared here but initialized when the fragment is
     * constructed, before any click can use it.
     */
    private var displayHTML: String = ""

}
