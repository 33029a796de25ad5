/*
 * Global mutable share state, read when share text and deep links are built.
 */
package `in`.co.obtato.feelcom.tools.share

object FCShareData {
    internal var textToShare = ""
    internal var currentPackageName = "in.co.obtato.pipingengineering"
}
