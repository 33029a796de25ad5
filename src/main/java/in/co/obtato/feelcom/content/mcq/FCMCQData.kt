/*
 * Process-wide mutable state holding two MCQ category list indexes, both starting at zero.
 */
package `in`.co.obtato.feelcom.content.mcq

object FCMCQData {
    internal var mcqCategoryListIndex = 0

    internal var mcqCategoryListFirstVisibleIndex = 0
}
