/*
 * Shows pipe color codes for a chosen fluid service. A spinner lists the fluids, and three labels
 * and image tints show the ground, first and second colors for the selected fluid. onViewCreated
 * binds the layout, records this fragment as the current one and sets the toolbar title. It then
 * starts a background job that hands the four empty lists and the spinner to
 * PipePaintingColorsLoadCoroutine to fill. onStart attaches the selection listener, which reads
 * the same index from the three color lists, so those lists must line up with the spinner entries;
 * onDestroyView cancels the load job.
 */
package `in`.co.obtato.piping.tables

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.AppFunctions
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.TablePipePaintingBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

class PipePaintingTable : Fragment(R.layout.table_pipe_painting) {

    private lateinit var binding : TablePipePaintingBinding
    private lateinit var activity : MainActivity

    /**
     * These are parallel lists: index i in each one describes the same spinner entry. A color
     * value of "NA" means that color is absent.
     */
    private val fluidList = ArrayList<String>()
    private val groundColorList = ArrayList<String>()
    private val firstColorList = ArrayList<String>()
    private val secondColorList = ArrayList<String>()

    var fluidSpinnerLoaded = false
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TablePipePaintingBinding.bind(view)
        activity = getActivity() as MainActivity

        // ***************** Set last parent fragment **************************
        val appFunctions = AppFunctions(activity)
        appFunctions.setParentFragmentClass()

        // ***************** Initiate Current Fragment Class name **************************
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!

        // ***************** Initiate toolbar *************************************
        activity.toolbar.title = "Pipe Color Codes"

        // The IO scope is not bound to the fragment's lifecycle, so the job is kept in a field to
        // be cancelled in onDestroyView.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val coroutine = PipePaintingColorsLoadCoroutine(activity, fluidList, groundColorList, firstColorList, secondColorList, binding.fluidServiceView.spinnerView)
            coroutine.showDataFromSQLDatabaseInGUI()
        }
    }

    override fun onDestroyView() {
        // Asks the loader to stop before the binding whose spinner it was given is destroyed.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // This listener is set on every start, replacing any listener from an earlier start.
        // Nothing removes it on stop.
        binding.fluidServiceView.spinnerView.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?,
                                        position: Int, id: Long) {

                // Selections are ignored until the shared flag in PipingTablesData is true; the
                // color lists are only indexed by position after that.
                if (PipingTablesData.fluidSpinnerLoaded) {
                    binding.groundColorValue.text = "Ground Color : ${groundColorList[position]}"
                    binding.firstColorValue.text = "First Color : ${firstColorList[position]}"
                    binding.secondColorValue.text = "Second Color : ${secondColorList[position]}"

                    // The ground image has no else branch, so for "NA" it stays visible with its
                    // previous tint.
                    if (groundColorList[position] != "NA") {
                        // Builds a color resource name from the label, e.g. "Light Blue" becomes
                        // "pipe_light_blue", then looks it up by name in this app's package.
                        val groundColorToFetch = "pipe_" + groundColorList[position].replace(" ", "_").lowercase(Locale.ROOT)
                        val groundColorResIdentifier =  resources.getIdentifier(groundColorToFetch, "color", activity.packageName)
                        binding.groundColorImageview.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, groundColorResIdentifier))
                    }

                    // The first and second images are hidden when their color is "NA" and shown
                    // again otherwise, because the same views serve every selection.
                    if (firstColorList[position] != "NA") {
                        binding.firstColorImageview.visibility = View.VISIBLE
                        val firstColorToFetch = "pipe_" + firstColorList[position].replace(" ", "_").lowercase(Locale.ROOT)
                        val firstColorResIdentifier =  resources.getIdentifier(firstColorToFetch, "color", activity.packageName)
                        binding.firstColorImageview.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, firstColorResIdentifier))
                    } else {
                        binding.firstColorImageview.visibility = View.GONE
                    }

                    if (secondColorList[position] != "NA") {
                        binding.secondColorImageview.visibility = View.VISIBLE
                        val secondColorToFetch = "pipe_" + secondColorList[position].replace(" ", "_").lowercase(Locale.ROOT)
                        val secondColorResIdentifier =  resources.getIdentifier(secondColorToFetch, "color", activity.packageName)
                        binding.secondColorImageview.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, secondColorResIdentifier))
                    } else {
                        binding.secondColorImageview.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })
    }
}
