package `in`.co.obtato.feelcom.mainframe.maintitleslist

/**
 * Holds one titles-list entry. Every field starts as "NA", so a field that was never set reads
 * "NA" rather than an empty string.
 */
class MainTitlesListItem {
    // The name of the class to open for this item, relative to in.co.obtato.
    var javaclass = "NA"
    var title = "NA"
    var detail = "NA"
    var filter = "NA"
    var deepLink = "NA"
    var iconExtension = "NA"
    var iconFolder = "NA"
    var proStatus = "NA"
}
