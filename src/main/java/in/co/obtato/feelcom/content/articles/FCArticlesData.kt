package `in`.co.obtato.feelcom.content.articles

/**
 * Process-wide state that outlives fragments but not process death.
 */
object FCArticlesData {

    // ----------- Articles Category List Data
    internal var articlesCategoryListIndex = 0
    internal var articlesCategoryListFirstVisibleIndex = 0


    // ----------- Articles List Data
    // Index of Articles List
    internal var articlesListIndex = 0
    internal var articlesListFirstVisibleIndex = 0
}
