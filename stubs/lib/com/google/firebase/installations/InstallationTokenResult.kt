// Stand-in for Firebase Installations' InstallationTokenResult, not the real library.
// Holds the locally made token.
package com.google.firebase.installations

class InstallationTokenResult(val token: String) {
    override fun toString(): String = "InstallationTokenResult(token=$token)"
}
