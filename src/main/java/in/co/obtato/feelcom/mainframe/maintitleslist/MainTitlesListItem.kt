package `in`.co.obtato.feelcom.mainframe.maintitleslist

/**
 * Holds one titles-list entry. Every field starts as "NA", so a field whose setter was never
 * called reads "NA" rather than an empty string.
 */
class MainTitlesListItem {
    /**
     * The class to open is kept as a name String and exposed through getClass() and setClass().
     */
    private var javaclass = "NA"
    private var title = "NA"
    private var detail = "NA"
    private var filter = "NA"
    private var deepLink = "NA"
    private var iconExtension = "NA"
    private var iconFolder = "NA"
    private var proStatus = "NA"

    // Returns the name of the class to open for this item
    fun getClass(): String {
        return javaclass
    }

    fun setClass(mClass: String) {
        javaclass = mClass
    }

    fun getTitle(): String {
        return title
    }

    fun setTitle(mTitle: String) {
        title = mTitle
    }

    fun getIconExtension(): String {
        return iconExtension
    }

    fun setIconExtension(mIconExtension: String) {
        iconExtension = mIconExtension
    }

    fun setDetail(mDetail: String) {
        detail = mDetail
    }

    fun getDetail(): String {
        return detail
    }

    fun setFilter(mFilter: String) {
        filter = mFilter
    }

    fun getFilter(): String {
        return filter
    }

    fun getDeepLink(): String {
        return deepLink
    }

    fun setDeepLink(mDeepLink: String) {
        deepLink = mDeepLink
    }

    fun getIconFolder(): String {
        return iconFolder
    }

    fun setIconFolder(mIconFolder: String) {
        iconFolder = mIconFolder
    }

    fun getProStatus(): String {
        return proStatus
    }

    fun setProStatus(mProStatus: String) {
        proStatus = mProStatus
    }
}
