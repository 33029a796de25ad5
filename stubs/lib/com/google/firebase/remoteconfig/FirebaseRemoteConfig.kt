// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, not the real library.
// Defaults come from the app's defaults XML (<defaultsMap><entry><key/><value/></entry>...),
// read through Resources.getXml of the application Context kept by the FirebaseApp stand-in.
// There is no server: fetch() succeeds and brings the values a test set with
// setServerValuesForTest (none otherwise); activate() makes fetched values active.
// Reads give the active (server) value, else the default, else "" / false.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val lock = Any()
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var serverValues: Map<String, String> = emptyMap()
    private var settings: FirebaseRemoteConfigSettings? = null

    /** A defaults resource still to be read because no Context was known when it was set. */
    private var pendingDefaultsResId: Int? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        synchronized(lock) { this.settings = settings }
        return Tasks.forResult<Void>(null)
    }

    /**
     * Reads the defaults XML now if the application Context is known, otherwise on the first read
     * of a value after it becomes known.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        synchronized(lock) { pendingDefaultsResId = resourceId }
        return try {
            loadPendingDefaults()
            Tasks.forResult<Void>(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /** Always succeeds; brings the test-set server values (none unless a test set some). */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        synchronized(lock) { fetched = HashMap(serverValues) }
        return Tasks.forResult<Void>(null)
    }

    /** Makes the last fetched values active; the result says whether there was anything to activate. */
    fun activate(): Task<Boolean> {
        val changed = synchronized(lock) {
            val values = fetched
            fetched = null
            if (values == null) {
                false
            } else {
                active.clear()
                active.putAll(values)
                true
            }
        }
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = valueOf(key) ?: ""

    fun getBoolean(key: String): Boolean =
        when (valueOf(key)?.trim()?.lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            else -> false
        }

    /** Stand-in test hook (not in the real library): the values the next fetch() brings. */
    fun setServerValuesForTest(values: Map<String, String>) {
        synchronized(lock) { serverValues = HashMap(values) }
    }

    /** Stand-in test hook (not in the real library): forgets defaults, fetched, active and server values. */
    fun resetForTest() {
        synchronized(lock) {
            defaults.clear()
            active.clear()
            fetched = null
            serverValues = emptyMap()
            settings = null
            pendingDefaultsResId = null
        }
    }

    private fun valueOf(key: String): String? {
        try {
            loadPendingDefaults()
        } catch (e: Exception) {
            // An unreadable defaults resource leaves the defaults empty.
        }
        return synchronized(lock) { active[key] ?: defaults[key] }
    }

    private fun loadPendingDefaults() {
        val resId = synchronized(lock) { pendingDefaultsResId } ?: return
        val context = FirebaseApp.contextOrNull() ?: return
        synchronized(lock) { pendingDefaultsResId = null }
        val parser = context.resources.getXml(resId)
        val parsed = try {
            parseDefaults(parser)
        } finally {
            parser.close()
        }
        synchronized(lock) {
            defaults.clear()
            defaults.putAll(parsed)
        }
    }

    /** Reads <entry><key>k</key><value>v</value></entry> pairs; an entry without a value maps to "". */
    internal fun parseDefaults(parser: XmlPullParser): Map<String, String> {
        val result = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "entry") {
                        key = null
                        value = null
                    }
                }
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = (key ?: "") + parser.text
                    "value" -> value = (value ?: "") + parser.text
                }
                XmlPullParser.END_TAG -> {
                    val k = key?.trim()
                    if (parser.name == "entry" && !k.isNullOrEmpty()) result[k] = value ?: ""
                    tag = null
                }
            }
            event = parser.next()
        }
        return result
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
