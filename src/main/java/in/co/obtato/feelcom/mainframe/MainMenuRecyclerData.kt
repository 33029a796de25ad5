package `in`.co.obtato.feelcom.mainframe

/**
 * Every field starts as "NA", so a getter never returns null. "NA" means the value was never set.
 */
class MainMenuRecyclerData {
    var title = "NA"
    var icon = "NA"
    var type = "NA"
    // javaclass of the menu row.
    var className = "NA"
    var deepLink = "NA"
}
