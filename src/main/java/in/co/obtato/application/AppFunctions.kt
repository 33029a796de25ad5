/*
 * Maps where the current screen was entered from, FCMainData.entryPoint, to the full class name of
 * the screen Back returns to, and stores it in FCMainData.parentFragmentClass.
 */
package `in`.co.obtato.application

import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.ParentClass

class AppFunctions(private val activity: MainActivity) {

    // Back from a screen returns to where it was entered from (FCMainData.entryPoint).
    fun setParentFragmentClass() {
        // These are full class names kept as strings, so they must change with any moved or
        // renamed screen class; any entry point not listed, FRONTGRID among them, falls back to
        // the FCICICIFragment screen.
        FCMainData.parentFragmentClass = when (FCMainData.entryPoint) {
            ParentClass.MAINTITLES -> "in.co.obtato.feelcom.mainframe.maintitleslist.FCMainTitlesFragment"
            ParentClass.SIMPLETITLES -> "in.co.obtato.feelcom.mainframe.simpletitleslist.FCSimpleTitlesFragment"
            ParentClass.MCQ -> "in.co.obtato.feelcom.content.mcq.FCMCQCategoryFragment"
            ParentClass.QA -> "in.co.obtato.feelcom.content.qa.FCQACategoryFragment"
            ParentClass.SYMBOLSEARCH -> "in.co.obtato.feelcom.content.symbols.FCSymbolsSearchFragment"
            ParentClass.SITESEARCH -> "in.co.obtato.feelcom.tools.search.FCSiteSearchResultFragment"
            ParentClass.DIMGRID -> "in.co.obtato.piping.dimensions.DimGridViewFragment"
            ParentClass.ALPHABETGRID -> "in.co.obtato.feelcom.content.dictionary.DictionaryAlphabetGrid"
            else -> "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
        }
    }
}
