/*
 * Holds one shortcut row, and each field defaults to "NA" until set.
 */
package `in`.co.obtato.feelcom.content.shortcuts

class ShortcutInfo {
    internal var software = "NA"
    internal var category = "NA"
    internal var shortcut = "NA"
    internal var task = "NA"
}
