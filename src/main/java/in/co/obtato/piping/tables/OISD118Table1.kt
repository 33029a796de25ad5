/*
 * A fragment in which the user picks a from-block and a to-block from two spinners and taps
 * calculate. The spinner positions map to fixed tags B1 to B17, and a coroutine on the IO
 * dispatcher looks up the distance. The notes button records this fragment as the parent in the
 * shared FCMainData and loads a local HTML page with its title. onViewCreated must run first,
 * because the click handlers read binding and activity.
 */
package `in`.co.obtato.piping.tables

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.TableOisd118Table1Binding
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OISD118Table1: Fragment(R.layout.table_oisd_118_table_1) {

    internal lateinit var activity: MainActivity

    private lateinit var binding: TableOisd118Table1Binding

    internal var fromBlockTag = ""
    internal var toBlockTag = ""

    internal var fromBlockName = ""
    internal var toBlockName = ""

    private var distanceString = ""
    private var notesString = ""

    /**
     * Spinner positions index this array, so position 0 maps to B1. Each spinner must therefore
     * list at most 17 entries, in this order.
     */
    private val blockTags = arrayOf("B1", "B2", "B3", "B4", "B5", "B6", "B7", "B8", "B9", "B10", "B11", "B12", "B13", "B14", "B15", "B16", "B17")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        binding = TableOisd118Table1Binding.bind(view)
        activity = (getActivity() as MainActivity)
        val appFunctions = AppFunctions(activity)
        appFunctions.setParentFragmentClass()
        // Records this fragment as current so that NotesButtonClicker can later copy it into
        // parentFragmentClass.
        FCMainData.currentFragmentClass = this::class.java.canonicalName!!
        activity.toolbar.title = "Blocks Interdistances"

        binding.notesCalculateButtonBar.calculateButton.setOnClickListener(CalculateButtonClicker())
        binding.notesCalculateButtonBar.notesButton.setOnClickListener(NotesButtonClicker())
    }


    inner class CalculateButtonClicker : View.OnClickListener {
        override fun onClick(v: View) {

            fromBlockName = binding.fromBlockView.selectionText
            toBlockName = binding.toBlockView.selectionText

            fromBlockTag = blockTags[binding.fromBlockView.spinnerView.selectedItemPosition]
            toBlockTag = blockTags[binding.toBlockView.spinnerView.selectedItemPosition]

            // The lookup runs off the main thread. It receives copies of the tags and names taken
            // at the moment of the click.
            CoroutineScope(Dispatchers.IO).launch {
                val coroutine = OISD118Table1GetDistanceCoroutine(activity, fromBlockTag, toBlockTag,
                        fromBlockName, toBlockName)
                coroutine.showDataFromSQLDatabaseInGUI()
            }

        }
    }

    private inner class NotesButtonClicker : View.OnClickListener{

        override fun onClick(v: View){
            // Sets the page title and file before loading the web view fragment, which reads these
            // shared values.
            FCHtmlData.webviewTitle = "OISD 118 Table 1"
            FCHtmlData.localWebPage = "oisd118table1.html"
            FCMainData.parentFragmentClass = FCMainData.currentFragmentClass
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.html.FCWebViewLocal")
        }
    }

}
