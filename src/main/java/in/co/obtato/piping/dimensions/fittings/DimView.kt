/*
 * Drives the fittings dimensions screen by connecting its image view, its share, settings and
 * units buttons, and three spinners (large size, small size and rating) to a shared DimModel.
 * Spinner listeners record their selection in DimStatics and call grabSizeAndRatingAndShowData.
 * That method picks one of four builders based on hasReducingSize and hasRating. The chosen
 * builder writes spec and rawQuery into the model and then launches LoadDimDataCoroutine on the IO
 * dispatcher. Model flags (fittingsDataLoaded, reducingSizeSpinnersLoaded, ratingsSpinnerLoaded)
 * hold listeners back until their spinners are filled, and setupDimUI must run before any query is
 * built so that the size column names exist.
 */
package `in`.co.obtato.piping.dimensions.fittings

import android.view.View
import android.widget.AdapterView
import `in`.co.obtato.application.databinding.DimensionsFittingsLayoutBinding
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

class DimView(private val activity: MainActivity, private var dimModel: DimModel, internal var binding: DimensionsFittingsLayoutBinding) {

    /**
     * Keeps a reference to this instance for the anonymous spinner listener below, where a bare
     * this would mean the listener object rather than the DimView handed to
     * LoadReducingSizesCoroutine.
     */
    internal var dimView = this

    internal fun setupDimUI()
    {
        // Stores the image view in the model's image data, so the units toggle later redraws
        // dimensions onto this same view.
        dimModel.dimImageData.imageView = binding.fittingImageview
        // Runs first because every showData builder reads largeSizeColumnName, smallSizeColumnName
        // and sizeTag when it assembles its query.
        setSizeColumnNames()

        binding.shareButton.setOnClickListener {
            FCImageFunctions(activity).shareScreenShot(binding.fittingImageview)
        }

        binding.settingsButton.setOnClickListener {
            // The fragment is named by a string, so moving or renaming that class means updating
            // this literal too.
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.piping.dimensions.DimSettingsFragment")
        }

        setUnitsButtonText()
        binding.unitsButton.setOnClickListener {
            onClickUnitsButton()
        }
    }



    /**
     * Any selection that arrives before fittingsDataLoaded is true does nothing, which also covers
     * events fired while the spinner is first being filled.
     */
    internal fun setLargeSizeSpinnerListener() {
        binding.largeSizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                if(position!=AdapterView.INVALID_POSITION)
                {
                    if( dimModel.fittingsDataLoaded)
                    {
                        // Clears the flag first so that small-size selections produced while the
                        // reducing sizes reload are ignored, along with any data request made
                        // through the reduction builders.
                        dimModel.reducingSizeSpinnersLoaded =false
                        DimStatics.currentLargeSizeSelectionIndex = position
                        if(dimModel.hasReducingSize)    //has reducing size
                        {
                            dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()
                            dimModel.currentLargeSize=dimModel.largeSize
                            // With a reduction, showing data is left to the coroutine that loads
                            // reducing sizes for the new large size; without one, the large size
                            // alone is enough to query straight away.
                            CoroutineScope(Dispatchers.IO).launch {
                                LoadReducingSizesCoroutine(activity,dimView,dimModel).loadReducingSizes()
                            }
                        }
                        else
                        {
                            grabSizeAndRatingAndShowData()
                        }

                    }
                }
            }
        }
    }
    /**
     * Acts only for fittings that have a reducing size and only once the small spinner is marked
     * loaded; otherwise the selection is neither recorded in DimStatics nor shown.
     */
    internal fun setSmallSizeSpinnerListener() {
        binding.smallSizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                if(position!=AdapterView.INVALID_POSITION)
                {
                    if(dimModel.fittingsDataLoaded)
                    {
                        if(dimModel.hasReducingSize)    //has reducing size
                        {
                            if(dimModel.reducingSizeSpinnersLoaded)
                            {
                                DimStatics.currentSmallSizeSelectionIndex = position
                                grabSizeAndRatingAndShowData()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Stores both the index and the item text before querying, so the current rating survives in
     * DimStatics and in the model.
     */
    internal fun setRatingSpinnerListener() {
        binding.ratingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                if(position!=AdapterView.INVALID_POSITION)
                {
                    if(dimModel.fittingsDataLoaded)
                    {
                        DimStatics.currentRatingSelectionIndex = position
                        dimModel.currentRating= binding.ratingSpinner.selectedItem.toString()
                        grabSizeAndRatingAndShowData()
                    }
                }
            }
        }
    }
    /**
     * Builds the resource array name from the fitting keyword plus a suffix; for example, a
     * keyword "tee" gives "tee_npslist" under NPS and "tee_dnlist" under any other standard. A
     * null keywordList makes the !! throw, as does an out-of-range fittingPosition.
     */
    internal fun setLargeSizeSpinnerList( fittingPosition:Int ) {
        if (DimStatics.currentPipeSizeStandard == "NPS")
        {
            FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.largeSizeSpinner, dimModel.fittingsDetails.keywordList!![fittingPosition]+"_npslist")
        }
        else
        {
            FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.largeSizeSpinner, dimModel.fittingsDetails.keywordList!![fittingPosition]+"_dnlist")
        }
    }
    /**
     * Loads "<keyword>_ratings" and sets ratingsSpinnerLoaded. Fittings without ratings only hide
     * the spinner and leave the flag as it was.
     */
    internal fun setRatingSpinnerList( fittingPosition:Int ) {
        if(dimModel.hasRating)
        {
            FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.ratingSpinner, dimModel.fittingsDetails.keywordList!![fittingPosition]+"_ratings")
            dimModel.ratingsSpinnerLoaded =true
        }
        else
        {
            binding.ratingSpinner.visibility= View.GONE
        }
    }



    /**
     * The four branches cover every true/false combination of the two flags, so exactly one
     * builder runs for each call.
     */
    internal fun grabSizeAndRatingAndShowData() {
        if (dimModel.hasReducingSize && dimModel.hasRating) {
            showDataHasReductionHasRating()
        } else if (!dimModel.hasReducingSize && dimModel.hasRating) {
            showDataNoReductionHasRating()
        } else if (dimModel.hasReducingSize && !dimModel.hasRating) {
            showDataHasReductionNoRating()
        } else if (!dimModel.hasReducingSize && !dimModel.hasRating) {
            showDataNoReductionNoRating()
        }
    }
    /**
     * Needs both spinner flags and valid positions in all three spinners. For example, rating
     * "150", tag "NPS", large "2" and small "1" give the spec "#150 | NPS 2 X 1" and the clause
     * npd1='2' AND npd2='1' AND rating='150'.
     */
    private fun showDataHasReductionHasRating()
    {
        if (dimModel.reducingSizeSpinnersLoaded && dimModel.ratingsSpinnerLoaded) {
            val largePosition = binding.largeSizeSpinner.selectedItemPosition
            val smallPosition = binding.smallSizeSpinner.selectedItemPosition
            val ratingPosition = binding.ratingSpinner.selectedItemPosition
            if (largePosition != AdapterView.INVALID_POSITION && smallPosition != AdapterView.INVALID_POSITION && ratingPosition != AdapterView.INVALID_POSITION) {
                dimModel.rating = binding.ratingSpinner.selectedItem.toString()
                dimModel.smallSize = binding.smallSizeSpinner.selectedItem.toString()
                dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()
                dimModel.spec = "#" + dimModel.rating + " | " + dimModel.sizeTag + " " + dimModel.largeSize + " X " + dimModel.smallSize
                // The query reaches the coroutine only through dimModel, so rawQuery and spec are
                // assigned before the launch.
                dimModel.rawQuery = "SELECT * FROM " + dimModel.dbTable + " WHERE " + dimModel.largeSizeColumnName + "='" + dimModel.largeSize + "' AND " + dimModel.smallSizeColumnName + "='" + dimModel.smallSize + "' AND rating='" + dimModel.rating + "' ORDER BY units"
                CoroutineScope(Dispatchers.IO).launch {
                    LoadDimDataCoroutine(activity,dimModel).loadDimData()
                }
            }
        }
    }
    /**
     * Checks only the ratings flag, since the small spinner is hidden for fittings without a
     * reduction.
     */
    private fun showDataNoReductionHasRating()
    {
        if (dimModel.ratingsSpinnerLoaded) {
            val largePosition = binding.largeSizeSpinner.selectedItemPosition
            val ratingPosition = binding.ratingSpinner.selectedItemPosition
            if (largePosition != AdapterView.INVALID_POSITION && ratingPosition != AdapterView.INVALID_POSITION) {
                dimModel.rating = binding.ratingSpinner.selectedItem.toString()
                dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()
                dimModel.spec = "#" + dimModel.rating + " | " + dimModel.sizeTag + " " + dimModel.largeSize
                dimModel.rawQuery = "SELECT * FROM " + dimModel.dbTable + " WHERE " + dimModel.largeSizeColumnName + "='" + dimModel.largeSize + "' AND rating='" + dimModel.rating + "' ORDER BY units"
                CoroutineScope(Dispatchers.IO).launch {
                    LoadDimDataCoroutine(activity,dimModel).loadDimData()
                }
            }
        }
    }
    /**
     * Repeats sizeTag on both sizes, so DN 50 by 25 reads "DN 50 X DN 25" and queries dn1='50' AND
     * dn2='25'.
     */
    private fun showDataHasReductionNoRating()
    {
        if (dimModel.reducingSizeSpinnersLoaded) {
            val largePosition = binding.largeSizeSpinner.selectedItemPosition
            val smallPosition = binding.smallSizeSpinner.selectedItemPosition
            if (largePosition != AdapterView.INVALID_POSITION && smallPosition != AdapterView.INVALID_POSITION) {
                dimModel.smallSize = binding.smallSizeSpinner.selectedItem.toString()
                dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()
                dimModel.spec = dimModel.sizeTag + " " + dimModel.largeSize + " X " + dimModel.sizeTag + " " + dimModel.smallSize
                dimModel.rawQuery = "SELECT * FROM " + dimModel.dbTable + " WHERE " + dimModel.largeSizeColumnName + "='" + dimModel.largeSize + "' AND " + dimModel.smallSizeColumnName + "='" + dimModel.smallSize + "' ORDER BY units"
                CoroutineScope(Dispatchers.IO).launch {
                    LoadDimDataCoroutine(activity,dimModel).loadDimData()
                }
            }
        }
    }
    /**
     * Checks no loaded flag and needs only a valid large position; for example, DN 50 gives the
     * spec "DN 50" and the clause dn1='50'.
     */
    private fun showDataNoReductionNoRating()
    {
        val largePosition = binding.largeSizeSpinner.selectedItemPosition
        if (largePosition != AdapterView.INVALID_POSITION) {
            dimModel.largeSize = binding.largeSizeSpinner.selectedItem.toString()
            dimModel.spec = dimModel.sizeTag + " " + dimModel.largeSize
            dimModel.rawQuery = "SELECT * FROM " + dimModel.dbTable + " WHERE " + dimModel.largeSizeColumnName + "='" + dimModel.largeSize + "' ORDER BY units"
            CoroutineScope(Dispatchers.IO).launch{
                LoadDimDataCoroutine(activity,dimModel).loadDimData()
            }
        }
    }



    /**
     * Shows or hides the "by" label together with the small spinner, so a fitting without a
     * reduction shows neither.
     */
    internal fun setSpinnersVisibility()
    {
        if(dimModel.hasReducingSize)    //has reducing size
        {
            binding.byLabel.visibility= View.VISIBLE
            binding.smallSizeSpinner.visibility= View.VISIBLE
        }
        else
        {
            binding.smallSizeSpinner.visibility= View.GONE
            binding.byLabel.visibility= View.GONE
        }

        if(dimModel.hasRating)
        {
            binding.ratingSpinner.visibility= View.VISIBLE
        }
        else
        {
            binding.ratingSpinner.visibility= View.GONE
        }
    }
    /**
     * Only the exact value "DN" selects the dn1/dn2 columns. Every other standard falls to
     * npd1/npd2 with the tag "NPS".
     */
    private fun setSizeColumnNames()
    {
        if (DimStatics.currentPipeSizeStandard == "DN")
        {
            dimModel.currentLargeSizeColumnName = "dn1"
            dimModel.largeSizeColumnName = "dn1"
            dimModel.smallSizeColumnName = "dn2"
            dimModel.sizeTag = "DN"
        }
        else
        {
            dimModel.currentLargeSizeColumnName = "npd1"
            dimModel.largeSizeColumnName = "npd1"
            dimModel.smallSizeColumnName = "npd2"
            dimModel.sizeTag = "NPS"
        }
    }
    /**
     * Any unit value other than "mm" is labelled INCH.
     */
    private fun setUnitsButtonText() {
        if (DimStatics.currentUnits == "mm") {
            binding.unitsButton.setText("MM")
        } else {
            binding.unitsButton.setText("INCH")
        }
    }
    /**
     * Does nothing until dataFound is true, so the stored unit, the label and the drawing stay
     * unchanged before any data has loaded. Once data exists, it flips the unit, updates the
     * label, saves "dimensionunits", and redraws using the matching dimension set; any value other
     * than "mm" switches to mm.
     */
    private fun onClickUnitsButton()
    {
        if (dimModel.dataFound) {
            if (DimStatics.currentUnits == "mm") {
                DimStatics.currentUnits = "inch"
                binding.unitsButton.text = "INCH"
                FCPreferencesFunctions(activity).saveStringPreference("dimensionunits", "inch")
                dimModel.dimImageData.dimensions = dimModel.dimensionInch
                DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
            } else {
                DimStatics.currentUnits = "mm"
                binding.unitsButton.text = "MM"
                FCPreferencesFunctions(activity).saveStringPreference("dimensionunits", "mm")
                dimModel.dimImageData.dimensions = dimModel.dimensionMM
                DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
            }
        }
    }




}
