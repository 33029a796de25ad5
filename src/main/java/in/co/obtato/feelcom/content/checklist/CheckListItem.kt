/*
 * Holds one checklist database row, with every column kept as a string.
 */
package `in`.co.obtato.feelcom.content.checklist

internal class CheckListItem {
    var id      : String = ""   // 0
    var serial  : String = ""   // 1
    var task    : String = ""   // 2
    var done    : String = ""   // 3
}
