/*
 * Shows BW fittings dimensions by pointing the shared DimStatics database name at the BW fittings
 * file, building a DimModel and DimView over the layout binding, and loading fitting details on an
 * IO coroutine. In onStart the fitting spinner listener is attached, so that each selection made
 * after the data has loaded pushes the index into the model and refreshes the size and rating
 * spinners. It then either fetches reducing sizes in the background or shows the data directly.
 * FCMainData and DimStatics hold state shared with other screens.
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

class DimBWFragment : Fragment(R.layout.dimensions_fittings_layout) {

    private lateinit var binding : DimensionsFittingsLayoutBinding
    lateinit var dimView: DimView
    lateinit var dimModel: DimModel
    /**
     * Cleared after the first handled selection, so only later fitting changes show the reselect
     * toast.
     */
    private var firstSelection = true
    private lateinit var activity: MainActivity
    /**
     * Kept so that onDestroyView can cancel the initial load if the view goes away first.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DimensionsFittingsLayoutBinding.bind(view)
        activity = getActivity() as MainActivity
        activity.toolbar.title =  FCMainData.currentTitle

        // Parent and current screens are recorded as class-name strings in the shared FCMainData.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!

        // Assigned ahead of the preferences, model, view and loader set up below, since the name
        // lives in shared DimStatics.
        DimStatics.pipingDimensionsDB = "bw_fittings_dimensions_ver_01.sqlite"
        val dimFunctions = DimFunctions()
        dimFunctions.setupDimPreferences(activity)

        dimModel = DimModel(activity)
        dimView = DimView(activity,dimModel,binding)
        dimView.setupDimUI()

        // This scope is not tied to the fragment lifecycle, so the load stops early only through
        // loadJob.
        val dimFragmentScope = CoroutineScope(Dispatchers.IO)
        loadJob = dimFragmentScope.launch {
            val loadFittingDetails = LoadFittingDetailsCoroutine(activity,dimView,dimModel)
            loadFittingDetails.loadFittingDetails("BW Fittings Dimensions")
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        binding.fittingsSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Position -1 means no item is selected, so there is nothing to load.
                if (position != -1) {
                    // Selections that arrive before fittingsDataLoaded is set are ignored.
                    if (dimModel.fittingsDataLoaded) {
                        // Cleared before the new fitting's data is set, so reducing-size spinners
                        // count as stale until they are reloaded.
                        dimModel.reducingSizeSpinnersLoaded = false
                        DimStatics.currentFittingSelectionIndex = position
                        dimModel.setFittingData(position)
                        dimView.setSpinnersVisibility()
                        binding.notesButton.setOnClickListener(
                            WebNotesButtonClicker(
                                activity,
                                FCHtmlData.internetWebPage
                            )
                        )
                        dimView.setLargeSizeSpinnerList(position)
                        dimView.setRatingSpinnerList(position)
                        if (!firstSelection) {
                            activity.fctoast("Reselect Size and Rating")
                        }
                        // When the fitting has a reducing size, its small-size list is fetched on
                        // an IO coroutine first; otherwise the data for the current size and
                        // rating is shown at once.
                        if(dimModel.hasReducingSize) {
                            val fittingsScope = CoroutineScope(Dispatchers.IO)
                            fittingsScope.launch {
                                val loadReducingSizes = LoadReducingSizesCoroutine(activity,dimView,dimModel)
                                loadReducingSizes.loadReducingSizes()
                            }
                        } else {
                            dimView.grabSizeAndRatingAndShowData()
                        }
                        firstSelection = false
                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }
        dimView.setLargeSizeSpinnerListener()
        dimView.setSmallSizeSpinnerListener()
        dimView.setRatingSpinnerListener()

        // On return to the screen with data already loaded, the model's stored index is selected
        // again, which runs the listener above.
        if(dimModel.fittingsDataLoaded) {
            binding.fittingsSpinner.setSelection(dimModel.currentFittingSelectionIndex)
        }
    }

}
