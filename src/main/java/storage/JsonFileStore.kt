/*
 * Keeps one value of type T as JSON in one file through Gson and typeOfT, serving as a cache entry
 * whose get and put map onto load, save and deletion under one lock; I/O and JSON failures are
 * logged instead of thrown.
 */
package storage

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonWriter
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import app.player.ui.ErrorLogger
import app.cache.CacheStore

class JsonFileStore<T>(
        private val gson: Gson,
        private val typeOfT: Type,
        private val file: File
) : CacheStore.Entry<T> {
    /**
     * Serialises access only within this instance; another instance on the same file takes its own
     * lock.
     */
    private val lock = Object()

    fun save(o: T) = synchronized(lock) {
        try {
            if (!file.exists()) {
                file.createNewFile()
            }

            // FileOutputStream truncates the old content; closing the writer through use flushes
            // the JSON.
            BufferedWriter(OutputStreamWriter(FileOutputStream(file))).use {
                gson.toJson(o, typeOfT, JsonWriter(it))
            }
        } catch (ex: Exception) {
            // Save failures are only logged, so callers cannot tell that a value was not stored.
            when (ex) {
                is IOException, is JsonIOException -> ErrorLogger.instance.log(JsonFileStore::class.java.name)
                else -> throw ex
            }
        }
    }


    @Suppress("UNCHECKED_CAST")
    fun load(): T? = synchronized(lock) {
        try {
            // A missing file is created empty; Gson reads an empty file as null, so a first load
            // returns null.
            if (!file.exists()) {
                file.createNewFile()
            }

            BufferedReader(InputStreamReader(FileInputStream(file))).use {
                return gson.fromJson(it, TypeToken.get(typeOfT) as TypeToken<T>)
            }
        } catch (ex: Exception) {
            when (ex) {
                is IOException, is JsonIOException, is JsonSyntaxException -> {
                    ErrorLogger.instance.log(JsonFileStore::class.java.name)
                    return null
                }
                else -> throw ex
            }
        }
    }

    /** The cache slot's view of this file: the stored value, or null. */
    override fun get(): T? = load()

    /** Stores the response; null clears the slot. */
    override fun put(response: T?) {
        // Deleting the file means the next load recreates it empty and returns null.
        if (response == null) synchronized(lock) { file.delete() } else save(response)
    }
}
