/*
 * Maps values in reactive and UI chains, one expression per kind: a Unit signal, reading a pair's
 * Boolean, building player analytics from media, retry and constant checks, a playing-state
 * stream, and bottom plus horizontal padding.
 */
package app.handlers

import qualarel.com.zumbacommons.extensions.constantTrue
import qualarel.com.zumbacommons.extensions.isPositiveRetryCount
import app.ui4.TypeBuilder
import rx.Observable
import app.player3.PlaybackSession
import player.VideoPlayerMedia
import player.analytics.PlayerAnalytics

// Lambda bodies chosen by [kind].
class AudioStatsFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as Int?; Observable.just(Unit) }
        1 -> { (p1 as Pair<Any, Any?>).second as Boolean }
        // Null media gives null; otherwise duration is the sum of each track's video duration, so
        // tracks of 30 and 45 give 75 with a count of 2.
        2 -> { (p1 as VideoPlayerMedia?)?.let { media -> PlayerAnalytics.PlayerAnalyticsData(media.metadata,
                media.tracks.sumBy { it.video.duration },
                media.tracks.size
        ) } }
        3 -> { p1.constantTrue() }
        4 -> { (p1 as Int?).isPositiveRetryCount() }
        5 -> { (p1 as PlaybackSession).observePlaying() }
        else -> { (p1 as TypeBuilder).padding(bottom = true, horizontal = true); Unit }
    }
}
