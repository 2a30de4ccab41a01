// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): the calls the app
// makes, kept in this process. The data lives in one in-memory JSON tree; no Firebase server is
// contacted. Listeners get their first value at once and every later change, on the main thread.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseDatabase private constructor() {

    internal val gson = Gson()

    private val root = JsonObject()

    private val listeners = CopyOnWriteArrayList<Pair<Query, ValueEventListener>>()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun getReference(): DatabaseReference = getReference("")

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, normalize(path))

    /**
     * Data is kept in memory only, so persistence changes nothing. (The process-wide instance
     * outlives one Application under test, so the real "first call only" rule is not enforced.)
     */
    fun setPersistenceEnabled(enabled: Boolean) = Unit

    @Synchronized
    internal fun read(path: String): JsonElement? {
        var node: JsonElement? = root
        for (key in keys(path)) {
            node = (node as? JsonObject)?.get(key) ?: return null
        }
        return node
    }

    internal fun write(path: String, value: Any?) {
        synchronized(this) {
            val keys = keys(path)
            if (keys.isEmpty()) {
                root.entrySet().map { it.key }.forEach { root.remove(it) }
                (toTree(value) as? JsonObject)?.entrySet()?.forEach { root.add(it.key, it.value) }
            } else {
                var parent = root
                for (key in keys.dropLast(1)) {
                    parent = parent.get(key) as? JsonObject ?: JsonObject().also { parent.add(key, it) }
                }
                val tree = toTree(value)
                if (tree == null) parent.remove(keys.last()) else parent.add(keys.last(), tree)
            }
        }
        // Listeners at the path, above it or below it see the change.
        for ((query, listener) in listeners) {
            if (query.path.startsWith(path) || path.startsWith(query.path)) deliver(query, listener)
        }
    }

    internal fun addListener(query: Query, listener: ValueEventListener) {
        listeners.add(query to listener)
        deliver(query, listener)
    }

    internal fun removeListener(listener: ValueEventListener) {
        listeners.removeAll { it.second === listener }
    }

    private fun deliver(query: Query, listener: ValueEventListener) {
        mainHandler.post {
            if (listeners.any { it.second === listener }) {
                listener.onDataChange(DataSnapshot(query.ref, read(query.path)))
            }
        }
    }

    private fun toTree(value: Any?): JsonElement? =
        if (value == null) null else gson.toJsonTree(value).takeUnless { it.isJsonNull }

    private fun keys(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

    companion object {
        private val defaultInstance by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = defaultInstance

        internal fun normalize(path: String): String = path.split('/').filter { it.isNotEmpty() }.joinToString("/")
    }
}
