/*
 * Holds one standard's fields, each defaulting to "NA", which the adapters treat as absent.
 */
package `in`.co.obtato.feelcom.content.standards

class StandardInfo {
    internal var category: String = "NA"
    internal var number: String = "NA"
    internal var title: String = "NA"
    internal var webLink: String = "NA"
}
