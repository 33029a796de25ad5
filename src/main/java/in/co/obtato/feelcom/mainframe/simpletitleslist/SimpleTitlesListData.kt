/*
 * Keeps the selected row index and first visible row index in shared state; resetting sets both to
 * zero together.
 */
package `in`.co.obtato.feelcom.mainframe.simpletitleslist

object SimpleTitlesListData {
  internal var simpleTitlesIndex = 0
  internal var simpleTitlesFirstVisibleIndex = 0

  internal fun resetSimpleTitlesListIndex() {
    simpleTitlesIndex = 0
    simpleTitlesFirstVisibleIndex = 0
  }
}
