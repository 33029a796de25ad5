// Stand-in for Firebase Authentication's AuthCredential, not the real library.
// Keeps the provider's tokens; since there is no server, the user is built from the ID token:
// a Google ID token is a JWT whose payload carries sub, name, email and picture; any other
// non-blank token string becomes the user's uid with no other details.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import org.json.JSONObject

open class AuthCredential internal constructor(
    val provider: String,
    internal val idToken: String?,
    internal val accessToken: String?,
) {
    internal fun toUser(): FirebaseUser? {
        val token = idToken?.trim()
        if (token.isNullOrEmpty()) return null
        val claims = jwtPayload(token) ?: return FirebaseUser(uid = token)
        fun claim(name: String): String? = claims.optString(name, "").ifEmpty { null }
        return FirebaseUser(
            uid = claim("sub") ?: token,
            displayName = claim("name"),
            email = claim("email"),
            photoUrl = claim("picture")?.let { Uri.parse(it) },
        )
    }

    private fun jwtPayload(token: String): JSONObject? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        return try {
            val json = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
            JSONObject(json)
        } catch (e: Exception) {
            null
        }
    }
}
