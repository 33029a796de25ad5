/*
 * Shows flange dimensions: it points the shared dimension state at the flange database, builds the
 * fitting UI through DimView over a DimModel, and starts a background load of fitting details.
 * Once the model reports fittingsDataLoaded, the three spinners drive everything: a fitting choice
 * refills the rating and size lists, and any fitting, size or rating choice ends in
 * getSizeRatingAndLoadData, which builds a query and loads matching dimensions off the main
 * thread. Selection indices are mirrored into DimStatics so that returning from the bolting screen
 * can restore the earlier rating and size.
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
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DimFlangesFragment : Fragment(R.layout.dimensions_fittings_layout) {
    private lateinit var binding: DimensionsFittingsLayoutBinding
    private lateinit var activity: MainActivity
    private lateinit var dimModel: DimModel
    private lateinit var dimView: DimView
    /**
     * Stays true until the first loaded fitting selection, so the reselect toast is skipped for
     * that first pass.
     */
    private var firstSelection: Boolean = true
    /**
     * Held so onDestroyView can cancel the fitting-details load.
     */
    private var loadJob: Job? = null
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DimensionsFittingsLayoutBinding.bind(view)

        activity = getActivity() as MainActivity

        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!

        activity.toolbar.title = "Flange Dimensions"

        // Set before DimModel and the loaders are created.
        DimStatics.pipingDimensionsDB = "flange_dimensions_ver_01.sqlite"

        val dimFunctions = DimFunctions()
        dimFunctions.setupDimPreferences(activity)

        dimModel = DimModel(activity)
        dimModel.fromFlangeDimensions = false
        
        dimView = DimView(activity, dimModel, binding)
        dimView.setupDimUI()

        // The layout is shared with other fittings; flanges use one size plus a rating, so the
        // small-size spinner and its label are hidden.
        binding.smallSizeSpinner.visibility = View.GONE
        binding.byLabel.visibility = View.GONE

        binding.ratingSpinner.visibility = View.VISIBLE
        binding.boltingButton.visibility = View.VISIBLE

        // Saves the current rating and size in DimStatics before opening the bolting screen by
        // class name.
        binding.boltingButton.setOnClickListener {
            DimStatics.fromFlangeDimensions = true
            DimStatics.currentFlangeRating = dimModel.rating
            DimStatics.currentPipeSize = dimModel.largeSize
            val fcFragmentFunctions = FCFragmentFunctions(activity)
            fcFragmentFunctions.loadFragmentByName("in.co.obtato.piping.dimensions.fittings.DimBoltingSingleFragment")
        }

        // Runs on the IO dispatcher, outside the fragment lifecycle scope.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val loadFittingDetailsCoroutine = LoadFittingDetailsCoroutine(activity, dimView, dimModel)
            loadFittingDetailsCoroutine.loadFittingDetails("Flange Dimensions")
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Listeners are attached in onStart, after onViewCreated has built the spinners.
        binding.fittingsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                // Skips the invalid position -1.
                if (position == -1)
                    return

                // Selections made before the fitting details finish loading are ignored.
                if (dimModel.fittingsDataLoaded) {
                    DimStatics.currentFittingSelectionIndex = position
                    dimModel.setFittingData(position)
                    dimView.setRatingSpinnerList(position)

                    // After returning from bolting, the saved rating index is reapplied; this
                    // comes after setRatingSpinnerList so the index refers to the new list.
                    if (DimStatics.backToFlangeFromBolting)
                        binding.ratingSpinner.setSelection(DimStatics.currentRatingSelectionIndex)

                    dimView.setLargeSizeSpinnerList(position)
                    binding.notesButton.setOnClickListener(WebNotesButtonClicker(activity, FCHtmlData.internetWebPage))

                    // Same restore for size, after setLargeSizeSpinnerList has filled its list.
                    if (DimStatics.backToFlangeFromBolting)
                        binding.largeSizeSpinner.setSelection(DimStatics.currentLargeSizeSelectionIndex)

                    // Cleared here, so the restore happens only once.
                    DimStatics.backToFlangeFromBolting = false
                    
                    // Changing the fitting after the first selection resets the lists, so the user
                    // is asked to reselect.
                    if (!firstSelection)
                        activity.fctoast("Reselect Size and Rating")

                    getSizeRatingAndLoadData()

                    firstSelection = false
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }

        binding.largeSizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position == -1)
                    return

                if (dimModel.fittingsDataLoaded) {
                    // The index is kept in DimStatics so a later restore can reapply it.
                    DimStatics.currentLargeSizeSelectionIndex = position
                    getSizeRatingAndLoadData()
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }

        binding.ratingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position == -1)
                    return

                if (dimModel.fittingsDataLoaded) {
                    DimStatics.currentRatingSelectionIndex = position
                    // Stores the chosen rating text in currentRating; getSizeRatingAndLoadData
                    // then reads the same spinner into rating.
                    dimModel.currentRating = binding.ratingSpinner.selectedItem.toString()
                    getSizeRatingAndLoadData()
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }

        // When the data is already loaded, the saved fitting index is reselected.
        if (dimModel.fittingsDataLoaded)
            binding.fittingsSpinner.setSelection(dimModel.currentFittingSelectionIndex)
    }

    /**
     * Reads the current rating and size from the spinners, derives the spec label and the query,
     * and starts the dimension load on the IO dispatcher.
     */
    fun getSizeRatingAndLoadData() {
        dimModel.rating = binding.ratingSpinner.selectedItem.toString()
        dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()
        // For rating 150 and size 4 this gives "#150 | " followed by sizeTag, a space and 4.
        dimModel.spec = "#${dimModel.rating} | ${dimModel.sizeTag} ${dimModel.largeSize}"
        // The same values give WHERE <largeSizeColumnName>='4' AND rating='150' ORDER BY units on
        // dbTable.
        dimModel.rawQuery = "SELECT * FROM ${dimModel.dbTable} WHERE ${dimModel.largeSizeColumnName}='${dimModel.largeSize}' AND rating='${dimModel.rating}' ORDER BY units"
        // Not stored in loadJob, so onDestroyView does not cancel this load.
        CoroutineScope(Dispatchers.IO).launch {
            val loadDimDataCoroutine = LoadDimDataCoroutine(activity, dimModel)
            loadDimDataCoroutine.loadDimData()
        }
    }
}
