/*
 * Base for playlist analytics. Subclasses supply a stream of played media data, a stream of
 * playback starts and a way to log completion, and track() ties them together. For each new media
 * data, it waits for the next playback start and then logs that media's playlist id.
 */
package player.analytics

import com.meldetor.player.audio.model.MediaContainerMeta
import rx.Observable
import rx.Subscription

abstract class PlayerAnalytics {

    abstract fun playerAnalyticsData(): Observable<PlayerAnalyticsData>
    abstract fun playbackStarts(): Observable<Any>

    abstract fun logPlaylistComplete(playlistId: Long)

    /** The playback starts (the same as playbackStarts()). */
    fun events(): Observable<Any> = playbackStarts()

    /** The same as logPlaylistComplete. */
    fun onContainerPlayed(playlistId: Long) = logPlaylistComplete(playlistId)

    fun track(): Subscription {
        return playerAnalyticsData()
            .switchMap { data ->
                playbackStarts()
                    .take(1)
                    .map { data }
            }
            .subscribe { data ->
                val playlistId = data.metaContainerMeta?.id?.toLongOrNull() ?: return@subscribe
                logPlaylistComplete(playlistId)
            }
    }

    data class PlayerAnalyticsData(val metaContainerMeta: MediaContainerMeta?, val durationInSeconds: Int, val mediaCount: Int) {
        /** The played container's meta data (metaContainerMeta). */
        val metaData: MediaContainerMeta?
            get() = metaContainerMeta

        /** The played container (metaContainerMeta). */
        val container: MediaContainerMeta?
            get() = metaContainerMeta

        /** The seconds played (durationInSeconds). */
        val playedSeconds: Int
            get() = durationInSeconds
    }
}
