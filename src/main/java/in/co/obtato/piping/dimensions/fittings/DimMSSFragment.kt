/*
 * Shows MSS fitting dimensions. On view creation it points the shared DimStatics database name at
 * an MSS fittings SQLite file, builds a DimModel and a DimView over the layout binding, and starts
 * loading fitting details on a background coroutine. On start it attaches a fittings spinner
 * listener that stores the chosen index, fills the model with that fitting's data and refreshes
 * the rating and size spinners. It then either loads reducing sizes in the background or shows
 * data at once. Selections are ignored until the model reports its fittings data as loaded.
 */
package `in`.co.obtato.piping.dimensions.fittings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.DimensionsFittingsLayoutBinding
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.WebNotesButtonClicker
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DimMSSFragment : Fragment(R.layout.dimensions_fittings_layout) {

    lateinit var dimView: DimView
    lateinit var dimModel: DimModel
    private lateinit var binding: DimensionsFittingsLayoutBinding
    internal lateinit var activity: MainActivity
    /**
     * Stays true until the first handled selection, so the initial selection doesn't raise the
     * reselect toast.
     */
    private var firstSelection = true
    /**
     * Kept only so onDestroyView can cancel the details load.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DimensionsFittingsLayoutBinding.bind(view)
        activity = getActivity() as MainActivity
        activity.toolbar.title = FCMainData.currentTitle
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!

        // Assigned before the model, view and loader below are created.
        DimStatics.pipingDimensionsDB = "mss_fittings_dimensions_ver_01.sqlite"

        val dimFunctions = DimFunctions()
        dimFunctions.setupDimPreferences(activity)
        dimModel = DimModel(activity)
        dimView = DimView(activity, dimModel, binding)
        dimView.setupDimUI()

        // Runs on the IO dispatcher so the database read stays off the main thread.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val coroutine = LoadFittingDetailsCoroutine(activity, dimView, dimModel)
            coroutine.loadFittingDetails("MSS Fittings Dimensions")
        }

    }

    override fun onDestroyView() {
        // Cancelled here because the running load still holds dimView, which wraps this view's
        // binding.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        binding.fittingsSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {

                // Spinner position -1 means no valid item, so that case is skipped.
                if (position != -1){
                    // Before loading finishes, a selection does nothing. Once data is loaded,
                    // onStart reapplies the stored index.
                    if (dimModel.fittingsDataLoaded) {
                        // Cleared before the new fitting's reducing sizes are fetched.
                        dimModel.reducingSizeSpinnersLoaded = false
                        DimStatics.currentFittingSelectionIndex = position
                        dimModel.setFittingData(position)
                        dimView.setSpinnersVisibility()
                        binding.notesButton.setOnClickListener(WebNotesButtonClicker(activity,
                            FCHtmlData.internetWebPage))
                        dimView.setRatingSpinnerList(position)
                        dimView.setLargeSizeSpinnerList(position)

                        // For example, the first handled selection shows no toast, while every
                        // later one asks the user to reselect.
                        if (firstSelection.not()) {
                            activity.fctoast("Reselect Size and Rating")
                        }

                        if (dimModel.hasReducingSize) {

                            CoroutineScope(Dispatchers.IO).launch {
                                val coroutine = LoadReducingSizesCoroutine(activity, dimView, dimModel)
                                coroutine.loadReducingSizes()
                            }

                        } else {
                            dimView.grabSizeAndRatingAndShowData()
                        }

                        firstSelection = false
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }

        dimView.setLargeSizeSpinnerListener()
        dimView.setRatingSpinnerListener()
        dimView.setSmallSizeSpinnerListener()

        if (dimModel.fittingsDataLoaded){
            // Restores the model's last index when the fragment starts again, which fires
            // onItemSelected.
            binding.fittingsSpinner.setSelection(dimModel.currentFittingSelectionIndex)
        }
    }

}
