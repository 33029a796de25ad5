/*
 * Wraps the app's default shared preferences for string values: the preferences object is fetched
 * once per instance, and saves use apply, which returns before the disk write ends.
 */
package `in`.co.obtato.feelcom.support.preferences

import androidx.preference.PreferenceManager
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCPreferencesFunctions(private val activity: MainActivity) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(activity)

    fun getStringPreference(key: String, default: String): String {
        return preferences.getString(key, default) ?: default
    }

    fun saveStringPreference(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
