/*
 * Mapping lambdas by kind for video playback: reading tracks, checking for an rms id, extracting
 * analytics metadata, wrapping a single video, naming a stop event, and applying system-bar
 * insets.
 */
package app.handlers

import androidx.core.view.WindowInsetsCompat
import app.ui4.isNotNullOrEmpty
import playback.TrackPlayer
import playback.tracks
import dev.chrisbanes.insetter.InsetterDsl
import player.analytics.PlayerAnalytics
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.video.VideoData

// Lambda bodies chosen by [kind].
class VideoMappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as Int?; Unit }
        1 -> { (p1 as TrackPlayer).tracks }
        2 -> { (p1 as Video).rmsId.isNotNullOrEmpty }
        // Null analytics data gives null metadata.
        3 -> { (p1 as PlayerAnalytics.PlayerAnalyticsData?)?.metaData }
        4 -> { VideoData.SingleVideoData(p1 as Video) }
        // Every Boolean, true or false, yields the same event name; only the cast is checked.
        5 -> { (p1 as Boolean).let { _ -> "mediaStoppedPlaying" } }
        else -> { (p1 as InsetterDsl).type(WindowInsetsCompat.Type.systemBars()) { AudioStatsFunction(6).invoke(this) }; Unit }
    }
}
