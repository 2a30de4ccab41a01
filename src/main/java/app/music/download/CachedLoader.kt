package app.music.download

import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import downloadstate.PlaylistDownloadState

/** The state for [key], loaded first if the cache has none yet ([LoadingCache.getUnchecked]). */
fun <K, V> LoadingCache<K, V>.getOrCreate(key: K): V = getUnchecked(key)

class CachedLoader {
    /**
     * No size or expiry limit is set, so loaded states stay until invalidated.
     */
    val cache: LoadingCache<Long, PlaylistDownloadState> = CacheBuilder.newBuilder()
        .build(CacheLoader.from(DownloadStateFactory()))
}
