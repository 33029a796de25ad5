/*
 * Shows bolting dimensions for the flange chosen earlier, using shared selection values from
 * DimStatics. On view creation it binds the layout, records this fragment and a fixed parent
 * fragment name in FCMainData, sets the toolbar title, switches DimStatics to the bolting
 * database, and builds a DimModel and a DimView over it. showBoltingData then fills the model with
 * an image, a table, a column layout and label positions, and builds an SQL query. It starts
 * LoadDimDataCoroutine on an IO coroutine. The job is kept so onDestroyView can cancel it.
 */
package `in`.co.obtato.piping.dimensions.fittings

import android.os.Bundle
import android.view.View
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

class DimBoltingSingleFragment : Fragment(R.layout.dimensions_fittings_layout) {

    private lateinit var activity: MainActivity
    private lateinit var binding: DimensionsFittingsLayoutBinding
    private lateinit var dimModel: DimModel
    private lateinit var dimView: DimView
    /**
     * The running load started by showBoltingData, or null before it starts and after the view is
     * destroyed.
     */
    private var loadJob: Job? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //viewBinding objects
        binding = DimensionsFittingsLayoutBinding.bind(view)

        //Initial setup
        activity = getActivity() as MainActivity
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.piping.dimensions.fittings.DimFlangesFragment"
        activity.toolbar.title = "Bolting Details"
        // Set before setupDimPreferences and before DimModel is created, so any of them that reads
        // DimStatics sees the bolting database.
        DimStatics.pipingDimensionsDB = "bolting_dimensions_ver_01.sqlite"
        DimFunctions().setupDimPreferences(activity)

        // Setup model and view before the loading data
        dimModel = DimModel(activity)
        dimView = DimView(activity,dimModel, binding)
        dimView.setupDimUI()

        // Dim selection category spinners are not needed here
        binding.selectionPanel.visibility = View.GONE

        // set up web page url button click listener
        val webButton = binding.notesButton
        webButton.setOnClickListener(WebNotesButtonClicker(activity, FCHtmlData.internetWebPage))


        // Raised on every view creation; nothing in this fragment clears it.
        DimStatics.backToFlangeFromBolting = true

        // Must run after dimModel is assigned, because it writes straight into the model; an
        // uninitialised lateinit property would throw.
        showBoltingData()

    }

    override fun onDestroyView() {
        // Cancelling before super stops a load that is still running once the view is gone;
        // coroutine cancellation is cooperative, so loading stops only at a suspension point.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }


    private fun showBoltingData() {

        // Set before the branch, so every fitting case uses this text size.
        dimModel.dimImageData.dimTextSize = 24

        // Indices 0 to 5 share two tables chosen by rating, and 6 and 7 each have one. Any other
        // index matches no branch and leaves the image and table unchanged, but the query below is
        // still built and launched.
        when (DimStatics.currentFittingSelectionIndex) {
            0, 1, 2, 3, 4, 5 -> {
                // Only the exact strings "150" and "300" use this table; every other rating string
                // goes to the other one.
                if ((DimStatics.currentFlangeRating == "150") || (DimStatics.currentFlangeRating == "300")) {

                    dimModel.dimImageData.imageResource = R.drawable.boltingsdf150300_header
                    dimModel.dbTable = "boltingsdf150300_dbtable"
                    dimModel.columnsOffset = 5
                    dimModel.numberOfDataColumns = 8

                    // The four arrays are parallel, one entry per label. Here there are nine
                    // entries for eight data columns, and the six-entry arrays below pair with
                    // five columns.
                    dimModel.dimImageData.xLocations =
                        intArrayOf(225, 225, 108, 143, 394, 233, 238, 238, 450)
                    dimModel.dimImageData.yLocations =
                        intArrayOf(109, 149, 244, 581, 314, 356, 395, 505, 580)
                    dimModel.dimImageData.anchorLocations =
                        intArrayOf(2, 2, 3, 1, 1, 1, 1, 2, 3)
                    dimModel.dimImageData.directions =
                        intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0)

                } else {
                    dimModel.dimImageData.imageResource =
                        R.drawable.boltingsdf400above_header
                    dimModel.dbTable =
                        "boltingsdf400above_dbtable"
                    dimModel.columnsOffset = 5
                    dimModel.numberOfDataColumns = 8


                    // This matches the 150/300 layout except for the x and y positions of labels 4
                    // to 7 and the anchors of labels 3 and 7.
                    dimModel.dimImageData.xLocations =
                        intArrayOf(225, 225, 108, 143, 396, 234, 240, 240, 450)
                    dimModel.dimImageData.yLocations =
                        intArrayOf(109, 149, 244, 581, 358, 398, 438, 479, 580)
                    dimModel.dimImageData.anchorLocations =
                        intArrayOf(2, 2, 3, 2, 1, 1, 1, 1, 3)
                    dimModel.dimImageData.directions =
                        intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0)

                }
            }
            6 -> {

                dimModel.dimImageData.imageResource =
                    R.drawable.boltingldwnftypea_header
                dimModel.dbTable =
                    "boltingldwnftypea_dbtable"
                dimModel.columnsOffset = 5
                dimModel.numberOfDataColumns = 5


                dimModel.dimImageData.xLocations =
                    intArrayOf(226, 226, 140, 107, 393, 450)
                dimModel.dimImageData.yLocations =
                    intArrayOf(136, 176, 581, 272, 384, 580)
                dimModel.dimImageData.anchorLocations =
                    intArrayOf(2, 2, 1, 3, 1, 3)
                dimModel.dimImageData.directions =
                    intArrayOf(0, 0, 0, 0, 0, 0)

            }
            // Type B copies type A's offsets, column count and label placement; only the image and
            // the table differ.
            7 -> {

                dimModel.dimImageData.imageResource =
                    R.drawable.boltingldwnftypeb_header
                dimModel.dbTable =
                    "boltingldwnftypeb_dbtable"
                dimModel.columnsOffset = 5
                dimModel.numberOfDataColumns = 5


                dimModel.dimImageData.xLocations =
                    intArrayOf(226, 226, 140, 107, 393, 450)
                dimModel.dimImageData.yLocations =
                    intArrayOf(136, 176, 581, 272, 384, 580)
                dimModel.dimImageData.anchorLocations =
                    intArrayOf(2, 2, 1, 3, 1, 3)
                dimModel.dimImageData.directions =
                    intArrayOf(0, 0, 0, 0, 0, 0)

            }
        }

        // For example, rating "300" and pipe size "4" give "#300 | " followed by sizeTag and " 4".
        dimModel.spec =
            "#" + DimStatics.currentFlangeRating + " | " + dimModel.sizeTag + " " + DimStatics.currentPipeSize

        // The values are joined into the SQL text as quoted strings. For example, it reads "SELECT
        // * FROM boltingsdf150300_dbtable WHERE <size column>='4' AND rating='300' ORDER BY
        // units".
        dimModel.rawQuery = "SELECT * FROM " + dimModel.dbTable + " WHERE " +
                dimModel.currentLargeSizeColumnName + "='" + DimStatics.currentPipeSize + "'" +
                " AND " + "rating=" + "'" + DimStatics.currentFlangeRating + "'" +
                " ORDER BY units"
        // This new scope is not tied to the fragment's lifecycle, so the stored job is the only
        // handle onDestroyView has for cancelling the load.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            LoadDimDataCoroutine(activity, dimModel).loadDimData()
        }
    }

}
