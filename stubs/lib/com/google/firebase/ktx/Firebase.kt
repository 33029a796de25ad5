// Stand-in for Firebase's Kotlin entry object com.google.firebase.ktx.Firebase, not the real
// library. An empty object; product extensions (e.g. Firebase.remoteConfig) hang off it.
package com.google.firebase.ktx

object Firebase
