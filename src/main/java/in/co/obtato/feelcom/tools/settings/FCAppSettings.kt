/*
 * Settings screen whose preferences come from the preferences XML resource.
 */
package `in`.co.obtato.feelcom.tools.settings

import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import `in`.co.obtato.application.R

class FCAppSettings : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // A non-null rootKey shows only the subtree under that key.
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }
}
