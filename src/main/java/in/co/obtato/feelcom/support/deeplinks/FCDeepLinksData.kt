package `in`.co.obtato.feelcom.support.deeplinks

object FCDeepLinksData {
    // The deep_link slug of the menu or row on screen.
    var currentDeepLink = ""
    var fullDeepLink: String? = null
}
