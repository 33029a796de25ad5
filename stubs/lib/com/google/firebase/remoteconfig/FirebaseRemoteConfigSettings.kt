// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings, not the real library.
// Holds the minimum fetch interval the app sets; the stand-in fetch does not throttle on it.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
