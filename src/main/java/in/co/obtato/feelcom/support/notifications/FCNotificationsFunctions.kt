package `in`.co.obtato.feelcom.support.notifications

import `in`.co.obtato.feelcom.content.photos.PhotoOfTheDayDialogFragment
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

class FCNotificationsFunctions(private val activity : MainActivity) {

    // The "of the day" screens each read the id of their record from FCFirebaseData.filter; the
    // notification's operation names the screen.
    private val ofTheDayScreens = mapOf(
        "mcq" to "in.co.obtato.feelcom.content.mcq.FCMCQOfTheDayFragment",
        "qa" to "in.co.obtato.feelcom.content.qa.FCQAOfDayFragment",
        "shortcut" to "in.co.obtato.feelcom.content.shortcuts.FCShortcutOfTheDay",
        "standard" to "in.co.obtato.feelcom.content.standards.FCStandardOfTheDay",
        "video" to "in.co.obtato.feelcom.content.youtube.FCVideoOfTheDay")

    fun handleFirebaseNotification () {
        // The filter value is the page to open (or the record to show) and must be present, or
        // the non-null assertion throws.
        if (FCFirebaseData.operation == "visit") {
            FCMainData.parentFragmentClass = "in.co.obtato.feelcom.mainframe.icici.FCICICIFragment"
            FCHtmlData.internetWebPage = FCFirebaseData.filter!!
            FCMainData.currentTitle = "Piping Engineering"
            FCHtmlFunctions().openPageInBrowser(activity, FCHtmlData.internetWebPage)
        } else if (FCFirebaseData.operation in ofTheDayScreens) {
            FCFragmentFunctions(activity).loadFragmentByName(ofTheDayScreens.getValue(FCFirebaseData.operation!!))
        } else if (FCFirebaseData.operation == "photo") {
            // The photo of the day is a dialog over the home screen.
            PhotoOfTheDayDialogFragment().show(activity.supportFragmentManager, "Photo of the Day")
        }
    }



}
