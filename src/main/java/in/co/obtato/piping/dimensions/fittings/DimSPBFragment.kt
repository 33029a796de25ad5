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

/**
 * Shows line blank dimensions with one rating spinner and one large size spinner; the layout given
 * to the constructor is bound in onViewCreated.
 */
class DimSPBFragment : Fragment(R.layout.dimensions_fittings_layout) {
    // Activity, model and view
    private lateinit var activity: MainActivity
    private lateinit var dimModel: DimModel
    private lateinit var dimView: DimView
    // Buffer for storing user selection of rating and sizes
    private var selectedLBRatingIndex = 0
    private var selectedLBSizeIndex = 0
    // Job loading the list of fittings
    private var fittingsLoadJob: Job? = null
    // View binding
    private lateinit var binding: DimensionsFittingsLayoutBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Instantiating view binding
        binding = DimensionsFittingsLayoutBinding.bind(view)
        // Setting activity
        activity = (getActivity() as MainActivity)
        // Setting action bar title
        activity.toolbar.title = FCMainData.currentTitle
        // Setting parent and current fragments
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        // Setting database
        DimStatics.pipingDimensionsDB = "line_blanks_dimensions_ver_02.sqlite"
        // Setting preferences for dimensions
        DimFunctions().setupDimPreferences(activity)
        // Setting model, view and UI
        dimModel = DimModel(activity)
        dimView = DimView(activity, dimModel, binding)
        dimView.setupDimUI()
        // Line blanks use only a rating and a single size, so the small size spinner and its "by"
        // label stay hidden.
        binding.apply {
            // Setting UI visibility
            smallSizeSpinner.visibility = View.GONE
            byLabel.visibility = View.GONE
            ratingSpinner.visibility = View.VISIBLE
        }
        // Load list of fittings
        fittingsLoadJob = CoroutineScope(Dispatchers.IO).launch {
            LoadFittingDetailsCoroutine(activity, dimView, dimModel).loadFittingDetails("Line Blanks Dimensions")
        }
    }
    override fun onDestroyView() {
        fittingsLoadJob?.cancel()
        fittingsLoadJob = null
        super.onDestroyView()
    }
    override fun onStart() {
        super.onStart()
        // Listeners are assigned on every start, each replacing the previous ones.
        binding.apply {
            // Listener for fittings spinner
            fittingsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                    if (position != AdapterView.INVALID_POSITION) {
                        // Condition to process the first spinner list(all fittings list)
                        if (dimModel.fittingsDataLoaded) {
                            // Store the selected index
                            DimStatics.currentFittingSelectionIndex = position
                            dimModel.setFittingData(position)
                            dimView.setSpinnersVisibility()
                            // Set onClick listener for notes button
                            notesButton.setOnClickListener(WebNotesButtonClicker(activity, FCHtmlData.internetWebPage))
                            // Change the rating list based on fitting selected
                            dimView.setRatingSpinnerList(position)
                            ratingSpinner.setSelection(selectedLBRatingIndex)
                            dimView.setLargeSizeSpinnerList(position)
                            largeSizeSpinner.setSelection(selectedLBSizeIndex)
                            getSizeRatingAndLoadData()
                        }
                    }
                }
                override fun onNothingSelected(parentView: AdapterView<*>) {}
            }
            // Listener for LB Rating spinner
            ratingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                    if (position != AdapterView.INVALID_POSITION) {
                        // Condition to process spinner list of LB Rating list
                        if (dimModel.fittingsDataLoaded) {
                            // Store the selected index
                            DimStatics.currentRatingSelectionIndex = position
                            selectedLBRatingIndex = position
                            getSizeRatingAndLoadData()
                        }
                    }
                }
                override fun onNothingSelected(parentView: AdapterView<*>) {}
            }
            // Listener for LB Large Size spinner
            largeSizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                    if (position != AdapterView.INVALID_POSITION) {
                        // Condition to process spinner list of LB Large Size list
                        if (dimModel.fittingsDataLoaded) {
                            // Store the selected index
                            DimStatics.currentLargeSizeSelectionIndex = position
                            selectedLBSizeIndex = position
                            getSizeRatingAndLoadData()
                        }
                    }
                }
                override fun onNothingSelected(parentView: AdapterView<*>) {}
            }
            // Check if fittings data is loaded and set spinner to saved state
            if (dimModel.fittingsDataLoaded) fittingsSpinner.setSelection(dimModel.currentFittingSelectionIndex)
        }
    }
    /**
     * Both spinners must have a selected item, or selectedItem.toString() throws. For rating "150"
     * and large size "4" the spec is "#150 | <sizeTag> 4" and the query selects rows where the
     * size column is '4' and rating is '150', ordered by units.
     */
    internal fun getSizeRatingAndLoadData() {
        // Get rating and size from the spinners
        dimModel.rating = binding.ratingSpinner.selectedItem.toString()
        dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()
        dimModel.spec = "#${dimModel.rating} | ${dimModel.sizeTag} ${dimModel.largeSize}"
        dimModel.rawQuery = "SELECT * FROM ${dimModel.dbTable} " +
                "WHERE ${dimModel.largeSizeColumnName}='${dimModel.largeSize}' " +
                "AND rating='${dimModel.rating}' " +
                "ORDER BY units"
        // Load data
        CoroutineScope(Dispatchers.IO).launch {
            LoadDimDataCoroutine(activity, dimModel).loadDimData()
        }
    }
}
