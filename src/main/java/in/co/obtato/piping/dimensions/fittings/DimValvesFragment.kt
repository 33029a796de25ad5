/*
 * Shows valve dimensions. It points the shared dimension statics at the valve database, builds a
 * DimModel and DimView over the layout binding, and loads fitting details on an IO coroutine. The
 * layout is shared with other fittings, so this screen hides the small-size spinner and its "by"
 * label and shows the rating spinner. In onStart, the fittings spinner listener pushes each
 * selection into the model, rebuilds the rating and large-size lists and redisplays the data. The
 * load job is cancelled when the view is destroyed.
 */
package `in`.co.obtato.piping.dimensions.fittings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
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
import androidx.fragment.app.Fragment

class DimValvesFragment : Fragment(R.layout.dimensions_fittings_layout) {
    private lateinit var activity: MainActivity
    private lateinit var binding: DimensionsFittingsLayoutBinding
    private lateinit var dimModel: DimModel
    private lateinit var dimView: DimView
    private var firstSelection = true
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DimensionsFittingsLayoutBinding.bind(view)
        activity = getActivity() as MainActivity

        activity.toolbar.title = FCMainData.currentTitle
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        // This is set before DimModel is built and before the load coroutine starts, both of which
        // follow later in this method.
        DimStatics.pipingDimensionsDB = "valves_dimensions_ver_01.sqlite"

        DimFunctions().setupDimPreferences(activity)
        dimModel = DimModel(activity)
        dimView = DimView(activity, dimModel, binding)

        dimView.setupDimUI()
        binding.apply {
            smallSizeSpinner.visibility = View.GONE
            byLabel.visibility = View.GONE
            ratingSpinner.visibility = View.VISIBLE
        }

        // Load the valve details in the background
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val coroutine = LoadFittingDetailsCoroutine(activity, dimView, dimModel)
            coroutine.loadFittingDetails("Valve Dimensions")
        }
    }

    override fun onDestroyView() {
        // Cancelling stops a load that is still running after the view is gone, and clearing the
        // field drops the finished job.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        binding.fittingsSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position == -1) {
                    return
                }
                // Selections are ignored while the model reports its fitting data as not loaded
                // (false).
                if (dimModel.fittingsDataLoaded != false) {
                    dimModel.reducingSizeSpinnersLoaded = false
                    // The index goes into the shared DimStatics, while the restore at the end of
                    // onStart reads dimModel's own field.
                    DimStatics.currentFittingSelectionIndex = position
                    dimModel.setFittingData(position)
                    dimView.setSpinnersVisibility()
                    binding.notesButton.setOnClickListener(WebNotesButtonClicker(activity, FCHtmlData.internetWebPage))

                    dimView.setRatingSpinnerList(position)
                    dimView.setLargeSizeSpinnerList(position)
                    // The first selection handled here shows no toast. Any later fitting change
                    // asks the user to pick size and rating again, because both lists were just
                    // rebuilt.
                    if (!firstSelection) {
                        activity.fctoast("Reselect Size and Rating")
                    }
                    dimView.grabSizeAndRatingAndShowData()
                    firstSelection = false
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }

        dimView.setLargeSizeSpinnerListener()
        dimView.setRatingSpinnerListener()

        // Reapplies the model's saved fitting index, but only once the fitting data is loaded.
        if (dimModel.fittingsDataLoaded != false) {
            binding.fittingsSpinner.setSelection(dimModel.currentFittingSelectionIndex)
        }
    }
}
