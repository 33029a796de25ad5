/*
 * Holds standards-list navigation indexes as process-wide state beyond fragment instances.
 */
package `in`.co.obtato.feelcom.content.standards

object FCStandardsData {
    //Navigation Data
    internal var standardsListIndex: Int = 0
    internal var standardsListFirstVisibleIndex: Int = 0
}
