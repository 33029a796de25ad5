/*
 * Shows dimension rows for fittings chosen through three dropdowns (fitting, rating and large
 * size), using the file sw_fittings_dimensions_ver_01.sqlite. onViewCreated sets shared globals in
 * FCMainData and DimStatics, builds DimModel and DimView, and starts loading fitting details on a
 * background coroutine. onStart wires the dropdown listeners, which do nothing until
 * dimModel.fittingsDataLoaded is true. A fitting change reloads the rating and size lists and
 * restores the earlier picks, and every change ends in getSizeRatingAndLoadData. That method
 * builds a SQL query in the model and loads its rows off the main thread.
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
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DimSWFragment: Fragment(R.layout.dimensions_fittings_layout) {

    private lateinit var mainActivity: MainActivity
    private lateinit var binding: DimensionsFittingsLayoutBinding
    private lateinit var dimModel: DimModel
    private lateinit var dimView: DimView
    /**
     * The last rating position picked. It is reapplied after a fitting change reloads the rating
     * list, so picking rating 2 and then another fitting keeps position 2 selected.
     */
    private var selectedSWRatingIndex = 0
    /**
     * The last large-size position picked, reapplied the same way as selectedSWRatingIndex when
     * the size list is rebuilt.
     */
    private var selectedSWSizeIndex = 0
    /**
     * Kept so onDestroyView can cancel the fitting-details load if the view goes away first.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DimensionsFittingsLayoutBinding.bind(view)

        /*************** Fragment tag and title ***************/
        mainActivity = (activity as MainActivity)
        mainActivity.toolbar.title = FCMainData.currentTitle
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        // The !! throws if the class has no canonical name, which happens only for local or
        // anonymous classes.
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!

        /****************** File information ******************/
        DimStatics.pipingDimensionsDB = "sw_fittings_dimensions_ver_01.sqlite"

        // Runs after the database file name is stored in DimStatics and before the model and view
        // are built.
        DimFunctions().setupDimPreferences(mainActivity)

        // Initialize model and view objects
        dimModel = DimModel(mainActivity)
        dimView = DimView(mainActivity, dimModel, binding)

        dimView.setupDimUI()
        // Only one size is picked here, so the small-size spinner and its label are hidden.
        binding.smallSizeSpinner.visibility = View.GONE
        binding.byLabel.visibility = View.GONE
        binding.ratingSpinner.visibility = View.VISIBLE

        /****************** Code for using Kotlin Coroutine ******************/
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO dispatcher, so database work stays off the main thread.
            val loadFittingDetailsInstance = LoadFittingDetailsCoroutine(mainActivity, dimView, dimModel)
            loadFittingDetailsInstance.loadFittingDetails("SW Fittings Dimensions")
        }

    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    /**
     * The listeners are assigned here, so they are set again on every start of the fragment.
     */
    override fun onStart() {
        super.onStart()

        /******************* Click listener on Fittings Dropdown *******************/
        binding.fittingsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position != -1) {           // -1 is for empty value
                    if (dimModel.fittingsDataLoaded) { // Only once fittings data has been loaded
                        DimStatics.currentFittingSelectionIndex = position
                        dimModel.setFittingData(position)
                        dimView.setSpinnersVisibility()
                        binding.notesButton.setOnClickListener(WebNotesButtonClicker(mainActivity, FCHtmlData.internetWebPage))
                        // Each spinner is filled before its selection is restored, and both come
                        // before getSizeRatingAndLoadData, because that method reads their
                        // selected items. These setSelection calls may also fire the size and
                        // rating listeners, each of which runs the load again.
                        setupSWRatingSpinner()
                        binding.ratingSpinner.setSelection(selectedSWRatingIndex)
                        setupSWLargeSizeSpinner()
                        binding.largeSizeSpinner.setSelection(selectedSWSizeIndex)
                        getSizeRatingAndLoadData()
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }

        /******************* Click listener on Pipe Large Size Dropdown *******************/
        binding.largeSizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position != -1) {           // -1 is for empty value
                    if (dimModel.fittingsDataLoaded) { // Only once fittings data has been loaded
                        // Writes the position both to the shared DimStatics value and to the local
                        // index used for restoring it.
                        DimStatics.currentLargeSizeSelectionIndex = position
                        selectedSWSizeIndex = position
                        getSizeRatingAndLoadData()
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }

        /******************* Click listener on Pipe Rating Dropdown *******************/
        binding.ratingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position != -1) {           // -1 is for empty value
                    if (dimModel.fittingsDataLoaded) { // Only once fittings data has been loaded
                        DimStatics.currentRatingSelectionIndex = position
                        selectedSWRatingIndex = position
                        getSizeRatingAndLoadData()
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }

        /**************** Restoring instance of Spinner **************/
        if (dimModel.fittingsDataLoaded) {
            // Setting the saved fitting position fires the fittings listener, which rebuilds and
            // restores the rating and size spinners.
            binding.fittingsSpinner.setSelection(dimModel.currentFittingSelectionIndex)
        }

    }

    /**
     * The rating is read from its spinner even when setupSWRatingSpinner has hidden it.
     */
    internal fun getSizeRatingAndLoadData() {

        dimModel.rating = binding.ratingSpinner.selectedItem.toString()
        dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()

        // Spec text: "#rating | sizeTag largeSize"
        dimModel.spec = "#${dimModel.rating} | ${dimModel.sizeTag} ${dimModel.largeSize}"

        // Generating raw query to be used with android SQLite code
        dimModel.rawQuery = "SELECT * FROM ${dimModel.dbTable} " +
                "WHERE ${dimModel.largeSizeColumnName}=" +
                "'${dimModel.largeSize}' " +
                "AND rating=" +
                "'${dimModel.rating}' " +
                "ORDER BY units"

        // This load is not stored in loadJob, so onDestroyView does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            val loadDimDataInstance = LoadDimDataCoroutine(mainActivity, dimModel)
            loadDimDataInstance.loadDimData()
        }

    }

    /**
     * A standard of exactly "NPS" loads swfittings_npslist, and any other value loads
     * swfittings_dnlist.
     */
    private fun setupSWLargeSizeSpinner() {
        if (DimStatics.currentPipeSizeStandard == "NPS") {
            FCSpinnerFunctions(mainActivity).loadSpinnerFromResourceArray(binding.largeSizeSpinner, "swfittings_npslist")
        } else {
            FCSpinnerFunctions(mainActivity).loadSpinnerFromResourceArray(binding.largeSizeSpinner, "swfittings_dnlist")
        }
    }

    /**
     * When hasRating is false, the spinner is only hidden and its earlier items stay in it.
     */
    private fun setupSWRatingSpinner() {
        if (dimModel.hasRating) {
            binding.ratingSpinner.visibility = View.VISIBLE
            FCSpinnerFunctions(mainActivity).loadSpinnerFromResourceArray(binding.ratingSpinner, "swfittings_ratings")
        } else {
            binding.ratingSpinner.visibility = View.GONE
        }
    }

}
