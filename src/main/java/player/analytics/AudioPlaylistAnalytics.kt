/*
 * Feeds PlayerAnalytics from the audio player. Each playerMediaStream item becomes a
 * PlayerAnalyticsData, and each nextTrackStream item counts as a playback start. Completion is
 * logged as playlist_music_complete_played with the playlist id.
 */
package player.analytics

import app.audio.player.AudioPlayer
import mediaplayback.MediaPlaysTracker
import rx.Observable
import util.EventParams

class AudioPlaylistAnalytics(
    private val analytics: Analytics,
    val audioPlayer: AudioPlayer,
    val mediaPlaysAnalytics: MediaPlaysTracker
) : PlayerAnalytics() {

    /** Starts the tracking of the player's state (see [track]). */
    fun subscribeToState() = track()

    /** The play tracker that takes the session's tracks and playlist flag. */
    val listener: MediaPlaysTracker get() = mediaPlaysAnalytics

    override fun playerAnalyticsData(): Observable<PlayerAnalyticsData> {
        return audioPlayer.playerMediaStream
            .map {
                PlayerAnalyticsData(
                    it.containerMeta,
                    durationInSeconds = it.audioTracks.sumOf { track -> track.mediaItem.duration },
                    mediaCount = it.mediaCount
                )
            }
    }

    /**
     * Every next-track emission counts, but track() takes only the first one after each new media
     * data.
     */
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
