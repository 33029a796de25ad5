// Stand-in for Firebase Cloud Messaging's RemoteMessage, not the real library.
// A plain message: sender, data map and optional notification (title/body). Tests build one
// with the public constructor and hand it to FirebaseMessagingService.onMessageReceived.
package com.google.firebase.messaging

import android.content.Intent

class RemoteMessage @JvmOverloads constructor(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
    val from: String? = null,
) {
    class Notification(val title: String?, val body: String?)

    internal companion object {
        const val EXTRA_FROM = "from"
        const val EXTRA_TITLE = "gcm.notification.title"
        const val EXTRA_BODY = "gcm.notification.body"

        /**
         * Builds a message from a MESSAGING_EVENT intent: "from" is the sender,
         * "gcm.notification.title"/"gcm.notification.body" the notification, and every other
         * String extra a data entry.
         */
        fun fromIntent(intent: Intent): RemoteMessage {
            val extras = intent.extras
            val data = HashMap<String, String>()
            extras?.keySet()?.forEach { key ->
                if (key != EXTRA_FROM && key != EXTRA_TITLE && key != EXTRA_BODY) {
                    extras.getString(key)?.let { data[key] = it }
                }
            }
            val title = extras?.getString(EXTRA_TITLE)
            val body = extras?.getString(EXTRA_BODY)
            val notification = if (title != null || body != null) Notification(title, body) else null
            return RemoteMessage(data, notification, extras?.getString(EXTRA_FROM))
        }
    }
}
