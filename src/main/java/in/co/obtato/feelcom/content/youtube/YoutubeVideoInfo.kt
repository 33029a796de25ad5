/*
 * Holds one video's title, detail and YouTube id, each "NA" until set.
 */
package `in`.co.obtato.feelcom.content.youtube

class YoutubeVideoInfo
{
	internal var title = "NA"
	internal var detail = "NA"
	internal var youtubeId = "NA"
}
