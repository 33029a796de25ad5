/*
 * Calculates the weight of a butt-weld tee and shows the result in a dialog, with an HTML report
 * holding the inputs and formula images. The click handler reads the material, tee type, sizes and
 * wall thicknesses into fields and checks them. It then fills the run and branch lengths: equal
 * tees take them from the companion arrays, while reducing tees read them from an SQLite table on
 * the IO dispatcher and move back to Main. calculateWeight reads only those shared fields, so
 * every field it uses must be set before it is called. onStart links each spinner to its wall
 * thickness view, so the thickness choices follow the selected material and size.
 */
package `in`.co.obtato.piping.calculators

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.CalculatorBwteeWeightLayoutBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import `in`.co.obtato.piping.functions.PipingFunctions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps all input and result state in mutable fields that the click handler, the database lookup
 * and calculateWeight share.
 */
class BWTeeWeightCalculator : Fragment(R.layout.calculator_bwtee_weight_layout) {
    private lateinit var binding: CalculatorBwteeWeightLayoutBinding
    /**
     * Set in onViewCreated. Every snackbar, dialog and database call goes through it, so using it
     * before then throws.
     */
    lateinit var mainActivity: MainActivity

    // Input Arrays
    private val od = doubleArrayOf(21.3, 26.7, 33.4, 42.2, 48.3, 60.3, 73.0, 88.9, 101.6, 114.3, 141.3, 168.3, 219.1, 273.0, 323.8, 355.6, 406.4, 457.0, 508.0, 559.0, 610.0, 660.0, 711.0, 762.0, 813.0, 864.0, 914.0, 965.0, 1016.0, 1067.0, 1118.0, 1168.0, 1219.0)
    /**
     * Holds 33 entries at the same positions as od and the companion arrays. Spinner selection
     * indexes are used directly on all of them, so the size spinners must list the same 33 sizes
     * in this order.
     */
    private val inchSizesList = arrayOf("1/2", "3/4", "1", "1-1/4", "1-1/2", "2", "2-1/2", "3", "3-1/2", "4", "5", "6", "8", "10", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30", "32", "34", "36", "38", "40", "42", "44", "46", "48")

    // Input Variables
    private var fittingWeightKg = 0.0
    private var fittingWeightPounds = 0.0
    /**
     * Filled from getWallThicknessMM, so header and branch thicknesses reach the formula in the
     * same unit whatever unit the user picked.
     */
    private var headerWallThicknessDouble = 0.0
    private var branchWallThicknessDouble = 0.0
    private var headerWallThicknessString = ""
    private var branchWallThicknessString = ""
    private var materialString = ""
    private var typeString = ""
    var headerSize = ""
    var branchSize = ""
    private var headerWallThicknessUnitString = ""
    private var branchWallThicknessUnitString = ""
    /**
     * npd1Index belongs to the header and npd2Index to the branch. Each is a raw spinner position
     * used to index od, inchSizesList and the equal tee arrays.
     */
    private var npd1Index = 0
    private var npd2Index = 0
    private var firstMultiplier = 0.0
    /**
     * Set to 1.363 for "Seamless" and 1.0 for any other tee type in the click handler, then
     * applied as a final factor on the weight.
     */
    private var kValue = 1.0
    private var pod1Double = 0.0
    private var pod2Double = 0.0
    /**
     * These come from the equal tee arrays or from the C and M columns of the database row. Until
     * one of those runs, they keep their last values.
     */
    private var runLengthDouble = 0.0
    private var branchLengthDouble = 0.0
    private var useStandardThicknessForHeader = true
    private var useStandardThicknessForBranch = true


    /**
     * Writes global menu, title and feedback-subject state, and attaches the calculate listener
     * once the view binding exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalculatorBwteeWeightLayoutBinding.bind(view)
        mainActivity = (activity as MainActivity)

        FCMainData.currentMenu = "Piping Calculators"
        AppFunctions(mainActivity).setParentFragmentClass()
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        mainActivity.toolbar.title = "BW Tee Weight"
        FCMainData.currentTitle = "BW Tee Weight Calculator"
        FCFeedBackData.setCommentSubject("BW Tee Weight Calculator")

        binding.notesCalculateButtonBar.getCalculateButton().setOnClickListener(CalculateButtonClicker())
    }

    override fun onStart() {
        super.onStart()

        // The listeners are set in onStart, so they are attached again each time the fragment
        // becomes visible.
        binding.materialView.getSpinnerView().onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Passes the material to both wall thickness views, so both header and branch offer
            // thicknesses for that material.
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                materialString = binding.materialView.getSelectionText()
                binding.headerWallThicknessView.setPipeMaterialType(materialString)
                binding.branchWallThicknessView.setPipeMaterialType(materialString)
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }
        }
        binding.headerSizeView.getSpinnerView().onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                // Passes the header size text to its wall thickness view; the branch listener
                // below does the same for the branch.
                binding.headerWallThicknessView.setPipeNPD(binding.headerSizeView.getSelectionText())
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
        binding.branchSizeView.getSpinnerView().onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                binding.branchWallThicknessView.setPipeNPD(binding.branchSizeView.getSelectionText())
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
    }

    /**
     * Worked example: an equal 1/2 tee gives pod 21.3 and run and branch 25. With both walls at
     * 2.77, a = 2566.405 and b = 736.558. Carbon steel non-Seamless then gives 3302.963 × 0.02467
     * × 0.001 × 1.0 ≈ 0.0815 kg and about 0.1796 lb.
     */
    fun calculateWeight() {
        val a = 2.0 * runLengthDouble * headerWallThicknessDouble * (pod1Double - headerWallThicknessDouble)
        // The branch length used here has half the branch's pod2Double taken off.
        val b = (pod2Double - branchWallThicknessDouble) * (branchLengthDouble - pod2Double / 2) * branchWallThicknessDouble
        fittingWeightKg = (firstMultiplier * (a + b) * 0.001) * kValue
        fittingWeightPounds = fittingWeightKg * 2.20462
        // A wall thicker than the pod value turns the (pod - wall) factors negative. That gives a
        // negative weight, which is reported here and never shown as a result.
        if (fittingWeightKg < 0.0) {
            mainActivity.showErrorSnackBar("Too much wall thickness. Check units.")
        } else {
            val fittingWeightKgString = PipingFunctions.round(fittingWeightKg, 3).toString()
            val fittingWeightPoundsString = PipingFunctions.round(fittingWeightPounds, 3).toString()
            // The inputs are added to the HTML as plain text, in the units the user picked.
            val htmlString = FCHtmlFunctions.styleH1Element("BW Tee Weight Calculation") +
                    FCHtmlFunctions.styleH2Element("Input Data") +
                    FCHtmlFunctions.olDivStart() +
                    "<ol><li>Nominal Pipe Dia of Header = <strong>" + headerSize + "</strong></li>" +
                    "<li>Nominal Pipe Dia of Branch = <strong>" + branchSize + "</strong></li>" +
                    "<li>Cap Material of Construction = <strong>" + materialString + "</strong></li>" +
                    "<li>Header Wall Thickness = <strong>" + headerWallThicknessString + " " + headerWallThicknessUnitString + "</strong></li>" +
                    "<li>Branch Wall Thickness = <strong>" + branchWallThicknessString + " " + branchWallThicknessUnitString + "</strong></li>" +
                    "</ol></div>" +
                    FCHtmlFunctions.styleH2Element("Result") +
                    FCHtmlFunctions.olDivStart() +
                    "<ol><li>Tee Weight in KG = <strong>" + fittingWeightKgString + "</strong></li>" +
                    "<li>Tee Weight in LBS = <strong>" + fittingWeightPoundsString + "</strong></li>" +
                    "</ol></div>" +
                    FCHtmlFunctions.styleH2Element("Formula") +
                    FCHtmlFunctions.styleImageCard("images/bw_tee_weight_calculation.jpg") +
                    FCHtmlFunctions.styleImageCard("images/" + "butt-weld-tee-weight-formula.svg")
            // The same HTML string is passed for both of the dialog's HTML arguments.
            FCDialogBoxFunctions(mainActivity).threeLineResultDialog("BW Tee Weight",
                    materialString + " " + typeString + " Tee",
                    headerSize + " by " + branchSize,
                    "Weight in KG = " + fittingWeightKgString,
                    "Weight in LBS = " + fittingWeightPoundsString,
                    "", htmlString, htmlString)
        }
    }

    /**
     * The lookup runs on IO and the calculation switches to Main, because calculateWeight shows
     * UI.
     */
    internal suspend fun reducingTeeCalculate() {
        val dataFound = getReducingTeeLengths()
        calculateReducingTeeWeight(dataFound)
    }

    // Reads run (C) and branch (M) lengths of a reducing tee from the fittings database
    private suspend fun getReducingTeeLengths(): Boolean {
        var dataFound = false
        // The length fields are written on the IO thread here and read only after withContext
        // returns.
        withContext(Dispatchers.IO) {
            var cursor: Cursor?
            var sqLiteDatabase: SQLiteDatabase? = null
            try {
                sqLiteDatabase = DatabaseHandler(mainActivity, "bw_fittings_dimensions_ver_01.sqlite", 1).openDataBase()
                // Looks up the row whose npd1 and npd2 match the header and branch size strings.
                // Only the first matching row is used.
                cursor = sqLiteDatabase!!.rawQuery("SELECT C, M FROM bwrtc_dbtable WHERE npd1='" + inchSizesList[npd1Index] + "' AND npd2 = '" + inchSizesList[npd2Index] + "'", null)
            } catch (sqle: SQLException) {
                // If the connection fails, cursor becomes null, dataFound stays false and the
                // caller shows the "not found" snackbar.
                Log.e(javaClass.toString(), "Error while connecting to database")
                cursor = null
            }

            // An empty result leaves the length fields unchanged and returns false.
            if (cursor != null) {
                if (cursor.count > 0) {
                    dataFound = true
                    cursor.moveToFirst()
                    runLengthDouble = cursor.getDouble(0)
                    branchLengthDouble = cursor.getDouble(1)
                }
                cursor.close()
                sqLiteDatabase?.close()
            }

            cursor?.close()
            sqLiteDatabase?.close()
        }
        return dataFound
    }

    private suspend fun calculateReducingTeeWeight(dataFound: Boolean) {
        // Runs on Main so the snackbar and dialog are shown from the UI thread.
        withContext(Dispatchers.Main) {
            if (dataFound) {
                calculateWeight()
            } else {
                mainActivity.showErrorSnackBar("$headerSize x $branchSize Tee not found")
            }
        }
    }

    /**
     * Reads all inputs and checks them in order: size order, header thickness, then branch
     * thickness. Only then does it choose the equal or reducing path.
     */
    inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            materialString = binding.materialView.getSelectionText()
            typeString = binding.teeTypeView.getSelectionText()
            headerSize = binding.headerSizeView.getSelectionText()
            branchSize = binding.branchSizeView.getSelectionText()

            npd1Index = binding.headerSizeView.getSelectionIndex()
            npd2Index = binding.branchSizeView.getSelectionIndex()

            // Sizes are listed in ascending order, so a branch index higher than the header index
            // means the branch is larger. Equal indexes fall through to the equal tee path.
            if (npd1Index < npd2Index) {
                mainActivity.showErrorSnackBar("Branch size larger than header!")
            } else {
                headerWallThicknessUnitString = binding.headerWallThicknessView.getUnit()
                branchWallThicknessUnitString = binding.branchWallThicknessView.getUnit()
                headerWallThicknessString = binding.headerWallThicknessView.getWallThicknessString()
                branchWallThicknessString = binding.branchWallThicknessView.getWallThicknessString()

                // Only the exact text "Carbon Steel" selects 0.02467; every other material uses
                // 0.02491.
                firstMultiplier = if (materialString == "Carbon Steel") 0.02467 else 0.02491

                if (typeString == "Seamless") {
                    kValue = 1.363
                } else {
                    kValue = 1.0
                }

                headerWallThicknessDouble = binding.headerWallThicknessView.getWallThicknessMM()
                // A zero header or branch thickness stops the handler quietly, with no calculation
                // and no message from this code.
                if (headerWallThicknessDouble != 0.0) {
                    headerWallThicknessString = binding.headerWallThicknessView.getWallThicknessString()
                    branchWallThicknessDouble = binding.branchWallThicknessView.getWallThicknessMM()
                    if (branchWallThicknessDouble != 0.0) {
                        branchWallThicknessString = binding.branchWallThicknessView.getWallThicknessString()
                        pod1Double = od[npd1Index]
                        pod2Double = od[npd2Index]

                        // Equal indexes mean an equal tee, so the lengths come from the companion
                        // arrays without a database lookup.
                        if (npd1Index == npd2Index) {
                            runLengthDouble = equalTeeRun[npd1Index]
                            branchLengthDouble = equalTeeOutlet[npd2Index]
                            calculateWeight()
                        } else {
                            // This scope is not tied to the fragment's lifecycle, so the lookup
                            // can finish after the fragment has left the screen.
                            CoroutineScope(Dispatchers.IO).launch {
                                reducingTeeCalculate()
                            }
                        }
                    }
                }

            }
        }
    }

    // The two equal tee arrays; the fitters calculator takes its tee figures from here too.
    companion object {
        /**
         * Both arrays have 33 entries, indexed like inchSizesList. They match up to index 28; from
         * index 29 on, the outlet values are smaller than the run values.
         */
        val equalTeeRun = doubleArrayOf(25.0, 29.0, 38.0, 48.0, 57.0, 64.0, 76.0, 86.0, 95.0, 105.0, 124.0, 143.0, 178.0, 216.0, 254.0, 279.0, 305.0, 343.0, 381.0, 419.0, 432.0, 495.0, 521.0, 559.0, 597.0, 635.0, 673.0, 711.0, 749.0, 762.0, 813.0, 851.0, 889.0)
        val equalTeeOutlet = doubleArrayOf(25.0, 29.0, 38.0, 48.0, 57.0, 64.0, 76.0, 86.0, 95.0, 105.0, 124.0, 143.0, 178.0, 216.0, 254.0, 279.0, 305.0, 343.0, 381.0, 419.0, 432.0, 495.0, 521.0, 559.0, 597.0, 635.0, 673.0, 711.0, 749.0, 711.0, 762.0, 800.0, 838.0)
    }
}
