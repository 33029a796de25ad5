/*
 * Feeds a list of YoutubeVideoInfo to a list view, one row per entry. getView reuses a recycled
 * row when it is given one and keeps that row's child views in a ViewHolder stored in the row's
 * tag. It colours the row whose position matches FCYoutubeData.youtubeVideoListIndex, fills the
 * texts and loads the thumbnail with Picasso.
 */
package `in`.co.obtato.feelcom.content.youtube

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

class YoutubeVideosListAdapter(mActivity: MainActivity, mYoutubeVideosInfoList: List<YoutubeVideoInfo>) : ArrayAdapter<YoutubeVideoInfo>(mActivity, R.layout.fc_youtube_one_row, mYoutubeVideosInfoList)
{
	/**
	 * Kept so that getView can look up the entry by position. It is the same list that is handed
	 * to ArrayAdapter.
	 */
	private val youtubeVideosInfoList :  List<YoutubeVideoInfo> = mYoutubeVideosInfoList
	private val activity: MainActivity = mActivity
	private lateinit var inflater: LayoutInflater

	override fun getView(position: Int, mConvertView: View?, parent: ViewGroup): View
	{
		val holder: ViewHolder
		var convertView = mConvertView
		// A null convertView means there is no row to recycle, so one is inflated and its views
		// are looked up once. Otherwise the holder in its tag is reused and no lookup is repeated.
		if (convertView == null)
		{
			holder = ViewHolder()
			inflater = activity.layoutInflater!!
			convertView = inflater.inflate(R.layout.fc_youtube_one_row, parent, false)

			holder.listRowParentView = convertView.findViewById(R.id.
			listRowParentView)
			holder.titleView = convertView.findViewById(R.id.youtube_title_view)
			holder.detailView = convertView.findViewById(R.id.youtube_detail_view)
			holder.videoIDView = convertView.findViewById(R.id.youtube_id_view)

			holder.iconView= convertView.findViewById(R.id.video_thumbnail_view) as ImageView

			convertView.tag = holder
		}
		else
		{
			holder = convertView.tag as ViewHolder
		}

		// Both branches set a colour because a recycled row keeps its old background. If the index
		// is 2, only position 2 gets the light primary colour.
		if(position == FCYoutubeData.youtubeVideoListIndex)
		{
			holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimaryLight))
		}
		else
		{
			holder.listRowParentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite))
		}

		holder.titleView.text = youtubeVideosInfoList[position].title
		holder.detailView.text = youtubeVideosInfoList[position].detail
		holder.videoIDView.text = youtubeVideosInfoList[position].youtubeId

		// The thumbnail is loaded on every call, with the placeholder shown until the image
		// arrives, so a reused row does not keep the previous entry's picture.
		val youtubeThumbnailMask = "https://img.youtube.com/vi/" + youtubeVideosInfoList[position].youtubeId + "/default.jpg"

		val picasso = Picasso.get().load(youtubeThumbnailMask).
		placeholder(R.drawable.youtube_video).
		error(R.drawable.youtube_video)

		picasso.into(holder.iconView)

		return convertView
	}

	/**
	 * Caches a row's child views so they are found only once for each inflated row.
	 */
	private inner class ViewHolder
	{
		lateinit var listRowParentView: RelativeLayout
		lateinit var titleView: TextView
		lateinit var detailView: TextView
		lateinit var videoIDView: TextView
		lateinit var iconView: ImageView
	}
}
