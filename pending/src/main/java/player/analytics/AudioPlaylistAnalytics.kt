package player.analytics

import app.audio.player.AudioPlayer
import mediaplayback.MediaPlaysTracker
import rx.Observable
import util.EventParams

/**
 * Audio variant: every next-track emission counts as a playback start, and completion is logged as
 * the music event.
 */
class AudioPlaylistAnalytics(
    private val analytics: Analytics,
    private val audioPlayer: AudioPlayer,
    private val mediaPlaysAnalytics: MediaPlaysTracker
) : PlayerAnalytics() {

    override fun playerAnalyticsData(): Observable<PlayerAnalyticsData> {
        // Unlike the video variant, repeated items for the same container are not filtered out
        // here.
        return audioPlayer.playerMediaStream
            .map {
                PlayerAnalyticsData(
                    it.containerMeta,
                    durationInSeconds = it.duration.seconds.toInt(),
                    mediaCount = it.mediaCount
                )
            }
    }

    override fun playbackStarts(): Observable<Any> {
        return audioPlayer.nextTrackStream
    }

    override fun logPlaylistComplete(playlistId: Long) {
        analytics.logEvent(
            Analytics.AnalyticsScreen.PLAYLIST,
            "playlist_music_complete_played",
            EventParams.of(playlistId, "playlist_id")
        )
    }
}
