/*
 * Connects a quick-dimensions screen's buttons and spinners to a shared QDimModel. setupDimUI
 * reads DimStatics to pick the size column names, size tag and unit label, and sets up the
 * settings, share, notes and units buttons. Each spinner listener copies its selection into the
 * model and then launches QReducingSizeLoadCoroutine (fitting index 0) or QFittingDimLoadCoroutine
 * on Dispatchers.IO. The model's fittingDataLoaded flag is set only by the fittings listener, so
 * the size and rating listeners start no load until a fitting has been chosen.
 */
package `in`.co.obtato.piping.dimensions.quick

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import `in`.co.obtato.application.databinding.DimensionsQuickLayoutBinding
import `in`.co.obtato.feelcom.html.WebNotesButtonClicker
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.image.FCImageFunctions
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions
import `in`.co.obtato.feelcom.support.spinner.FCSpinnerFunctions
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QDimView (private val activity: MainActivity,private val dimModel: QDimModel,private val binding: DimensionsQuickLayoutBinding) {

    /**
     * Inside the anonymous listener objects, `this` means the listener, so this field keeps the
     * outer view for passing to QReducingSizeLoadCoroutine.
     */
    private val thisClass: QDimView = this

    fun setupDimUI() {

        // This is set first because the share button and drawDimOnImageView both work through
        // dimImageData's image view.
        dimModel.dimImageData.imageView = binding.fittingImageview

        // Any standard other than "DN" falls through to the npd columns and the "NPS" tag.
        if (DimStatics.currentPipeSizeStandard == "DN") {
            dimModel.largeSizeColumnName = "dn1"
            dimModel.smallSizeColumnName = "dn2"
            dimModel.sizeTag = "DN"
        } else {
            dimModel.largeSizeColumnName = "npd1"
            dimModel.smallSizeColumnName = "npd2"
            dimModel.sizeTag = "NPS"
        }

        binding.settingsButton.setOnClickListener {

            val fragmentFunctions = FCFragmentFunctions(activity)
            fragmentFunctions.loadFragmentByName("in.co.obtato.piping.dimensions.DimSettingsFragment")
        }

        binding.shareButton.setOnClickListener {

            val imageFunctions = FCImageFunctions(activity)
            // The !! throws if imageView is still null; setupDimUI assigns it above.
            imageFunctions.shareScreenShot(dimModel.dimImageData.imageView!!)
        }

        binding.notesButton.setOnClickListener(WebNotesButtonClicker(activity, "https://app-notes.example/quick-dimensions-notes/"))

        // The label shows the stored unit when the screen is set up; any value other than "mm" is
        // shown as INCH.
        if (DimStatics.currentUnits == "mm") {
            binding.unitsButton.text = "MM"
        } else {
            binding.unitsButton.text = "INCH"
        }

        // The handler flips the global unit, saves it under "dimensionunits", and redraws the
        // image with the matching set. For example, from "mm" it switches to "inch" and draws
        // dimensionInch.
        binding.unitsButton.setOnClickListener {

            if (DimStatics.currentUnits == "mm") {
                DimStatics.currentUnits = "inch"
                binding.unitsButton.text = "INCH"
                FCPreferencesFunctions(activity).saveStringPreference(
                    "dimensionunits",
                    "inch"
                )
                dimModel.dimImageData.dimensions = dimModel.dimensionInch
                DimFunctions().drawDimOnImageView(activity,dimModel.dimImageData)

            } else {
                DimStatics.currentUnits = "mm"
                binding.unitsButton.text = "MM"
                FCPreferencesFunctions(activity).saveStringPreference(
                    "dimensionunits",
                    "mm"
                )
                dimModel.dimImageData.dimensions = dimModel.dimensionMM
                DimFunctions().drawDimOnImageView(activity,dimModel.dimImageData)

            }
        }

    }

    /**
     * The large-size list is chosen by the current standard, while the rating list is the same for
     * both standards. Both current selections are read straight away, so the model holds values
     * before any listener fires.
     */
    private fun loadSpinnersAndGetLargeSizeAndRating(npsListKey: String, dnListKey: String, ratingListKey: String) {

        if (DimStatics.currentPipeSizeStandard == "NPS") {
            FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.largeSizeSpinner, npsListKey)
        } else {
            FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.largeSizeSpinner, dnListKey)
        }

        FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.ratingSpinner,ratingListKey)
        // selectedItem is null when a loaded list is empty, so each resource array is expected to
        // have at least one entry.
        dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()
        dimModel.flangeRating = binding.ratingSpinner.selectedItem.toString()

    }

    fun setLargeSizeSpinnerListener() {

        binding.largeSizeSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {

                // A position of -1 means nothing is selected, so that callback is ignored.
                if (position != -1) {

                    dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()

                    // A new large size makes the old small-size list stale, so it is marked for
                    // reloading.
                    dimModel.smallSizeSpinnerLoaded = false

                    // Until a fitting has been selected, only the model is updated and no load
                    // starts.
                    if (dimModel.fittingDataLoaded) {

                        // The reducing fitting (index 0) needs its small-size list rebuilt for the
                        // new large size. Other fittings only reload their dimensions.
                        if (dimModel.selectedFittingIndex == 0) {
                            // Each selection starts a new scope that is not tied to the view, so
                            // earlier loads are not cancelled when a later selection arrives.
                            CoroutineScope(Dispatchers.IO).launch {
                                val reducingSizeLoadCoroutine = QReducingSizeLoadCoroutine(activity, dimModel, thisClass)
                                reducingSizeLoadCoroutine.qReducingSizeLoad()
                            }
                        } else {
                            CoroutineScope(Dispatchers.IO).launch {
                                val fittingDimLoadCoroutine = QFittingDimLoadCoroutine(activity, dimModel)
                                fittingDimLoadCoroutine.qFittingDimLoad()
                            }
                        }

                    }
                }
            }
            
            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }
    }

    fun setSmallSizeSpinnerListener() {

        binding.smallSizeSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {

                if (position != -1) {

                    // Changing the small size changes only the dimensions, so no list is rebuilt.
                    dimModel.smallSize = binding.smallSizeSpinner.selectedItem.toString()

                    if (dimModel.fittingDataLoaded) {

                        CoroutineScope(Dispatchers.IO).launch {
                            val fittingDimLoadCoroutine = QFittingDimLoadCoroutine(activity, dimModel)
                            fittingDimLoadCoroutine.qFittingDimLoad()
                        }

                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }
    }

    fun setFlangeRatingSpinnerListener() {

        binding.ratingSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {

                if (position != -1) {

                    dimModel.flangeRating = binding.ratingSpinner.selectedItem.toString()

                    if (dimModel.fittingDataLoaded) {

                        CoroutineScope(Dispatchers.IO).launch {
                            val fittingDimLoadCoroutine = QFittingDimLoadCoroutine(activity, dimModel)
                            fittingDimLoadCoroutine.qFittingDimLoad()
                        }

                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }
    }

    internal fun setFittingsSpinnerListener() {

        binding.fittingsSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {

                if (position != -1) {
                    // The index is stored both in the model and in the global DimStatics.
                    dimModel.selectedFittingIndex = position
                    DimStatics.currentFittingSelectionIndex = position

                    // The fitting data is set up before the lists are reloaded and before any
                    // background load starts.
                    dimModel.setupFittingData(position)

                    dimModel.smallSizeSpinnerLoaded = false

                    // This also reloads the large-size and rating lists for this fitting type and
                    // stores their first entries in the model before the load starts.
                    setupViewsVisibility(position)

                    // Index 0 needs its reducing sizes loaded first, so it takes a different
                    // coroutine from every other index.
                    if (position == 0) {

                        CoroutineScope(Dispatchers.IO).launch {
                            val reducingSizeLoadCoroutine = QReducingSizeLoadCoroutine(activity, dimModel, thisClass)
                            reducingSizeLoadCoroutine.qReducingSizeLoad()
                        }

                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            val fittingDimLoadCoroutine = QFittingDimLoadCoroutine(activity, dimModel)
                            fittingDimLoadCoroutine.qFittingDimLoad()
                        }
                    }

                    // This is set after the first load is launched, and from then on the size and
                    // rating listeners also start loads.
                    dimModel.fittingDataLoaded = true
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }
    }

    /**
     * Builds the small-size spinner from the model's reducingSizeArray and marks it as loaded. It
     * changes views, so on Android it has to run on the main thread.
     */
    internal fun setupSmallSizeSpinner() {

        val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, dimModel.reducingSizeArray)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.smallSizeSpinner.adapter = spinnerAdapter

        dimModel.smallSizeSpinnerLoaded = true
        // If reducingSizeArray is empty, selectedItem is null here.
        dimModel.smallSize = binding.smallSizeSpinner.selectedItem.toString()
    }

    /**
     * Index 0 shows the small-size spinner and loads the "quick_bw_" lists. Indices 1 to 3 hide it
     * and load the "quick_sw_" lists. Every other index, including negative ones, hides it and
     * loads the "quick_th_" lists. For example, position 2 with the NPS standard loads
     * "quick_sw_npslist" and "quick_sw_flange_ratings".
     */
    internal fun setupViewsVisibility(position: Int) {

        when (position) {
            0 -> {
                binding.byLabel.visibility =  View.VISIBLE
                binding.smallSizeSpinner.visibility =  View.VISIBLE

                loadSpinnersAndGetLargeSizeAndRating("quick_bw_npslist","quick_bw_dnlist","quick_bw_flange_ratings")
            }

            1,2,3 -> {
                binding.byLabel.visibility =  View.GONE
                binding.smallSizeSpinner.visibility =  View.GONE

                loadSpinnersAndGetLargeSizeAndRating("quick_sw_npslist","quick_sw_dnlist","quick_sw_flange_ratings")
            }

            else -> {
                binding.byLabel.visibility =  View.GONE
                binding.smallSizeSpinner.visibility =  View.GONE

                loadSpinnersAndGetLargeSizeAndRating("quick_th_npslist","quick_th_dnlist","quick_th_flange_ratings")

            }
        }

    }

}
