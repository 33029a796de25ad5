/*
 * Works out a flange bolt length from a base length stored in a SQLite table plus thicknesses the
 * user enters, then shows the result in a dialog. When the view is created, the fragment records
 * itself in shared navigation state and wires the calculate button. On start, a listener on the
 * joint-option spinner shows or hides the extra thickness inputs. A click copies every input into
 * fields, then a coroutine queries the table and passes the text to the main dispatcher, where the
 * selected option's formula is applied and an HTML summary is built. The fields are the shared
 * state between these steps.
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
import `in`.co.obtato.application.databinding.CalculatorBlcLayoutBinding
import `in`.co.obtato.feelcom.database.DatabaseHandler
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.dialog.FCDialogBoxFunctions
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.tools.feedback.FCFeedBackData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoltLengthCalculator : Fragment(R.layout.calculator_blc_layout){
    // VARIABLE DECLARATION SECTION

    lateinit var mainActivity: MainActivity
    lateinit var binding: CalculatorBlcLayoutBinding

    /**
     * Thicknesses are copied from the input views on each click and added straight to the
     * millimetre base length.
     */
    var gasketThickness : Double= 0.0
    var tbcThickness : Double= 0.0
    var psvNozThickness : Double= 0.0
    /**
     * Parsed from the database cell; keeps its last value until a later lookup returns a number.
     */
    var lengthFromDB : Double= 0.0
    var calculatedBoltLength : Double= 0.0

    var gasketThicknessString : String=""
    var componentThicknessString : String=""
    var psvNozzleThicknessString : String=""


    /**
     * Indexed by the facing spinner's selection index, so that index must fall within 0..2 when
     * the query is built.
     */
    private var boltLengthColumn = arrayOf("BLSBRF", "BLMBRF", "BLSBRJ")
    var selectedFacingIndex : Int= 0
    var nps : String=""
    var rating : String=""
    var jointOptionString : String=""
    var selectedFacingString : String=""


    //  ON VIEW CREATED - Where static data and or actions are allocated and assigned [REMEMBER - CALL THE METHODS FROM SUPER CLASS]
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CalculatorBlcLayoutBinding.bind(view)

        mainActivity = activity as MainActivity

        // The double-bang throws if the class has no canonical name.
        FCMainData.currentFragmentClass = javaClass.canonicalName !!
        AppFunctions(mainActivity).setParentFragmentClass()
        FCMainData.currentMenu = "Piping Calculators"

        // Assigned after the helper call above, so this value replaces anything that call put in
        // parentFragmentClass.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        mainActivity.toolbar.title = "Bolt Length"
        FCMainData.currentTitle = "Bolt Length calculator"
        FCFeedBackData.setCommentSubject("Bolt Length Calculator")

        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())
    }




    override fun onStart() {
        super.onStart()


        // Set in onStart, so the listener is assigned again each time the fragment restarts.
        binding.optionsView.spinnerView.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, Option_index: Int, p3: Long) {

                var selectionIndex: Int = binding.optionsView.selectionIndex

                // Index 0 hides both extra inputs, 1 shows only the PSV nozzle input, 2 shows
                // both, and 3 shows only the through-bolted input; showBoltLength recomputes the
                // length for display.
                when(selectionIndex){
                    0->{binding.throughBoltedComponentThicknessView.visibility= View.GONE
                        binding.psvNozzleThicknessView.visibility= View.GONE
                    }
                    1->{
                        calculatedBoltLength = lengthFromDB-3+gasketThickness+psvNozThickness
                        binding.throughBoltedComponentThicknessView.visibility= View.GONE
                        binding.psvNozzleThicknessView.visibility= View.VISIBLE
                    }
                    2->{calculatedBoltLength = lengthFromDB-3+gasketThickness+gasketThickness+psvNozThickness+tbcThickness
                        binding.throughBoltedComponentThicknessView.visibility= View.VISIBLE
                        binding.psvNozzleThicknessView.visibility= View.VISIBLE
                    }
                    3->{calculatedBoltLength = lengthFromDB-3+gasketThickness+gasketThickness+tbcThickness
                        binding.throughBoltedComponentThicknessView.visibility= View.VISIBLE
                        binding.psvNozzleThicknessView.visibility= View.GONE
                    }
                }
                // This text is later compared with fixed strings to pick which thickness rows
                // appear in the summary.
                jointOptionString=binding.optionsView.selectionText
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
    }





    inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            gasketThicknessString = binding.gasketThicknessView.inputString
            componentThicknessString = binding.throughBoltedComponentThicknessView.inputString
            psvNozzleThicknessString = binding.psvNozzleThicknessView.inputString

            // Hidden views are still read, so their last values stay in the fields.
            gasketThickness = binding.gasketThicknessView.inputDouble
            tbcThickness = binding.throughBoltedComponentThicknessView.inputDouble
            psvNozThickness = binding.psvNozzleThicknessView.inputDouble

            selectedFacingIndex=binding.facingView.selectionIndex
            selectedFacingString=binding.facingView.selectionText

            nps=binding.npdView.selectionText
            rating=binding.ratingView.selectionText
            
            // Every field the query and the display need is assigned above, before the coroutine
            // reads them.
            CoroutineScope(Dispatchers.IO).launch {
                calculateBoltLength()
            }

        }
    }


    /**
     * Runs the lookup, then the display; each step switches dispatcher itself.
     */
    internal suspend fun calculateBoltLength() {
        var lengthString = getLengthFromDatabase()
        showBoltLength(lengthString)
    }

    /**
     * Returns the first row's value from the facing's column for the chosen NPS and rating, or an
     * empty string when the query throws or matches no row.
     */
    private suspend fun getLengthFromDatabase(): String {
        var lengthString = ""
        withContext(Dispatchers.IO) {
            var db: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                db = DatabaseHandler(mainActivity, "piping_calculators_ver_02.sqlite", 1).openDataBase()
                // Only the column name is joined into the SQL, and it comes from the fixed array;
                // nps and rating are bound as parameters.
                val SQLQuery =
                    "SELECT " + boltLengthColumn[selectedFacingIndex] + " FROM bolting_for_bolt_length_calculator WHERE nps=? AND rating=?"
                cursor = db!!.rawQuery(SQLQuery, arrayOf(nps, rating))
            } catch (e: SQLException) {
                cursor = null
                Log.e(this.javaClass.toString(), "Error while connecting to database")
            }
            if (cursor != null) {
                // Only the first matching row is used if several match.
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    lengthString = cursor.getString(0)
                }
                cursor.close()
                db?.close()
            }
            cursor?.close()
            db?.close()
        }
        return lengthString
    }

    private suspend fun showBoltLength(lengthString: String) {
        withContext(Dispatchers.Main) {
            // Empty text leads to the error fragment; "NA" is a stored value meaning no data for
            // this combination.
            if (lengthString.isNotEmpty()) {
                if (lengthString == "NA") {
                    mainActivity.fctoast("Sorry..Data Not Found")
                } else {
                    lengthFromDB = lengthString.toDouble()

                    var selectionIndex: Int=binding.optionsView.selectionIndex

                    // Each option subtracts 3 from the table length and adds thicknesses, and
                    // options 2 and 3 add the gasket twice. For example, option 3 with a table
                    // length of 120, gasket 3 and component 20 gives 120-3+3+3+20 = 143 mm.
                    when(selectionIndex){
                        0->{calculatedBoltLength = lengthFromDB-3+gasketThickness}
                        1->{calculatedBoltLength = lengthFromDB-3+gasketThickness+psvNozThickness}
                        2->{calculatedBoltLength = lengthFromDB-3+gasketThickness+gasketThickness+psvNozThickness+tbcThickness}
                        3->{calculatedBoltLength = lengthFromDB-3+gasketThickness+gasketThickness+tbcThickness}
                    }

                    // With 143 mm, this gives "143", and 143/25.4 gives "5.630"; String.format
                    // uses the default locale for the decimal separator.
                    val boltLengthMM = String.format("%.0f",calculatedBoltLength) // Whole millimetres
                    var boltLengthInches = String.format("%.3f", calculatedBoltLength/25.4) // Inches to three decimals
                    var msg = ""
                    msg += FCHtmlFunctions.styleH1Element("Bolt Length Calculation")
                    msg += FCHtmlFunctions.styleH2Element("Input Data")
                    msg += FCHtmlFunctions.olDivStart()
                    msg += "<ol>"
                    msg += "<li>Flanged Joint Option = <strong>$jointOptionString</strong></li>"
                    msg += "<li>Flange Facing = <strong>$selectedFacingString</strong></li>"
                    msg += "<li>Flange NPD = <strong>$nps</strong></li>"
                    msg += "<li>Flange Rating = <strong>$rating</strong></li>"

                    msg += "<li>Gasket Thickness = <strong>$gasketThickness</strong></li>"
                    // These rows are chosen by the option's display text, not its index, so the
                    // strings must match the spinner entries exactly.
                    if (jointOptionString=="Extra Thick PSV Inlet"){
                        msg += "<li>PSV Nozzle Thickness = <strong>$psvNozThickness</strong></li>"
                    }
                    if (jointOptionString=="Extra Thick PSV Inlet With Rupture Disc"){
                        msg += "<li>PSV Nozzle Thickness = <strong>$psvNozThickness</strong></li>"
                        // For this option, tbcThickness is labelled as the rupture disc thickness.
                        msg += "<li>Rupture Disc Thickness = <strong>$tbcThickness</strong></li>"
                    }
                    if (jointOptionString=="Through Bolted Component"){
                        msg += "<li>Through Bolted Component Thickness = <strong>$tbcThickness</strong></li>"
                    }

                    msg += "</ol></div>"

                    msg += FCHtmlFunctions.styleH2Element("Result")
                    msg += FCHtmlFunctions.olDivStart()
                    msg += "<ol>"
                    msg += "<li>Bolt Length in MM = <strong>$boltLengthMM mm</strong></li>"
                    msg += "<li>Bolt Length in Inches = <strong>$boltLengthInches\"</strong></li>"
                    msg += "</ol></div>"


                    // The short lines give the option, facing, size and both lengths; the full
                    // HTML summary is passed as both of the last two arguments.
                    FCDialogBoxFunctions(mainActivity).threeLineResultDialog("Bolt Length Calculation", jointOptionString, selectedFacingString, "for $nps / $rating", "Bolt Length = $boltLengthMM mm", "Bolt Length = $boltLengthInches\"", msg, msg)
                }
            } else {
                // Reached when the lookup returned empty text, from either a SQL error or no
                // matching row.
                FCFragmentFunctions(mainActivity).loadFragmentByName("in.co.obtato.feelcom.database.FCDBErrorFragment")
            }
        }
    }

}
