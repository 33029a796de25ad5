/*
 * Hosts the quick dimensions screen. It binds the layout, sets the toolbar title, records the
 * current and parent fragment names, and applies dimension preferences. It then builds a QDimModel
 * and a QDimView that share that model. Spinner listeners are attached later in onStart, once the
 * UI exists.
 */
package `in`.co.obtato.piping.dimensions.quick

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.DimensionsQuickLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.piping.dimensions.DimFunctions
import `in`.co.obtato.piping.dimensions.DimStatics

class QuickDimensionsFragment : Fragment(R.layout.dimensions_quick_layout){

    private lateinit var activity: MainActivity
    private lateinit var binding: DimensionsQuickLayoutBinding

    private lateinit var dimModel : QDimModel
    private lateinit var dimView : QDimView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DimensionsQuickLayoutBinding.bind(view)

        // The cast throws if the host activity is not a MainActivity.
        activity = getActivity() as MainActivity

        activity.toolbar.title = FCMainData.currentTitle

        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"

        val dimFunctions = DimFunctions()
        dimFunctions.setupDimPreferences(activity)
        // This assignment comes after setupDimPreferences, so 24 is the value in place when the
        // view is built.
        DimStatics.dimTextSize = 24

        dimModel = QDimModel(activity)
        dimView = QDimView(activity,dimModel,binding)
        dimView.setupDimUI()

    }

    /**
     * onStart always follows onViewCreated, so dimView is initialized here. The listeners are
     * attached again each time the fragment restarts.
     */
    override fun onStart() {
        super.onStart()

        dimView.setFittingsSpinnerListener()
        dimView.setLargeSizeSpinnerListener()
        dimView.setSmallSizeSpinnerListener()
        dimView.setFlangeRatingSpinnerListener()
    }

}
