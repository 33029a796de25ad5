// Stand-in for Firebase Realtime Database's Query, not the real library.
// A view of the children of one node of the in-memory tree, optionally limited to the last ones.
package com.google.firebase.database

open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: String,
    internal val limitLast: Int? = null,
) {
    fun limitToLast(limit: Int): Query = Query(database, path, limit)

    /** The children's values in key order, the last limitLast of them when a limit is set. */
    internal fun values(): List<Any?> = database.childValues(path).let { all -> limitLast?.let { all.takeLast(it) } ?: all }

    internal fun addListener(listener: () -> Unit) {
        synchronized(database.listeners) { database.listeners.getOrPut(path) { mutableListOf() }.add(listener) }
    }

    internal fun removeListener(listener: () -> Unit) {
        synchronized(database.listeners) { database.listeners[path]?.remove(listener) }
    }
}
