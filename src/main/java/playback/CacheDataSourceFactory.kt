/*
 * Builds media data sources that read through a SimpleCache. Misses are fetched from a
 * DefaultDataSource upstream, which covers HTTP and local URIs, and written back into the cache.
 */
package playback

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache

class CacheDataSourceFactory(context: Context, val maxFileSize: Long, val cache: SimpleCache) :
    DataSource.Factory {
    val upstreamFactory: DefaultDataSource.Factory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())

    /**
     * Each call builds a fresh upstream, file reader and sink. Flags 0 and a null event listener
     * leave CacheDataSource at its default behavior.
     */
    override fun createDataSource(): DataSource {
        val upstream = upstreamFactory.createDataSource()
        val source = FileDataSource()
        val fileSize = maxFileSize
        val simpleCache = cache
        // maxFileSize is the sink's fragment size, so cached content is split into files no larger
        // than it.
        val sink = CacheDataSink(simpleCache, fileSize)
        return CacheDataSource(simpleCache, upstream, source, sink, 0, null)
    }
}
