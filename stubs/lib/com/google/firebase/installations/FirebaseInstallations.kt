// Stand-in for Firebase Installations' FirebaseInstallations, not the real library.
// getToken answers at once with a token made locally (a random UUID), with no network; the same
// token is returned until a forced refresh makes a new one.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstallations private constructor() {

    private var token: String? = null

    fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> {
        val current = synchronized(this) {
            val kept = token
            if (forceRefresh || kept == null) UUID.randomUUID().toString().also { token = it } else kept
        }
        return Tasks.forResult(InstallationTokenResult(current))
    }

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance(): FirebaseInstallations = instance
    }
}
