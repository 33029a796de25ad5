/*
 * Click handler that opens the article of the day in the in-app web screen, with Back set to the
 * FCICICIFragment screen.
 */
package `in`.co.obtato.feelcom.html

import android.view.View
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.icici.FCICICIData

class ArticleOfTheDayClicker(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        FCMainData.currentTitle = "Article of the Day"
        // The slug is read at click time, so it is whatever FCICICIData holds then.
        FCHtmlFunctions().openPageInBrowser(activity, "https://www.articles.example/${FCICICIData.articleOfTheDaySlug}")
    }
}
