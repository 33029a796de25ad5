/*
 * Holds one article category's name, white icon, details and active value, all defaulting to "NA".
 */
package `in`.co.obtato.feelcom.content.articles

class ArticlesCategoryInfo {
    internal var category: String = "NA"
    internal var whiteIcon: String = "NA"
    internal var details: String = "NA"
    internal var active: String = "NA"
}
