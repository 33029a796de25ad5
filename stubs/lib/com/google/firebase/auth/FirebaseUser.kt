// Stand-in for Firebase Authentication's FirebaseUser, not the real library.
// A plain holder of the user's details; delete() signs the user out locally and succeeds.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser @JvmOverloads constructor(
    val uid: String,
    val displayName: String? = null,
    val email: String? = null,
    val photoUrl: Uri? = null,
) {
    /** Removes the account: if it is the current user, FirebaseAuth has no user afterwards. */
    fun delete(): Task<Void> {
        FirebaseAuth.getInstance().onUserDeleted(this)
        return Tasks.forResult<Void>(null)
    }

    override fun toString(): String = "FirebaseUser(uid=$uid, displayName=$displayName, email=$email)"
}
