/*
 * Keeps API responses as JSON files in a responses subdirectory of the app cache and hands out one
 * file-backed store per key. On creation, it moves .json files lying directly in the cache
 * directory into that subdirectory. Clearing walks the subdirectory recursively. Failures go to
 * the error logger, and to Crashlytics unless they look network-related.
 */
package app.json.cache

import android.content.Context
import app.adapters3.TransportHelper
import app.network.ApiCallFactory
import app.player.ui.ErrorLogger
import app.player.ui.ListSupplier
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type
import storage.JsonFileStore

class ResponseCache(private val context: Context, private val gson: Gson) : ApiCallFactory {
    /**
     * Lazy, so the directory is created on first use, which here is the init block.
     */
    private val cacheDir by lazy { File(context.cacheDir, "responses").apply { mkdirs() } }

    init {
        val legacyDir by lazy { context.cacheDir }
        // Move response files left in the legacy directory into the cache directory.
        legacyDir.listFiles()
            .filter {
                it.isFile && it.name.endsWith(".json")
            }.forEach {
                val dest = File(cacheDir, it.name)
                // Copy then delete, so a same-named file already in the subdirectory is replaced.
                it.copyTo(dest, overwrite = true)
                it.delete()
            }
    }

    /**
     * Each key maps to one file, so the key feed gives responses/feed.json and callers with the
     * same key share it.
     */
    override fun <T> createCall(key: String, type: Type): JsonFileStore<T> = File(cacheDir, "$key.json").let { file ->
        JsonFileStore<T>(gson, type, file)
    }

    override fun clearCache() {
        try {
            if (cacheDir.isDirectory) {
                deleteCacheFiles(cacheDir)
            }
        } catch (e: Exception) {
            val errorLog = ErrorLogger.instance
            // Joins the messages of the exception and up to three of its causes.
            var fullMessage = ""
            var current: Throwable? = e
            var depth = 0
            // Collects at most four messages and stops on a self-caused throwable. A message a
            // with cause b yields ". a. b".
            while (depth < 4 && current != null) {
                fullMessage = fullMessage + ". " + (current.message ?: "")
                if (current.cause == current) break
                current = current.cause
                depth++
            }
            val throwable = Throwable("TAG: CACHE , message: clear cache error , throwable message: " + fullMessage + " throwable class: " + e.javaClass.name, e)
            // Crashlytics is skipped if the exception or either of its first two causes is a
            // network error; the transport report is sent either way.
            if (!ListSupplier.isNetworkError(e)
                && !ListSupplier.isNetworkError(e.cause)
                && !ListSupplier.isNetworkError(e.cause?.cause))
                FirebaseCrashlytics.getInstance().recordException(throwable)
            TransportHelper.reportError(
                throwable,
                errorLog,
                "CACHE",
                "tag"
            )
        }
    }

    companion object {
        private fun deleteCacheFiles(dir: File?) {
            if (dir != null && dir.isDirectory) {
                val children = dir.list()
                // Directories are only descended into, never deleted themselves.
                for (child in children)
                    deleteCacheFiles(File(dir, child))
            } else if (dir == null || !dir.name.startsWith("playlist"))
                dir?.delete()
        }
    }
}
