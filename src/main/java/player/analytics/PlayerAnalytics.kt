package player.analytics

import com.meldetor.player.audio.model.MediaContainerMeta
import rx.Observable
import rx.Subscription

abstract class PlayerAnalytics {

    abstract fun playerAnalyticsData(): Observable<PlayerAnalyticsData>
    abstract fun playbackStarts(): Observable<Any>

    abstract fun logPlaylistComplete(playlistId: Long)

    /**
     * Inside the lambda, take(1) keeps only the first playback start per data value, so that inner
     * stream logs each value at most once.
     */
    fun track(): Subscription {
        return playerAnalyticsData()
            .switchMap { data ->
                playbackStarts()
                    .take(1)
                    .map { data }
            }
            .subscribe { data ->
                val playlistId = data.metaContainerMeta?.id?.toLongOrNull() ?: return@subscribe
                // Data without container meta or its id is dropped before this call.
                logPlaylistComplete(playlistId)
            }
    }

    data class PlayerAnalyticsData(val metaContainerMeta: MediaContainerMeta?, val durationInSeconds: Int, val mediaCount: Int)
}
