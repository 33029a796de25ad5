/*
 * Process-wide state for the video list's selected and first visible rows.
 */
package `in`.co.obtato.feelcom.content.youtube

object FCYoutubeData
{
	// The adapter highlights the row whose position equals this value.
	internal var youtubeVideoListIndex : Int = 0
	internal var youtubeVideoListFirstVisibleIndex : Int = 0
}
