// Stand-in for Firebase Realtime Database's DatabaseReference, not the real library.
// A node of the in-memory tree: push() makes a new child with a time-ordered key, setValue
// stores a value there and tells the listeners.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(database: FirebaseDatabase, path: String) : Query(database, path) {

    fun push(): DatabaseReference = DatabaseReference(database, if (path.isEmpty()) database.nextPushKey() else "$path/${database.nextPushKey()}")

    fun setValue(value: Any?): Task<Void> {
        database.write(path, value)
        return Tasks.forResult<Void>(null)
    }
}
