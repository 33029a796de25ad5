/*
 * Shows plug and bushing dimensions. On view creation it points the shared DimStatics at this
 * screen's database, builds a DimModel and a DimView over the layout binding, and loads fitting
 * details in the background. The spinner listeners set in onStart act only after the model reports
 * its fitting data as loaded. A fitting change rebuilds the size list and restores the remembered
 * size position. Both a fitting change and a size change end in getSizeAndLoadData, which stores
 * the size, title and query on the model and loads the dimension rows on the IO dispatcher.
 */
package `in`.co.obtato.piping.dimensions.fittings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.DimensionsFittingsLayoutBinding
import `in`.co.obtato.feelcom.html.WebNotesButtonClicker
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DimPABFragment:Fragment(R.layout.dimensions_fittings_layout) {

    private lateinit var binding: DimensionsFittingsLayoutBinding
    private lateinit var activity: MainActivity
    /**
     * Size position kept across fitting changes and reapplied after the size list is rebuilt. It
     * starts at 0, the first entry.
     */
    private var selectedPABSizeIndex = 0
    private lateinit var dimModel:DimModel
    private lateinit var dimView:DimView
    /**
     * Holds only the initial fitting load, so that onDestroyView can cancel it. The per-selection
     * loads in getSizeAndLoadData are not tracked.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DimensionsFittingsLayoutBinding.bind(view)

        activity = getActivity() as MainActivity
        activity.toolbar.title = FCMainData.currentTitle

        // Records the parent and current fragment class names in the shared FCMainData state.
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = this::class.java.canonicalName!!

        // Set before the model is created and the load is launched, so later reads of the shared
        // database name see this value.
        DimStatics.pipingDimensionsDB = "plugs_and_bushings_dimensions_ver_01.sqlite"

        val dimFunctions = DimFunctions()
        dimFunctions.setupDimPreferences(activity)

        dimModel = DimModel(activity)

        dimView = DimView(activity, dimModel, binding)
        dimView.setupDimUI()

        binding.notesButton.setOnClickListener(WebNotesButtonClicker(activity, "https://www.pipingengineer.org/plugs-and-bushings-dimension-notes/"))

        // Only the fitting and large-size spinners are used here, so the small-size spinner, its
        // label and the rating spinner are hidden.
        binding.smallSizeSpinner.visibility = View.GONE
        binding.byLabel.visibility = View.GONE
        binding.ratingSpinner.visibility = View.GONE

        // Loading Fittings data
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            // Runs off the main thread. The listeners below do nothing until this work leaves
            // dimModel.fittingsDataLoaded true.
            val loadFittingDetailsCoroutine = LoadFittingDetailsCoroutine(activity, dimView, dimModel)
            loadFittingDetailsCoroutine.loadFittingDetails("Plugs and Bushings")
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The listeners are reassigned on every start. A selection that fires before loading
        // finishes is ignored.
        binding.fittingsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if(position != -1) {
                    if (dimModel.fittingsDataLoaded) {
                        // The index is stored in shared state before the model and view are
                        // updated for it.
                        DimStatics.currentFittingSelectionIndex = position
                        dimModel.setFittingData(position)
                        dimView.setSpinnersVisibility()
                        dimView.setLargeSizeSpinnerList(position)
                        // Reapplies the stored size position to the rebuilt list. For example,
                        // index 3 chosen under the previous fitting is selected again as index 3.
                        binding.largeSizeSpinner.setSelection(selectedPABSizeIndex)
                        getSizeAndLoadData()
                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }

        binding.largeSizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if(position != -1) {
                    if (dimModel.fittingsDataLoaded) {
                        selectedPABSizeIndex = position
                        // The same position is also mirrored into DimStatics beside the local
                        // field.
                        DimStatics.currentLargeSizeSelectionIndex = position
                        getSizeAndLoadData()
                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }

        // When data is already loaded, for example on returning to this screen, reselecting the
        // model's fitting fires the listener above and reloads the sizes and dimensions.
        if(dimModel.fittingsDataLoaded) binding.fittingsSpinner.setSelection(dimModel.currentFittingSelectionIndex)
    }

    // GET SELECTED SIZES AND LOAD DIMENSIONAL DATA ON USER SELECTION
    internal fun getSizeAndLoadData() {
        // FETCH SELECTED SIZE
        dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()

        // SET TIITLE
        dimModel.spec = dimModel.sizeTag + " " + dimModel.largeSize

        // GENERATE QUERY
        dimModel.rawQuery = "SELECT * FROM " + dimModel.dbTable + " WHERE " +  dimModel.largeSizeColumnName + "='" + dimModel.largeSize + "' ORDER BY units"

        //  LOAD DATA
        CoroutineScope(Dispatchers.IO).launch {
            // The loader reads the size, title and query just stored on dimModel, so those
            // assignments must come first.
            val loadDimDataCoroutine = LoadDimDataCoroutine(activity, dimModel)
            loadDimDataCoroutine.loadDimData()
        }
    }
}
