/*
 * Holds process-wide mutable state for the front grid's columns, selection and first visible
 * index, plus cached article-of-the-day fields and a fetched flag.
 */
package `in`.co.obtato.feelcom.mainframe.icici

object FCICICIData {
    var frontGridColumns = 3
    var frontGridSelectionIndex = 0
    var frontGridFirstVisibleIndex = 0
    internal var articleOfTheDayFetched = false
    internal var articleOfTheDaySlug = ""
    internal var articleOfTheDayExcerpt = ""
    internal var articleOfTheDayImage = ""
    internal var articleOfTheDayTitle = ""
    internal var articleOfTheDayCategory = ""
}
