/*
 * Holds one symbol entry; fields default to "NA", bigSymbolAvailable to "no".
 */
package `in`.co.obtato.feelcom.content.symbols

class SymbolsInfo {
    internal var docType = "NA"
    internal var filter = "NA"
    internal var title = "NA"
    internal var fileName = "NA"
    internal var bigSymbolAvailable = "no"
}
