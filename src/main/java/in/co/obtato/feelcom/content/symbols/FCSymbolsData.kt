/*
 * Singleton holding mutable search state; the search box writes symbolToSearch and
 * fromSymbolSearch.
 */
package `in`.co.obtato.feelcom.content.symbols

object FCSymbolsData {
    internal var symbolToSearch = "Valve"
    internal var searchTerm = "Piping"
    internal var fromSymbolSearch = false
}
