/*
 * Feeds PlayerAnalytics from video playback. A playback start comes from progress rising above
 * zero, and media data come from playerMediaChanged. Completion is logged as
 * playlist_video_complete_played with the playlist id.
 */
package player.analytics

import qualarel.com.zumbacommons.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.toAny
import player.VideoPlayerMedia
import rx.Observable
import distinct.DistinctFilter
import util.EventParams

class VideoPlaylistAnalytics(
    private val analytics: Analytics,
    private val playbackProgress: Observable<Float>,
    private val playerMediaChanged: Observable<VideoPlayerMedia>
) : PlayerAnalytics() {

    override fun playbackStarts(): Observable<Any> {
        // Progress becomes a flag of whether it is above zero. After the distinct filter,
        // passIfTrue lets true values through, so progress going from 0 to 0.2 marks a start.
        return playbackProgress
            .map { progress -> progress > 0 }
            .distinctUntilChanged(DistinctFilter.Default)
            .passIfTrue()
            .toAny()
    }

    override fun playerAnalyticsData(): Observable<PlayerAnalyticsData> {
        return playerMediaChanged
            .map {
                PlayerAnalyticsData(
                    it.containerMeta,
                    durationInSeconds = it.videoTracks.sumOf { track -> track.videoMetadata.duration },
                    mediaCount = it.mediaCount
                )
            }
            .distinctUntilChanged(DistinctFilter<PlayerAnalyticsData> { it.metaContainerMeta })
    }

    override fun logPlaylistComplete(playlistId: Long) {
        analytics.logEvent(
            Analytics.AnalyticsScreen.PLAYLIST,
            "playlist_video_complete_played",
            EventParams.of(playlistId, "playlist_id")
        )
    }
}
