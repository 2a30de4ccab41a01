package player.analytics

import app.audio.player.AudioPlayer
import mediaplayback.MediaPlaysTracker
import rx.Observable
import app.player.ui.KeyValue

/**
 * Audio variant: every next-track emission counts as a playback start, and completion is logged as
 * the music event.
 */
class AudioPlaylistAnalytics(
    private val analytics: Analytics,
    val audioPlayer: AudioPlayer,
    val mediaPlaysAnalytics: MediaPlaysTracker
) : PlayerAnalytics() {

    override fun playerAnalyticsData(): Observable<PlayerAnalyticsData> {
        // Unlike the video variant, repeated items for the same container are not filtered out
        // here.
        return audioPlayer.playerMediaStream
            .map {
                PlayerAnalyticsData(
                    it.mediaContainerMeta,
                    durationInSeconds = it.audioTracks.sumOf { track -> track.mediaItem.duration },
                    mediaCount = it.audioTracks.size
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
            KeyValue(playlistId, "playlist_id")
        )
    }
}
