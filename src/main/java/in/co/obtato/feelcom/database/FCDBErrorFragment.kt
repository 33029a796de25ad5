/*
 * Shows a database error screen. When its view is created, it records itself as the current
 * fragment with a fixed parent, sets the toolbar title and starts the background animation. It
 * also prefixes the shared title. Its three buttons open the feedback fragment, start the rate-app
 * flow or finish the activity. The view binding is held only between onViewCreated and
 * onDestroyView.
 */
package `in`.co.obtato.feelcom.database

import android.annotation.SuppressLint
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcDatabaseErrorLayoutBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.tools.rate.FCRateFunctions

class FCDBErrorFragment : Fragment(R.layout.fc_database_error_layout) {
    private var binding: FcDatabaseErrorLayoutBinding? = null
    @SuppressLint("NewApi")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcDatabaseErrorLayoutBinding.bind(view)
        val activity = getActivity() as MainActivity
        val parentFragment  = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        // Both the parent and the current fragment are stored in shared state as class-name
        // strings.
        FCMainData.parentFragmentClass = parentFragment
        FCMainData.currentFragmentClass = javaClass.canonicalName!!
        activity.toolbar.title = "Database Error"

        //---------- Init Animation Sequence ----------------------

        val drawable = binding?.databaseErrorAnimationView?.background
        // The layout must give this view an AnimatedVectorDrawable background, otherwise the cast
        // throws.
        val avd = drawable as AnimatedVectorDrawable
        avd.start()
        // The prefix is added once, even when the view is created again.
        if (!FCMainData.currentTitle.startsWith("DB Error:")) {
            FCMainData.currentTitle = "DB Error:".plus(FCMainData.currentTitle)
        }

        binding?.feedbackButton?.setOnClickListener {
            FCFragmentFunctions(activity).loadFragmentByName("in.co.obtato.feelcom.tools.feedback.FCFeedBackFragment")
        }
        binding?.locateAppButton?.setOnClickListener {
            FCRateFunctions(activity).rateThisApp()
        }
        binding?.exitAppButton?.setOnClickListener {
            activity.finish()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to views after they are destroyed.
        binding = null
    }

}
