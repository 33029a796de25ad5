// Stand-in for Firebase Authentication's GoogleAuthProvider, not the real library.
// getCredential keeps the Google ID token (and access token) for the FirebaseAuth stand-in.
package com.google.firebase.auth

object GoogleAuthProvider {
    private const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(PROVIDER_ID, idToken, accessToken)
}
