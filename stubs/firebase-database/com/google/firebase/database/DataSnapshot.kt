// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase.kt).
package com.google.firebase.database

import com.google.gson.JsonElement

class DataSnapshot internal constructor(val ref: DatabaseReference, private val node: JsonElement?) {

    val key: String?
        get() = ref.key

    fun exists(): Boolean = node != null

    /** Objects come back as maps, arrays as lists and numbers as doubles, as plain JSON values. */
    val value: Any?
        get() = node?.let { ref.database.gson.fromJson(it, Any::class.java) }

    fun <T> getValue(valueType: Class<T>): T? = node?.let { ref.database.gson.fromJson(it, valueType) }

    override fun toString(): String = "DataSnapshot { key = $key, value = $node }"
}
