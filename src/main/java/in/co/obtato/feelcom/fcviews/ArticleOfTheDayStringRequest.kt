package `in`.co.obtato.feelcom.fcviews

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * GET of the article-of-the-day feed: a JSON array of {category, title, excerpt, slug, image}.
 */
class ArticleOfTheDayStringRequest(
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener,
    url: String = articleOfTheDayAPI
) : StringRequest(Request.Method.GET, url, listener, errorListener) {

    companion object {
        const val articleOfTheDayAPI = "https://www.articles.example/api/articles/app_article_of_the_day.php"
    }
}
