// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase.kt).
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(database: FirebaseDatabase, path: String) : Query(database, path) {

    override val ref: DatabaseReference
        get() = this

    val key: String?
        get() = path.substringAfterLast('/').ifEmpty { null }

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, FirebaseDatabase.normalize("$path/$pathString"))

    fun setValue(value: Any?): Task<Void> {
        database.write(path, value)
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    override fun toString(): String = "stand-in://database/$path"
}
