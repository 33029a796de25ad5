/*
 * Sets up the pipe dimensions screen: it binds the layout, sets the toolbar title and the
 * navigation class names in FCMainData, sets the database file name and text size in DimStatics,
 * then builds PipeDimModel and PipeDimView and lets the view set up its UI. Spinner listeners are
 * attached later in onStart, which relies on the view created here.
 */
package `in`.co.obtato.piping.dimensions.pipes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.DimensionsPipesLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

class PipeDimFragment : Fragment(R.layout.dimensions_pipes_layout) {

    private lateinit var binding: DimensionsPipesLayoutBinding
    private lateinit var dimModel: PipeDimModel
    private lateinit var dimView: PipeDimView

    private lateinit var activity: MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DimensionsPipesLayoutBinding.bind(view)

        // Throws ClassCastException unless the host activity is MainActivity.
        activity = getActivity() as MainActivity
        activity.toolbar.title = FCMainData.currentTitle

        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
        FCMainData.currentFragmentClass = javaClass.canonicalName!!

        // Read by PipeCSThicknessLoadCoroutine when it creates DatabaseHandler, so it has to be
        // set before any loading runs.
        DimStatics.pipingDimensionsDB = "pipe_dimensions_ver_01.sqlite"

        val dimFunctions = DimFunctions()
        dimFunctions.setupDimPreferences(activity)
        DimStatics.dimTextSize = 30

        dimModel = PipeDimModel(activity)
        dimView = PipeDimView(activity, dimModel, binding)

        dimView.setupPipeDimUI()
    }

    override fun onStart() {
        super.onStart()

        // set onItemSelected listener to spinners
        dimView.setPipeTypeSpinnerListener()
        dimView.setPipeSizeSpinnerListener()
        dimView.setPipeThicknessSpinnerListener()

    }

}
