/*
 * Handles player callbacks for the sound effect held by a SoundEffectPlayback. When that effect's
 * engine reaches its end, the listener stops it and rewinds it to the start, so it rests paused at
 * position 0. The next setPlayWhenReady(true), which SoundEffectPlayback passes on from the music
 * player's isPlayingStream, then plays the effect again from the beginning.
 */
package audio.player.engine

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

/**
 * Only state changes handled in onPlaybackStateChanged have an effect; every other callback does nothing.
 */
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class SoundEffectPlayerListener(private val soundEffectPlayer: SoundEffectPlayback) : Player.Listener {
    /**
     * Runs for every state change. Idle, buffering and ready states pass through untouched.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        // The engine is looked up from the playback object on each call; the listener keeps no
        // reference of its own.
        val exoPlayer = soundEffectPlayer.exoPlayer

        // 4 is the ended playback state
        if (playbackState == 4) {
            // When playback ends, the effect engine stops playing and goes back to the start of
            // its item, in that order.
            exoPlayer.setPlayWhenReady(false)

            // The seek comes after playWhenReady is cleared, so the rewind cannot restart the
            // effect.
            exoPlayer.seekTo(0L)
        }
    }

    /**
     * This deprecated combined callback is left empty, so the ended state is acted on only once,
     * in onPlaybackStateChanged.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * This is the deprecated form of onIsLoadingChanged; both are empty.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    /**
     * The effect does not react to its own play flag. Play and pause come from the music player's
     * streams in SoundEffectPlayback.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    /**
     * This is the deprecated list form of onCues, kept empty next to the CueGroup form.
     */
    override fun onCues(cues: List<Cue>) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    /**
     * isPlaying turning false at the end needs no handling here, because the ended state already
     * covers it.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    /**
     * onEvents receives the same events bundled after the single callbacks. Leaving it empty keeps
     * the end handling from running twice.
     */
    override fun onEvents(player: Player, events: Player.Events) {
    }
}
