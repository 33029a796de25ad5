/*
 * Holds one QA category's title, query filter and deep link, each defaulting to "NA".
 */
package `in`.co.obtato.feelcom.content.qa

class QACategoryInfo {
    internal var title: String = "NA"
    internal var filter: String = "NA"
    internal var deepLink: String = "NA"
}
