/*
 * Holds one article's title, details, icon and HTML, each defaulting to "NA".
 */
package `in`.co.obtato.feelcom.content.articles

class ArticleInfo {
    internal var title: String = "NA"
    internal var details: String = "NA"
    internal var icon: String = "NA"
    internal var html: String = "NA"

}
