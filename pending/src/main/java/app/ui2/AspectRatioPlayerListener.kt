package app.ui2

import androidx.media3.common.Player
import androidx.media3.common.VideoSize

/**
 * Keeps the player's frame in the aspect ratio of the current video.
 */
class AspectRatioPlayerListener(val owner: VideoControlsPresenter) : Player.Listener {
  /**
   * Only video size changes affect this listener; the other callbacks keep Player.Listener's empty
   * defaults.
   */
  override fun onVideoSizeChanged(videoSize: VideoSize) {
    val height = videoSize.height
    // With a zero height the float division would give Infinity or NaN, so the frame keeps its
    // last ratio.
    if (height == 0) return
    // Width over height, so 1920 by 1080 gives about 1.78.
    val videoRatio = videoSize.width.toFloat() / height
    owner.binding.videoContainer.setAspectRatio(videoRatio)
  }

}
