/*
 * Holds the text fields of one main menu entry, each starting as "NA" until it is set.
 */
package `in`.co.obtato.feelcom.mainframe

class MainMenuItem {
    internal var menuTitle: String = "NA"
    internal var menuIcon: String = "NA"
    internal var menuType: String = "NA"
    internal var menuClass: String = "NA"
    internal var menuDeepLink: String = "NA"
}
