package caching

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The players' media caches, one per name, each in a folder of that name under the app cache dir.
 * A folder can hold only one open SimpleCache, so a cache is made once and kept until released.
 */
object CacheStore {
    private val caches = HashMap<String, SimpleCache>()

    @JvmStatic
    @Synchronized
    fun get(context: Context, name: String, maxBytes: Long): SimpleCache =
        caches.getOrPut(name) {
            SimpleCache(
                File(context.cacheDir, name),
                LeastRecentlyUsedCacheEvictor(maxBytes),
                StandaloneDatabaseProvider(context)
            )
        }

    /** Releases the named cache (if open); the next get opens it again. */
    @JvmStatic
    @Synchronized
    fun release(name: String) {
        caches.remove(name)?.release()
    }
}
