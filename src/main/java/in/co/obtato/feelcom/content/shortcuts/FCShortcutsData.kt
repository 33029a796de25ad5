/*
 * Holds the category list position across instances of the category fragment.
 */
package `in`.co.obtato.feelcom.content.shortcuts

internal object FCShortcutsData {
    internal var shortcutCategoryListFirstVisibleIndex = 0
    internal var shortcutCategoryListIndex = 0
}
