/*
 * Wires the pipe-dimensions screen's buttons and three spinners to a shared PipeDimModel and to
 * the global selections in DimStatics. Choosing a pipe type sets the material and fills the size
 * spinner from a resource list picked by the current size standard. For carbon steel it then
 * rebuilds the thickness list on the main thread. For stainless steel it loads the fixed thickness
 * list and starts a dimension load on the IO dispatcher. Carbon-steel thickness selections are
 * gated by dimModel.csThicknessSpinnerLoaded, which size and type changes clear and
 * setupPipeThicknessSpinner sets once the thickness adapter and csInchThickness are in place.
 */
package `in`.co.obtato.piping.dimensions.pipes

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import `in`.co.obtato.application.databinding.DimensionsPipesLayoutBinding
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PipeDimView(var activity: MainActivity, private val dimModel: PipeDimModel, private val binding: DimensionsPipesLayoutBinding)
{
    /**
     * Holds a reference to this view so the anonymous listener objects below can pass it to
     * PipeCSThicknessLoadCoroutine; inside those objects a plain this would mean the listener
     * itself.
     */
    var dimView: PipeDimView = this

    /** The thickness loads share dimModel's lists, so they run one at a time in call order. */
    private val thicknessLoadMutex = Mutex()

    /**
     * Points the model's image data at the image view, restores the saved pipe-type selection and
     * sets up the share, notes, settings and units buttons.
     */
    internal fun setupPipeDimUI()
    {
        dimView = this
        // Later draws through DimFunctions receive only dimImageData, not the binding, so the
        // target view is stored in it here.
        dimModel.dimImageData.imageView = binding.dimensionImageView
        //Set the currently selected Index into spinner
        binding.pipeTypeSpinner.setSelection(DimStatics.currentFittingSelectionIndex)
        //share image button
        binding.shareButton.setOnClickListener {
            FCImageFunctions(activity).shareScreenShot(binding.dimensionImageView)
        }
        //Notes Button
        binding.notesButton.setOnClickListener(WebNotesButtonClicker(activity, "https://docs.example/pipe-dimensions-notes/"))
        //Settings Button
        binding.settingsButton.setOnClickListener {
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.piping.dimensions.DimSettingsFragment")
        }
        //Change units Button
        if (DimStatics.currentUnits == "mm") {
            binding.unitsButton.text = "MM"
        } else {
            binding.unitsButton.text = "INCH"
        }
        // Each press flips the unit and persists it under "dimensionunits". It then swaps
        // dimImageData.dimensions to the matching list already held in the model and redraws,
        // without reloading any pipe data.
        binding.unitsButton.setOnClickListener {
            //check the current units
            if (DimStatics.currentUnits == "mm") {
                // change to inch now
                DimStatics.currentUnits = "inch"
                binding.unitsButton.text = "INCH"
                FCPreferencesFunctions(activity).saveStringPreference("dimensionunits", "inch")
                dimModel.dimImageData.dimensions = dimModel.dimensionInch
                DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
            } else {
                // change to mm now
                DimStatics.currentUnits = "mm"
                binding.unitsButton.text = "MM"
                FCPreferencesFunctions(activity).saveStringPreference("dimensionunits", "mm")
                dimModel.dimImageData.dimensions = dimModel.dimensionMM
                DimFunctions().drawDimOnImageView(activity, dimModel.dimImageData)
            }
        }
    }

    /**
     * For carbon steel a size change rebuilds the thickness list for the new size, while for
     * stainless steel the thickness list stays as it is and only the dimensions are reloaded.
     */
    internal fun setPipeSizeSpinnerListener() {
        binding.pipeSizeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // -1 is AdapterView.INVALID_POSITION; such callbacks are ignored.
                    if (position != -1) {
                        DimStatics.currentLargeSizeSelectionIndex = position  //store the current large pipe selection Index
                        dimModel.pipeSize = binding.pipeSizeSpinner.selectedItem.toString()
                        // Cleared before the reload so the thickness listener skips carbon-steel
                        // selections until setupPipeThicknessSpinner has refilled
                        // csInchThicknessArray for this size.
                        dimModel.csThicknessSpinnerLoaded = false
                        if (dimModel.materialType == "CS") {
                            // Launched on the main dispatcher, and the load is handed dimView so
                            // it can reach back into this view.
                            CoroutineScope(Dispatchers.Main).launch {
                                thicknessLoadMutex.withLock { PipeCSThicknessLoadCoroutine(activity, dimModel, dimView).pipeCSThicknessLoad() }
                            }
                        } else {
                            // The stainless thickness list does not depend on size, so the
                            // currently shown thickness is reused as is.
                            dimModel.ssThickness = binding.pipeThicknessSpinner.selectedItem.toString()
                            CoroutineScope(Dispatchers.IO).launch {
                                PipeDimensionsLoadCoroutine(activity, dimModel).showPipeDimensions()
                            }
                        }
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {}
            }
    }

    /**
     * Selecting a thickness stores it in the model and reloads dimensions on the IO dispatcher.
     * For carbon steel this happens only once csThicknessSpinnerLoaded is true; selections fired
     * before that are dropped.
     */
    internal fun setPipeThicknessSpinnerListener() {
        binding.pipeThicknessSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener
            {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position != -1)
                    {
                        // Size is re-read because this listener can fire after the size spinner
                        // has been refilled by a type or size change.
                        dimModel.pipeSize = binding.pipeSizeSpinner.selectedItem.toString()
                        if ( dimModel.materialType.equals("CS") )  //thicknesses are carbon steel
                        {
                            if ( dimModel.csThicknessSpinnerLoaded) //Thickness spinner has already loaded So Do regular stuff
                            {
                                // Position maps into csInchThicknessArray, which runs parallel to
                                // the displayed csThicknessesArray. For example, picking the third
                                // entry uses index 2 of both.
                                dimModel.csInchThickness = dimModel.csInchThicknessArray[position]
                                CoroutineScope(Dispatchers.IO).launch {
                                    PipeDimensionsLoadCoroutine(activity, dimModel).showPipeDimensions()
                                }
                            }
                        } else //thicknesses are stainless steel
                        {
                            dimModel.ssThickness = binding.pipeThicknessSpinner.selectedItem.toString()
                            CoroutineScope(Dispatchers.IO).launch {
                                PipeDimensionsLoadCoroutine(activity,dimModel).showPipeDimensions()
                            }
                        }
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {}
            }
    }

    /**
     * Type index 0 means carbon steel (CS), and any other index means stainless steel (SS). The
     * size list resource is chosen by material and by DimStatics.currentPipeSizeStandard, where
     * anything but "NPS" gives the DN list.
     */
    internal fun setPipeTypeSpinnerListener()
    {
        binding.pipeTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position != -1)
                    {
                        //store the current selection Index
                        DimStatics.currentFittingSelectionIndex = position
                        //Populating the Pipe dimensions spinner, i.e.  NPS and DN
                        dimModel.selectedPipeIndex = binding.pipeTypeSpinner.selectedItemPosition
                        // Cleared for both materials. Stainless steel never reads the flag, and
                        // for carbon steel it stays false until the new thickness list has been
                        // set up.
                        dimModel.csThicknessSpinnerLoaded = false
                        if ( dimModel.selectedPipeIndex == 0)  //Carbon Steel CS Pipe selection
                        {
                            dimModel.materialType = "CS"
                            // Get currently selected Standard
                            if ( DimStatics.currentPipeSizeStandard == "NPS") {
                                FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.pipeSizeSpinner, "cspipes_npslist")
                            }
                            else
                            {
                                FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.pipeSizeSpinner, "cspipes_dnlist")
                            }
                            //CS PIPES
                            dimModel.pipeSize = binding.pipeSizeSpinner.selectedItem.toString()
                            CoroutineScope(Dispatchers.Main).launch {
                                thicknessLoadMutex.withLock { PipeCSThicknessLoadCoroutine(activity, dimModel, dimView).pipeCSThicknessLoad() }
                            }
                        } else  //Stainless Steel pipe selection
                        {
                            dimModel.materialType = "SS"
                            // Get currently selected Standard
                            if ( DimStatics.currentPipeSizeStandard == "NPS") {
                                FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.pipeSizeSpinner, "sspipes_npslist")
                            }
                            else {
                                FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.pipeSizeSpinner, "sspipes_dnlist")
                            }
                            // Stainless thicknesses come from one fixed resource list, unlike
                            // carbon steel, whose list is rebuilt for each size.
                            FCSpinnerFunctions(activity).loadSpinnerFromResourceArray(binding.pipeThicknessSpinner, "sspipes_thicknesslist")
                            dimModel.pipeSize = binding.pipeSizeSpinner.selectedItem.toString()
                            dimModel.ssThickness = binding.pipeThicknessSpinner.selectedItem.toString()
                            CoroutineScope(Dispatchers.IO).launch {
                                PipeDimensionsLoadCoroutine(activity, dimModel).showPipeDimensions()
                            }
                        }
                    }
                }
                override fun onNothingSelected(parentView: AdapterView<*>)
                {
                }
            }
    }

    /**
     * Needs csThicknessesArray and csInchThicknessArray filled first. It shows the labels, reads
     * the inch value for the selected row and only then sets csThicknessSpinnerLoaded, so the
     * thickness listener starts handling carbon-steel selections with both arrays in place.
     */
    internal fun setupPipeThicknessSpinner() {
        val pipeThicknessAdapter =
            ArrayAdapter(
                activity,
                android.R.layout.simple_spinner_item,
                dimModel.csThicknessesArray
            )
        pipeThicknessAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.pipeThicknessSpinner.adapter = pipeThicknessAdapter
        // Uses the same index into the parallel array as the thickness listener, so both arrays
        // must match in length and order.
        dimModel.csInchThickness = dimModel.csInchThicknessArray[binding.pipeThicknessSpinner.selectedItemPosition]
        dimModel.csThicknessSpinnerLoaded = true
    }
}
