/*
 * Shows one video's title, details and thumbnail, all read from FCFirebaseData, and opens that
 * video when the thumbnail is tapped. onViewCreated binds the layout and records this screen and a
 * fixed parent class name in FCMainData. It then sets the toolbar title and fills the text views.
 * Last, it attaches the click handler and has Picasso load the thumbnail.
 */
package `in`.co.obtato.feelcom.content.youtube

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.squareup.picasso.Picasso

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcYoutubeVideosOfTheDayBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.notifications.FCFirebaseData

class FCVideoOfTheDay() : Fragment(`in`.co.obtato.application.R.layout.fc_youtube_videos_of_the_day)
{
	private lateinit var mainActivity: MainActivity
	private lateinit var binding : FcYoutubeVideosOfTheDayBinding

	override fun onViewCreated(view : View, savedInstanceState : Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		binding = FcYoutubeVideosOfTheDayBinding.bind(view)

		// The host must be a MainActivity, or this cast throws.
		mainActivity = activity as MainActivity

		//------Decide parent action
		FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
		FCMainData.currentFragmentClass = javaClass.canonicalName as String
		val strTitle : String = "Video of the day"
		mainActivity.toolbar.title = strTitle

		binding.titleView.text = FCFirebaseData.title
		binding.detailsView.text = FCFirebaseData.details

		binding.thumbView.setOnClickListener{
			val yf = FCYoutubeFunctions(mainActivity)
			// filter is read when the thumbnail is tapped, not when the view is built, and the !!
			// throws if it is null then.
			yf.openYoutubeVideo(FCFirebaseData.filter!!)
		}

		// filter is used as the video id part of the thumbnail address.
		val youtubeThumbnailMask = "https://img.youtube.com/vi/" + FCFirebaseData.filter + "/default.jpg"

		// The same drawable shows while the image loads and also if the load fails.
		val picasso = Picasso.get().load(youtubeThumbnailMask).
				placeholder(R.drawable.youtube_video).
				error(R.drawable.youtube_video)

				picasso.into(binding.thumbView)

	}
}
