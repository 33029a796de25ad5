// Stand-in for Firebase Realtime Database's FirebaseDatabase, not the real library.
// The database is an in-memory tree kept for the life of the process: nodes addressed by
// "/"-separated paths, each holding a value and children ordered by key. There is no server and
// nothing is saved; writes notify the listeners of the written node's ancestors on the main thread.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.util.TreeMap

class FirebaseDatabase private constructor() {

    internal class Node {
        var value: Any? = null
        val children = TreeMap<String, Node>()
    }

    internal val root = Node()
    internal val listeners = mutableMapOf<String, MutableList<() -> Unit>>()
    private var lastPushTime = 0L
    private var pushCounter = 0

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, normalize(path))

    internal fun normalize(path: String) = path.split("/").filter { it.isNotEmpty() }.joinToString("/")

    internal fun node(path: String, create: Boolean): Node? {
        var node = root
        for (key in path.split("/").filter { it.isNotEmpty() }) {
            node = node.children[key] ?: if (create) Node().also { node.children[key] = it } else return null
        }
        return node
    }

    /** Keys made from the time and a counter sort in the order they were made, like push ids. */
    @Synchronized
    internal fun nextPushKey(): String {
        val now = System.currentTimeMillis()
        if (now == lastPushTime) pushCounter++ else { lastPushTime = now; pushCounter = 0 }
        return "-%013d%04d".format(now, pushCounter)
    }

    internal fun write(path: String, value: Any?) {
        synchronized(root) {
            if (value == null) {
                val parent = path.substringBeforeLast("/", "")
                node(parent, false)?.children?.remove(path.substringAfterLast("/"))
            } else {
                node(path, true)!!.apply { this.value = value; children.clear() }
            }
        }
        val affected = listeners.filterKeys { it.isEmpty() || path == it || path.startsWith("$it/") }.values.flatten()
        Handler(Looper.getMainLooper()).post { affected.forEach { it() } }
    }

    /** The values of the children of path in key order. */
    internal fun childValues(path: String): List<Any?> =
        synchronized(root) { node(path, false)?.children?.values?.map { it.value } ?: emptyList() }

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
