/*
 * Holds the current search term as shared process-wide state, written by the search dialog.
 */
package `in`.co.obtato.feelcom.tools.search

object FCSearchData {
    internal var searchTerm = ""
}
