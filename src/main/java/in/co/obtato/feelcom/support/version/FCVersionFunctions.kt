package `in`.co.obtato.feelcom.support.version

import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.preferences.FCPreferencesFunctions

class FCVersionFunctions(private val activity: MainActivity) {

    // Remembers which version ran last, so previousVersion tells a first run or an update.
    fun setupAppVersion() {
        val preferences = FCPreferencesFunctions(activity)
        FCVersionData.previousVersion = preferences.getStringPreference("app_version", "0").toInt()
        preferences.saveStringPreference("app_version", FCVersionData.currentVersion.toString())
    }
}
