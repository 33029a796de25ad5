/*
 * Hosts the video list screen. onViewCreated binds the layout, records this screen and its parent
 * in FCMainData and sets the toolbar title. It then starts a background job that fills the
 * RecyclerView through YoutubeVideosListLoadCoroutine. The job is kept in loadJob so that
 * onDestroyView can cancel it when the view goes away.
 */
package `in`.co.obtato.feelcom.content.youtube

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import `in`.co.obtato.application.R
import `in`.co.obtato.application.databinding.FcYoutubeVideosListBinding
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FCYoutubeVideosListFragment : Fragment(R.layout.fc_youtube_videos_list)
{
	private lateinit var mainActivity: MainActivity
	private var loadJob: Job? = null
	private lateinit var binding : FcYoutubeVideosListBinding
	override fun onViewCreated(view : View, savedInstanceState : Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		binding = FcYoutubeVideosListBinding.bind(view)

		mainActivity = activity as MainActivity

		FCMainData.currentMenu = "Piping Videos"
		FCMainData.currentFragmentClass = javaClass.canonicalName!!
		FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"

		// The prefix is stripped before showing and added back afterwards. The toolbar shows the
		// bare title, and currentTitle keeps exactly one prefix even when the screen is recreated.
		// For example, "Piping Videos : Valves" shows as "Valves" and is stored again as "Piping
		// Videos : Valves".
		FCMainData.currentTitle = FCMainData.currentTitle.removePrefix("Piping Videos : ")
		mainActivity.toolbar.title = FCMainData.currentTitle
		FCMainData.currentTitle = "Piping Videos : " + FCMainData.currentTitle

		loadJob = CoroutineScope(Dispatchers.IO).launch{
			val youtubeVideosListView : RecyclerView = binding.youtubeVideoListView
			val mYoutubeVideosListLoadCoroutine = YoutubeVideosListLoadCoroutine(mainActivity, youtubeVideosListView)
			mYoutubeVideosListLoadCoroutine.showYoutubeVideosListView()
		}
	}

	override fun onDestroyView()
	{
		// Cancels the loader before super tears the view down, and clears the reference so the
		// finished job is not held.
		loadJob?.cancel()
		loadJob = null
		super.onDestroyView()
	}
}
