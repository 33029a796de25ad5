// Stand-in for Firebase's FirebaseApp (firebase-common), not the real library.
// It only keeps the application Context, which the Remote Config stand-in needs to read the
// app's defaults XML. It is set by
// FirebaseApp.initializeApp(context) (the same call the real library offers).
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        private var app: FirebaseApp? = null

        /**
         * Keeps [context]'s application context. Unlike the real call, a second call replaces the
         * kept app, so each new Application (e.g. one per Robolectric test) is picked up.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            val created = FirebaseApp(context.applicationContext ?: context)
            app = created
            return created
        }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            app ?: throw IllegalStateException("FirebaseApp stand-in: initializeApp(context) has not been called")

        /** The kept application context, or null if nothing has set it yet. */
        internal fun contextOrNull(): Context? = app?.applicationContext
    }
}
