/*
 * Holds one abbreviation and its full form, both starting as "NA".
 */
package `in`.co.obtato.feelcom.content.abbreviations

internal class AbbreviationInfo {
    internal var abbreviation: String
    internal var fullForm: String

    init {
        abbreviation = "NA"
        fullForm = "NA"
    }
}
