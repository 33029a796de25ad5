/*
 * Loads values from Firebase Remote Config into FCRemoteConfigData and applies them to two
 * TextViews of MainActivity. setupRemoteConfig sets a one hour minimum fetch interval and the XML
 * defaults, and setRemoteConfiguration then fetches, activates on success, copies seven keys into
 * FCRemoteConfigData and updates the message view and the update button. The copy and the view
 * updates run whether the fetch succeeds or fails, so they read whatever values are active, or the
 * defaults.
 */
package `in`.co.obtato.feelcom.support.remoteconfig

import android.view.View
import android.widget.TextView
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.update.UpdateAppButtonClicker

class FCRemoteConfig {
    /**
     * Exposes the Remote Config instance as a plain Java field, so Java callers read it without a
     * getter.
     */
    @JvmField
    val mFirebaseRemoteConfig = Firebase.remoteConfig

    fun setupRemoteConfig(){
        // Remote Config Settings
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // Remote Config Defaults
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remoteconfig)
    }

    fun setRemoteConfiguration(activity: MainActivity, remoteMessageView: TextView, updateView: TextView) {
        // The argument is a cache expiration in seconds: values fetched within the last hour are
        // reused instead of being requested again.
        mFirebaseRemoteConfig.fetch(3600L)
            .continueWithTask { task ->
                if (task.isSuccessful) mFirebaseRemoteConfig.activate() else Tasks.forResult(false)
            }
            .addOnCompleteListener(activity) { _ ->
                FCRemoteConfigData.remoteMessage = mFirebaseRemoteConfig.getString("peapp_message")
                FCRemoteConfigData.messagePaidViewable = mFirebaseRemoteConfig.getBoolean("peapp_paid_viewable")
                FCRemoteConfigData.messageFreeViewable = mFirebaseRemoteConfig.getBoolean("peapp_free_viewable")
                FCRemoteConfigData.messageClickable = mFirebaseRemoteConfig.getBoolean("peapp_clickable")
                FCRemoteConfigData.messageLink = mFirebaseRemoteConfig.getString("peapp_link")
                FCRemoteConfigData.remoteFestival = mFirebaseRemoteConfig.getString("peapp_festival")
                FCRemoteConfigData.remoteLatestVersion = mFirebaseRemoteConfig.getString("peapp_latest_version")
                // Both helpers read FCRemoteConfigData, so they must run after the seven fields
                // above are filled.
                setScrollingRemoteMessageView(remoteMessageView)
                setAppUpdateButton(activity, updateView)
            }
    }

    private fun setAppUpdateButton(activity: MainActivity, updateView: TextView) {
        // toInt throws NumberFormatException when the value is not a whole number, and the catch
        // then leaves the update view's visibility as it was.
        try {
            // Show the update button only when a newer version code is published remotely
            if (18 < FCRemoteConfigData.remoteLatestVersion.toInt()) {
                updateView.visibility = View.VISIBLE
                updateView.setOnClickListener(UpdateAppButtonClicker(activity))
            } else {
                updateView.visibility = View.GONE
            }
        } catch (e: Exception){

        }
    }

    private fun setRemoteFestival(activity: MainActivity) {
    }

    private fun setScrollingRemoteMessageView(remoteMessageView: TextView) {
        // Free builds show the message only when peapp_free_viewable is true, and pro builds only
        // when peapp_paid_viewable is true. Neither branch hides the view, so with the flag off it
        // keeps its current visibility.
        if(!FreePaid.proVersion && FCRemoteConfigData.messageFreeViewable) {
            remoteMessageView.visibility = View.VISIBLE
            remoteMessageView.text = FCRemoteConfigData.remoteMessage
        }
        if(FreePaid.proVersion && FCRemoteConfigData.messagePaidViewable) {
            remoteMessageView.visibility = View.VISIBLE
            remoteMessageView.text = FCRemoteConfigData.remoteMessage
        }
    }
}
