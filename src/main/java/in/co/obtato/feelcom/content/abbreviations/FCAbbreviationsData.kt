/*
 * Holds the abbreviations menu label and the table name that gets queried.
 */
package `in`.co.obtato.feelcom.content.abbreviations

object FCAbbreviationsData {
    const val abbreviationsMenuName = "Piping Abbreviations"
    const val abbreviationsTableName = "piping_abbreviations"
}
