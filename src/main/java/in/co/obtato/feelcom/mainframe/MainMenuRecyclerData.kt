package `in`.co.obtato.feelcom.mainframe

/**
 * Every field starts as "NA", so a getter never returns null. "NA" means the value was never set.
 */
class MainMenuRecyclerData {


    private var menuTitle = "NA"
    private var menuIcon = "NA"
    private var menuType = "NA"
    private var menuClass = "NA"
    private var menuDeepLink = "NA"
    fun setTitle(mTitle: String) {
        menuTitle = mTitle
    }

    fun getTitle(): String {
        return menuTitle
    }

    fun setIcon(mIcon: String) {
        menuIcon = mIcon
    }

    fun getIcon(): String {
        return menuIcon
    }
    fun setType(mType: String) {
        menuType = mType
    }

    fun getType(): String {
        return menuType
    }

    fun setClass(mClass: String) {
        menuClass = mClass
    }

    fun getClass(): String {
        return menuClass
    }

    fun setDeepLink(mDeepLink: String) {
        menuDeepLink = mDeepLink
    }

    fun getDeepLink(): String {
        return menuDeepLink
    }

}
