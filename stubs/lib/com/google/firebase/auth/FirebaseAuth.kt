// Stand-in for Firebase Authentication's FirebaseAuth, not the real library.
// Keeps the signed-in user in memory: none until signInWithCredential succeeds (the user is made
// from the Google ID token the credential carries, as there is no server), cleared by signOut or
// by FirebaseUser.delete. Tests may set the user directly with setUserForTest.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** Succeeds when the credential holds a usable token; the user then becomes [currentUser]. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = credential.toUser()
            ?: return Tasks.forException(
                IllegalArgumentException("FirebaseAuth stand-in: the credential holds no ID token")
            )
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    /** Stand-in test hook (not in the real library): sets or clears the signed-in user directly. */
    fun setUserForTest(user: FirebaseUser?) {
        currentUser = user
    }

    internal fun onUserDeleted(user: FirebaseUser) {
        if (currentUser === user) currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
