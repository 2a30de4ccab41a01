package app.music.download

import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import downloadstate.PlaylistDownloadState

class CachedLoader {
    /**
     * No size or expiry limit is set, so loaded states stay until invalidated.
     */
    val cache: LoadingCache<Long, PlaylistDownloadState> = CacheBuilder.newBuilder()
        .build(CacheLoader.from(DownloadStateFactory()))
}
