// Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase.kt).
package com.google.firebase.database

open class Query internal constructor(internal val database: FirebaseDatabase, internal val path: String) {

    open val ref: DatabaseReference
        get() = DatabaseReference(database, path)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.addListener(this, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.removeListener(listener)
    }

    /** Everything is kept in memory, so every path is always synced. */
    fun keepSynced(keepSynced: Boolean) {
        if (path.split('/').firstOrNull() == ".info") {
            throw DatabaseException("Can't call keepSynced() on .info paths.")
        }
    }
}
