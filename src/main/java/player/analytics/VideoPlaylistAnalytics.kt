package player.analytics

import qualarel.com.zumbacommons.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.toAny
import player.VideoPlayerMedia
import rx.Observable
import app.player.ui.KeyValue

class VideoPlaylistAnalytics(
    private val analytics: Analytics,
    private val playbackProgress: Observable<Float>,
    private val playerMediaChanged: Observable<VideoPlayerMedia>
) : PlayerAnalytics() {

    /**
     * Progress is reduced to "above zero", so a reading of 0 never counts as a start.
     */
    override fun playbackStarts(): Observable<Any> {
        return playbackProgress
            .map { progress -> progress > 0 }
            .distinctUntilChanged()
            .passIfTrue()
            .toAny()
    }

    /**
     * The distinct filter is keyed on container meta only; duration and media count are not part
     * of the key.
     */
    override fun playerAnalyticsData(): Observable<PlayerAnalyticsData> {
        return playerMediaChanged
            .map {
                PlayerAnalyticsData(
                    it.mediaContainerMeta,
                    durationInSeconds = it.videoTracks.sumOf { track -> track.videoMetadata.duration },
                    mediaCount = it.videoTracks.size
                )
            }
            .distinctUntilChanged { data -> data.metaContainerMeta }
    }

    /**
     * Same as the audio variant except the event name marks video.
     */
    override fun logPlaylistComplete(playlistId: Long) {
        analytics.logEvent(
            Analytics.AnalyticsScreen.PLAYLIST,
            "playlist_video_complete_played",
            KeyValue(playlistId, "playlist_id")
        )
    }
}
