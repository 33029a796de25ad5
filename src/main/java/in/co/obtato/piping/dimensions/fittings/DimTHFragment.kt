/*
 * Runs one fittings-dimension lookup screen. When the view is created, it points the shared
 * DimStatics at its SQLite file, builds a DimModel and a DimView, and starts an IO coroutine that
 * loads the fitting details. The spinner listeners set in onStart stay idle until
 * dimModel.fittingsDataLoaded is true. After that, each choice stores its index in DimStatics and
 * in this fragment, then getSizeRatingAndLoadData writes the rating, size, label and query onto
 * dimModel and starts a second IO load. The fitting spinner drives the other two, reloading their
 * contents and reapplying the saved indices.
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
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DimTHFragment : Fragment(R.layout.dimensions_fittings_layout) {

    /**
     * Naming this field activity hides the Fragment's own activity property, so onViewCreated
     * calls getActivity() directly to fill it.
     */
    private lateinit var activity: MainActivity
    private lateinit var binding: DimensionsFittingsLayoutBinding
    private lateinit var dimModel: DimModel
    private lateinit var dimView: DimView

    /**
     * These two indices survive fitting changes, so a rating or size chosen earlier is reselected
     * after its spinner is reloaded. Both start at 0, the first entry.
     */
    private var selectedTHRatingIndex: Int = 0
    private var selectedTHSizeIndex: Int = 0
    /**
     * Only the fitting-details load is held here so it can be cancelled. Loads started by
     * getSizeRatingAndLoadData are not kept.
     */
    private var loadJob: Job? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DimensionsFittingsLayoutBinding.bind(view)
        activity = getActivity() as MainActivity
        activity.toolbar.title = FCMainData.currentTitle

        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!

        // The database name is set in shared state before the model and the loader are built in
        // this method.
        DimStatics.pipingDimensionsDB = "th_fittings_dimensions_ver_01.sqlite"

        val dimFunctions = DimFunctions()
        dimFunctions.setupDimPreferences(activity)

        dimModel = DimModel(activity)

        dimView = DimView(activity, dimModel, binding)

        dimView.setupDimUI()

        val notesButton = binding.notesButton
        notesButton.setOnClickListener(
            WebNotesButtonClicker(
                activity,
                "https://www.pipingengineer.org/socket-weld-fittings-dimensions-notes/"
            )
        )

        // The second size spinner and its label are hidden, so a lookup is keyed by one size plus,
        // where the fitting has one, a rating.
        binding.smallSizeSpinner.visibility = View.GONE
        binding.byLabel.visibility = View.GONE

        binding.ratingSpinner.visibility = View.VISIBLE

        // Runs off the main thread. Until the model reports fittingsDataLoaded, the listeners
        // below ignore every selection.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            LoadFittingDetailsCoroutine(activity, dimView, dimModel).loadFittingDetails(
                "TH Fittings Dimensions"
            )
        }

    }

    override fun onDestroyView() {
        // Cancelling stops the details load from running on after its view is gone.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }


    // spinner listeners
    override fun onStart() {
        super.onStart()

        binding.fittingsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // A position of -1 is AdapterView.INVALID_POSITION, so no fitting is chosen.
                if (position != -1 && dimModel.fittingsDataLoaded) {

                    DimStatics.currentFittingSelectionIndex = position

                    // This must run before the rating spinner is set up, because that step reads
                    // hasRating for the newly chosen fitting.
                    dimModel.setFittingData(position)

                    dimView.setSpinnersVisibility()

                    setupTHRatingSpinner(position)
                    // Loading a resource array replaces the spinner's entries, so the remembered
                    // index is applied again.
                    binding.ratingSpinner.setSelection(selectedTHRatingIndex)

                    setupTHLargeSizeSpinner()
                    binding.largeSizeSpinner.setSelection(selectedTHSizeIndex)

                    getSizeRatingAndLoadData()

                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }

        binding.largeSizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                if (position != -1 && dimModel.fittingsDataLoaded) {

                    DimStatics.currentLargeSizeSelectionIndex = position
                    selectedTHSizeIndex = position

                    getSizeRatingAndLoadData()

                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }

        binding.ratingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                if (position != -1 && dimModel.fittingsDataLoaded) {


                    DimStatics.currentRatingSelectionIndex = position
                    selectedTHRatingIndex = position
                    // The text of the chosen rating is kept on the model as currentRating, and
                    // also read again as rating when the query is built.
                    dimModel.currentRating = binding.ratingSpinner.selectedItem.toString()

                    getSizeRatingAndLoadData()

                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }

        // When the fragment starts again with data already loaded, the model's stored fitting
        // index is reapplied to the fitting spinner.
        if (dimModel.fittingsDataLoaded) {
            binding.fittingsSpinner.setSelection(dimModel.currentFittingSelectionIndex)
        }

    }

    /**
     * Reads both spinners, then builds the label and the query. For example, rating "3000", size
     * "1/2" and sizeTag "NPS" give the spec "#3000 | NPS 1/2". The query keeps rows of dbTable
     * where largeSizeColumnName equals the size and rating equals the rating, ordered by units.
     */
    internal fun getSizeRatingAndLoadData() {
        dimModel.apply {
            rating = binding.ratingSpinner.selectedItem.toString()
            largeSize = binding.largeSizeSpinner.selectedItem.toString()
            spec = "#" + rating + " | " + sizeTag + " " + largeSize
            rawQuery = (
                    "SELECT * FROM " + dbTable + " WHERE " + largeSizeColumnName + "='" + largeSize
                            + "' AND " + "rating" + "='" + rating + "' ORDER BY units")
        }

        CoroutineScope(Dispatchers.IO).launch {
            LoadDimDataCoroutine(activity, dimModel).loadDimData()
        }
    }


    private fun setupTHLargeSizeSpinner() {
        // Only the exact string "NPS" selects the NPS size list. Any other standard gets the DN
        // list.
        if (DimStatics.currentPipeSizeStandard == "NPS") {
            FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(
                binding.largeSizeSpinner,
                "thfittings_npslist"
            )
        } else {
            FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(
                binding.largeSizeSpinner,
                "thfittings_dnlist"
            )
        }

    }


    private fun setupTHRatingSpinner(fittingPosition: Int) {

        // Fittings without a rating hide the spinner and leave its old entries in place.
        if (dimModel.hasRating) {
            binding.ratingSpinner.visibility = View.VISIBLE
            FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(
                binding.ratingSpinner,
                "thfittings_ratings"
            )
        } else {
            binding.ratingSpinner.visibility = View.GONE
        }
    }

}
