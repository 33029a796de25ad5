/*
 * Displays a clickable banner that, once article data is available, shows the article title and
 * its header image, and opens the article page in a browser when tapped. The constructor inflates
 * the layout and wires three click targets to showArticleOfTheDay. It then either renders from the
 * shared FCICICIData fields or starts a Volley request. On success, getArticleOfTheDayData fills
 * those fields and the articleOfTheDayFetched flag, and updateArticleOfTheDayUI then reads them,
 * so parsing must finish before rendering. Once a fetch succeeds, later instances skip the network
 * call.
 */
package `in`.co.obtato.feelcom.fcviews

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.squareup.picasso.Picasso
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.icici.FCICICIData
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions
import org.json.JSONArray
import org.json.JSONTokener

/**
 * Shows the article of the day. The fetched data is kept in FCICICIData, so it is
 * downloaded once and reused by every later instance of this view.
 */
class FCArticleOfTheDayView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Receives the downloaded article image; staticHeaderImageView is only looked up in this class
     * and never changed.
     */
    private val headerImageView: ImageView
    private val staticHeaderImageView: ImageView
    private val articleOfTheDayView: TextView
    private val articleTitleView: TextView
    private val articleTitleParent: LinearLayout

    init {
        // The cast means this view can only be inflated inside MainActivity; any other context
        // throws ClassCastException.
        val mContext = context as MainActivity

        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        mInflater.inflate(R.layout.fcview_article_of_the_day_layout, this, true)

        // Inflating with attachToRoot true adds the layout as child 0, which must be a FrameLayout
        // for this cast to succeed.
        val mLayoutFirstChild = getChildAt(0)
        val mLayout = mLayoutFirstChild as FrameLayout

        staticHeaderImageView = mLayout.findViewById<ImageView>(R.id.static_header_image_view) as ImageView
        headerImageView = mLayout.findViewById<ImageView>(R.id.header_image_view) as ImageView

        articleOfTheDayView = mLayout.findViewById<TextView>(R.id.article_of_the_day) as TextView
        articleTitleView = mLayout.findViewById<TextView>(R.id.article_title) as TextView
        articleTitleParent = mLayout.findViewById<LinearLayout>(R.id.article_title_parent) as LinearLayout

        // The animation runs on the label from construction, but the label is set VISIBLE only in
        // updateArticleOfTheDayUI.
        val mAnim = AnimationUtils.loadAnimation(mContext, R.anim.blinkslow)
        articleOfTheDayView.startAnimation(mAnim)

        // All three click targets lead to the same handler, which does nothing until the flag is
        // set.
        mLayout.setOnClickListener {
            showArticleOfTheDay(mContext)
        }

        articleTitleView.setOnClickListener {
            showArticleOfTheDay(mContext)
        }

        articleOfTheDayView.setOnClickListener {
            showArticleOfTheDay(mContext)
        }

        // Data cached by an earlier instance is rendered at once; otherwise the request renders
        // asynchronously when it succeeds.
        if (FCICICIData.articleOfTheDayFetched) {
            updateArticleOfTheDayUI()
        } else {
            getArticleOfTheDay(mContext)
        }
    }

    //articleOfTheDay Server
    private fun getArticleOfTheDay(mContext: MainActivity) {
        // A new queue is created per call and stopped in both listeners, so it serves this one
        // request only.
        val servicecallReviews = Volley.newRequestQueue(mContext)
        val listener = Response.Listener<String> { response ->
            servicecallReviews.stop()
            // Parsing must come before the UI update, which reads the flag it sets; if parsing
            // fails the update does nothing.
            getArticleOfTheDayData(response)
            updateArticleOfTheDayUI()
        }
        val errorlistener = Response.ErrorListener {
            // The flag stays false on a network error, so the banner keeps its layout defaults and
            // the next instance retries.
            servicecallReviews.stop()
            Log.d("ArticleOFTheDayError", "servererror")
        }
        // The endpoint comes from the article_of_the_day_url preference, falling back to the API
        // constant on ArticleOfTheDayStringRequest.
        val shareThisAppRequest = ArticleOfTheDayStringRequest(listener, errorlistener, FCPreferencesFunctions(mContext).getStringPreference("article_of_the_day_url", ArticleOfTheDayStringRequest.articleOfTheDayAPI))
        servicecallReviews.add(shareThisAppRequest)
    }

    /**
     * Expects a JSON array of objects with category, title, excerpt, slug and image. Each element
     * overwrites the previous one, so with several elements the last one's values remain. An empty
     * array leaves the flag false. Any parse error is logged and clears the flag so a later
     * instance fetches again.
     */
    private fun getArticleOfTheDayData(responseString: String) {
        try {

            // A response whose top-level value is not an array throws ClassCastException here,
            // which the catch below handles.
            val json = JSONTokener(responseString).nextValue() as JSONArray

            for (i in 0 until json.length()) {

                // The flag is set before the keys are read, so a missing key makes the catch reset
                // it, while fields already assigned from that element keep their new values.
                FCICICIData.articleOfTheDayFetched = true

                FCICICIData.articleOfTheDayCategory = json.getJSONObject(i).getString("category")

                FCICICIData.articleOfTheDayTitle = json.getJSONObject(i).getString("title")

                FCICICIData.articleOfTheDayExcerpt = json.getJSONObject(i).getString("excerpt")

                FCICICIData.articleOfTheDaySlug = json.getJSONObject(i).getString("slug")

                FCICICIData.articleOfTheDayImage = json.getJSONObject(i).getString("image")
            }
        } catch (e: java.lang.Exception) {
            FCICICIData.articleOfTheDayFetched = false
            Log.d("JSON Parsing", "Json Parsing Error", e)
        }
    }

    private fun updateArticleOfTheDayUI() {
        // Only the title and image are shown; category and excerpt stay in FCICICIData, and
        // showArticleOfTheDay uses the slug.
        if (FCICICIData.articleOfTheDayFetched) {
            articleOfTheDayView.visibility = View.VISIBLE
            articleTitleParent.visibility = View.VISIBLE
            articleTitleView.text = FCICICIData.articleOfTheDayTitle
            // The stored image value is appended to a fixed uploads path; if loading fails,
            // Picasso shows front_header instead.
            Picasso.get().load("https://www.articles.example/wp-content/uploads/"+FCICICIData.articleOfTheDayImage).error(R.drawable.front_header).into(headerImageView)
        }
    }

    private fun showArticleOfTheDay(mContext: MainActivity) {
        if (FCICICIData.articleOfTheDayFetched) {
            var launchBrowser: Intent
            try {
                // The slug becomes the path of the article page; FLAG_ACTIVITY_NEW_TASK makes the
                // viewer start in a new task.
                launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.articles.example/" + FCICICIData.articleOfTheDaySlug + "/"))
                launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } catch (e: java.lang.Exception) {
                launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.articles.example/" + FCICICIData.articleOfTheDaySlug + "/"))
            }
            mContext.startActivity(launchBrowser)
        }
    }

    /**
     * Applies one underline span from index 0 to the string's length; an empty string gets a
     * zero-length span.
     */
    private fun underLineText(mString: String): SpannableString {
        val content = SpannableString(mString)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        return content
    }

}
