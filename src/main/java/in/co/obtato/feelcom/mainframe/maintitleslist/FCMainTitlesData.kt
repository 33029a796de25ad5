/*
 * Keeps the titles list's first visible position and selected index in process-wide fields, and
 * resets both to zero.
 */
package `in`.co.obtato.feelcom.mainframe.maintitleslist

internal object FCMainTitlesData {
    internal var mainTitlesFirstVisibleIndex: Int = 0
    internal var mainTitlesIndex: Int = 0

    internal fun resetMainTitlesListIndex() {
        mainTitlesFirstVisibleIndex = 0
        mainTitlesIndex = 0
    }
}
