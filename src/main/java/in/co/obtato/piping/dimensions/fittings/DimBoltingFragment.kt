/*
 * Shows bolting dimension tables. On view creation it points the shared dimension settings at the
 * bolting database, builds the model and view helpers, swaps the small-size spinner for a rating
 * spinner, and loads the fitting list on an IO coroutine. Once the model reports its fitting data
 * as loaded, choices on the fitting, large-size and rating spinners store their index in
 * DimStatics and call getSizeRatingAndLoadData. That method builds a SQL query from the chosen
 * rating and size and runs it on another IO coroutine. The fitting load started in onViewCreated
 * is cancelled in onDestroyView.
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

class DimBoltingFragment : Fragment(R.layout.dimensions_fittings_layout) {
    private lateinit var binding: DimensionsFittingsLayoutBinding
    private lateinit var activity: MainActivity
    private lateinit var dimModel: DimModel
    private lateinit var dimView: DimView
    /**
     * Tracks only the fitting-details load, so onDestroyView can cancel it; the per-selection data
     * loads are not kept here.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DimensionsFittingsLayoutBinding.bind(view)
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        activity = @Suppress("DEPRECATION") (getActivity() as MainActivity)

        //Setting Title and App Bar Text
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = FCMainData.currentTitle
        // Set before the model, view and load below are created, so any of them that read this
        // shared name see the bolting database.
        DimStatics.pipingDimensionsDB = "bolting_dimensions_ver_01.sqlite"

        //Setting Dimensions Module Preferences
        val dimFunctions = DimFunctions()
        dimFunctions.setupDimPreferences(activity)

        dimModel = DimModel(activity)
        dimView = DimView(activity, dimModel, binding)
        dimView.setupDimUI()

        //Hiding the small size spinner and showing the rating spinner
        binding.smallSizeSpinner.visibility = View.GONE
        binding.byLabel.visibility = View.GONE
        binding.ratingSpinner.visibility = View.VISIBLE

        //Loading the fitting details in the background
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val loadFittingDetailsCoroutine = LoadFittingDetailsCoroutine(activity, dimView, dimModel)
            loadFittingDetailsCoroutine.loadFittingDetails("Bolting Dimensions")
        }
    }

    override fun onDestroyView() {
        // Stops the fitting load before the view and binding go away; clearing the field drops the
        // reference to the finished or cancelled job.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached on every start, each one replacing the listener set on the
        // previous start.
        binding.fittingsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position != AdapterView.INVALID_POSITION) {

                    //Condition to check whether the fitting details had been read
                    if (dimModel.fittingsDataLoaded) {
                        DimStatics.currentFittingSelectionIndex = position
                        dimModel.setFittingData(position)
                        // The notes listener is rebuilt on each fitting choice, taking
                        // FCHtmlData.internetWebPage as it stands after setFittingData has run.
                        binding.notesButton.setOnClickListener(WebNotesButtonClicker(activity, FCHtmlData.internetWebPage))


                        // Both lists are refilled before getSizeRatingAndLoadData reads their
                        // selected items, so the query matches the new fitting.
                        dimView.setRatingSpinnerList(position)
                        dimView.setLargeSizeSpinnerList(position)
                        getSizeRatingAndLoadData()
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
                // when nothing is selected
            }
        }

        //Setting the Large Spinner
        binding.largeSizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position != AdapterView.INVALID_POSITION) {

                    //Condition to check whether the fitting details had been read
                    if (dimModel.fittingsDataLoaded) {
                        DimStatics.currentLargeSizeSelectionIndex = position
                        getSizeRatingAndLoadData()
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
                // when nothing is selected
            }
        }

        //Setting the Rating Spinner
        binding.ratingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position != AdapterView.INVALID_POSITION) {
                    //Condition to check whether the fitting details had been read
                    if (dimModel.fittingsDataLoaded) {
                        DimStatics.currentRatingSelectionIndex = position
                        getSizeRatingAndLoadData()
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
                // when nothing is selected
            }
        }

        // Reapplies the model's stored fitting index on restart; while the load is still running,
        // nothing is selected here.
        if (dimModel.fittingsDataLoaded)
            binding.fittingsSpinner.setSelection(dimModel.currentFittingSelectionIndex)
    }

    //Function to get rating and large size and read data from the database
    internal fun getSizeRatingAndLoadData() {
        dimModel.rating = binding.ratingSpinner.selectedItem.toString()
        dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()
        // For example, rating 150 and size 1/2 give "#150 | " followed by sizeTag, a space and
        // "1/2".
        dimModel.spec = "#" + dimModel.rating + " | " + dimModel.sizeTag + " " + dimModel.largeSize
        //Single quotes in the values are doubled so they stay inside the SQL literals
        dimModel.rawQuery = "SELECT * FROM " + dimModel.dbTable + " WHERE " + dimModel.largeSizeColumnName + "='" + dimModel.largeSize.replace("'", "''") + "'" + " AND " + "rating" + "='" + dimModel.rating.replace("'", "''") + "'" + " ORDER BY " + "units"
        // Each call launches a new coroutine that is not tracked, so quick successive selections
        // can have several loads running at once.
        CoroutineScope(Dispatchers.IO).launch {
            val loadDimDataCoroutine = LoadDimDataCoroutine(activity, dimModel)
            // Reads the query and spec from dimModel, so those fields must be assigned before the
            // launch above.
            loadDimDataCoroutine.loadDimData()
        }
    }

}
