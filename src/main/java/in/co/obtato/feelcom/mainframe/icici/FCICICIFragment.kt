package `in`.co.obtato.feelcom.mainframe.icici

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.squareup.picasso.Picasso
import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcMainIciciFragmentBinding
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.html.ArticleOfTheDayClicker
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesData
import `in`.co.obtato.feelcom.mainframe.simpletitleslist.SimpleTitlesListData
import `in`.co.obtato.feelcom.support.remoteconfig.FCRemoteConfigData
import `in`.co.obtato.feelcom.support.remoteconfig.MessageButtonClicker
import `in`.co.obtato.feelcom.tools.googlelogin.LoginButtonClicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This is Main Home Content fragment class
 * It consists of Top Bar, Articles Of The Day and the bottom Main MenuRecyclerData GridView.
 */
class FCICICIFragment : Fragment(R.layout.fc_main_icici_fragment) {
    /**
     * Set in onViewCreated; reading either field before then throws.
     */
    private lateinit var activity: MainActivity //For using Activity components in Fragment
    private lateinit var binding: FcMainIciciFragmentBinding    //For binding different UI components
    private var gridLoadJob: Job? = null    //Grid loader bound to the current view

    /**
     * Runs each time the view is created, so the index, counter and fragment-name resets repeat on
     * every return to this screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FcMainIciciFragmentBinding.bind(view)    //For binding different UI components
        // Throws if this fragment is hosted by any activity other than MainActivity.
        activity = getActivity() as MainActivity
        //Pan window when keyboard shows
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        //Set Back Button Counter to 0
        FCMainData.backpressCount = 0
        //Reset Main Titles list index to 0 used for swiping Titles
        FCMainTitlesData.resetMainTitlesListIndex()
        //Reset Simple Titles index to 0 used for swiping Titles
        SimpleTitlesListData.resetSimpleTitlesListIndex()
        //Set current fragment name in main data
        FCMainData.currentFragmentClass = this.javaClass.canonicalName!!
        //Set no parent fragment name in main data
        FCMainData.parentFragmentClass = "none"
        //Set Default Title for toolbar
        activity.toolbar.title = "Piping Engineering"

        // Must run after binding is set, because it writes into frontProfileImage.
        updateFrontUI()

        //Login Btn Click Implementation
        binding.frontProfileImage.setOnClickListener(LoginButtonClicker(activity))

        //Show banner ad for free version
        if (!FreePaid.proVersion) activity.bannerAdContainer.visibility = View.VISIBLE

        //Set Listener for Article of The Day View
        binding.articleOfTheDayParentView.setOnClickListener(ArticleOfTheDayClicker(activity))

        //Set Remote Message
        activity.mFCRemoteConfig.setRemoteConfiguration(activity, binding.remoteMessageView, binding.updateView)
        //Set Text scrolling for remote message
        binding.remoteMessageView.setHorizontallyScrolling(true)
        //Set Text selected for remote message
        binding.remoteMessageView.isSelected = true
        //Remote Message Link Click Implementation
        binding.remoteMessageView.setOnClickListener(MessageButtonClicker(activity, "Piping Engineering", FCRemoteConfigData.messageLink))

        //Set Entry point
        FCMainData.entryPoint = 1

        //Set Grid Items
        val spanCount = if (FCMainData.deviceType == "tablet-10") 4 else 3
        // Only a deviceType of exactly "tablet-10" gives four columns; every other value gives
        // three.
        val gridLayoutManager = GridLayoutManager(activity, spanCount)
        // The layout manager is attached before the grid loader starts, so the grid already has
        // its column count when items arrive.
        binding.mainGridView.layoutManager = gridLayoutManager
        //Set Main Grid View
        gridLoadJob = CoroutineScope(Dispatchers.IO).launch {
            // The loader runs on the IO dispatcher, not the main thread.
            FCICICIGridLoadCoroutine(activity, binding.mainGridView).showICICIGridView()
        }
    }

    override fun onDestroyView() {
        gridLoadJob?.cancel()
        gridLoadJob = null
        super.onDestroyView()
    }

    //Show signed in user's photo or the default profile image
    private fun updateFrontUI() {
        val currentUser = FirebaseAuth.getInstance().currentUser
        if (currentUser != null) {
            // A signed-in user without a photo keeps whatever image the view already shows.
            if (currentUser.photoUrl != null) {
                // If the photo fails to load, the default profile image is shown instead.
                Picasso.get().load(currentUser.photoUrl)
                    .error(R.drawable.default_profile)
                    .into(binding.frontProfileImage)
            }
        } else {
            binding.frontProfileImage.setImageResource(R.drawable.default_profile)
        }
    }
}
