/*
 * Listens to a media3 player and reacts only to video size changes, resizing the presenter's
 * aspect-ratio frame to the new width-to-height ratio. All other Player.Listener callbacks are
 * overridden with empty bodies, so those events are ignored. The listener keeps no state of its
 * own; each size report directly replaces the ratio on owner.binding.aspectRatioFrame, and it has
 * an effect only once it is added to a player.
 */
package app.ui2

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
 * Keeps the player's frame in the aspect ratio of the current video.
 */
class AspectRatioPlayerListener(val owner: VideoControlsPresenter) : Player.Listener {

  /**
   * Every callback except onVideoSizeChanged is deliberately empty. Only video size changes affect
   * this listener.
   */
  override fun onAudioAttributesChanged(value: AudioAttributes) {
  }

  override fun onDeviceVolumeChanged(value: Int, flag: Boolean) {
  }

  override fun onTimelineChanged(mediaItem: Timeline, reason: Int) {
  }

  override fun onSeekBackIncrementChanged(value: Long) {
  }

  override fun onMediaMetadataChanged(metadata: MediaMetadata) {
  }

  override fun onPlaylistMetadataChanged(metadata: MediaMetadata) {
  }

  override fun onTrackSelectionParametersChanged(value: TrackSelectionParameters) {
  }

  override fun onSeekForwardIncrementChanged(value: Long) {
  }

  override fun onCues(cues: CueGroup) {
  }

  override fun onPlaybackParametersChanged(value: PlaybackParameters) {
  }

  override fun onMetadata(metadata: Metadata) {
  }

  override fun onRenderedFirstFrame() {
  }

  override fun onIsPlayingChanged(flag: Boolean) {
  }

  override fun onAvailableCommandsChanged(value: Player.Commands) {
  }

  /**
   * The list-based cue callback sits beside the CueGroup one; both are empty, so this listener
   * never handles subtitles.
   */
  override fun onCues(list: List<Cue>) {
  }

  /**
   * Legacy combined state callback; it stays empty alongside onPlaybackStateChanged and
   * onPlayWhenReadyChanged.
   */
  override fun onPlayerStateChanged(flag: Boolean, value: Int) {
  }

  override fun onPlayerErrorChanged(error: PlaybackException?) {
  }

  override fun onMaxSeekToPreviousPositionChanged(value: Long) {
  }

  override fun onPositionDiscontinuity(
    oldPosition: Player.PositionInfo,
    newPosition: Player.PositionInfo,
    reason: Int,
  ) {
  }

  override fun onPlaybackSuppressionReasonChanged(value: Int) {
  }

  override fun onAudioSessionIdChanged(value: Int) {
  }

  override fun onPlayerError(error: PlaybackException) {
  }

  /**
   * onEvents also reports video size changes in batches, but only the dedicated callback below
   * acts on them.
   */
  override fun onEvents(player: Player, events: Player.Events) {
  }

  override fun onLoadingChanged(flag: Boolean) {
  }

  override fun onSurfaceSizeChanged(first: Int, second: Int) {
  }

  override fun onRepeatModeChanged(value: Int) {
  }

  override fun onIsLoadingChanged(flag: Boolean) {
  }

  override fun onTracksChanged(value: Tracks) {
  }

  override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {
  }

  override fun onVideoSizeChanged(videoSize: VideoSize) {
    val height = videoSize.height
    // A zero height would make the float division yield Infinity or NaN, so such reports leave the
    // current ratio untouched.
    if (height == 0) return
    // Width over height, e.g. 1920 by 1080 gives about 1.778 and 720 by 1280 gives 0.5625.
    val videoRatio = videoSize.width.toFloat() / height
    owner.binding.aspectRatioFrame.setAspectRatio(videoRatio)
  }

  override fun onVolumeChanged(value: Float) {
  }

  override fun onMediaItemTransition(item: MediaItem?, value: Int) {
  }

  override fun onPlaybackStateChanged(value: Int) {
  }

  override fun onShuffleModeEnabledChanged(flag: Boolean) {
  }

  override fun onDeviceInfoChanged(value: DeviceInfo) {
  }

  override fun onSkipSilenceEnabledChanged(flag: Boolean) {
  }
}
