package app.ui2

import C0.E_2
import C0.F_2
import C0.M_2
import C0.S_2
import C0.U_2
import C0.X_2
import C0.d_2
import C0.n_2
import C0.z_2
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException

/**
 * Keeps the player's frame in the aspect ratio of the current video.
 */
class AspectRatioPlayerListener(val owner: VideoControlsPresenter) : F_2.c_2 {

  /**
   * Every callback except r0 is deliberately empty. Only video size changes affect this listener.
   */
  override fun D(value: n_2?) {
  }

  override fun E(value: Int, flag: Boolean) {
  }

  override fun F(mediaItem: M_2?, reason: Int) {
  }

  override fun G(value: Long) {
  }

  override fun J(metadata: androidx.media3.common.b_2?) {
  }

  override fun K(metadata: androidx.media3.common.b_2?) {
  }

  override fun L(value: S_2?) {
  }

  override fun M(value: Long) {
  }

  override fun P(cues: E0.b_2?) {
  }

  override fun Q(value: E_2?) {
  }

  override fun S(metadata: Metadata?) {
  }

  override fun T() {
  }

  override fun W(flag: Boolean) {
  }

  override fun Y(value: F_2.a_2?) {
  }

  override fun Z(list: List<*>?) {
  }

  override fun b0(value: Int, flag: Boolean) {
  }

  override fun e0(error: PlaybackException?) {
  }

  override fun g0(value: Long) {
  }

  override fun i0(
    reason: Int,
    oldPosition: F_2.d_2?,
    newPosition: F_2.d_2?,
  ) {
  }

  override fun k(value: Int) {
  }

  override fun l(value: Int) {
  }

  override fun l0(error: PlaybackException?) {
  }

  override fun m(events: F_2.b_2?) {
  }

  override fun n(flag: Boolean) {
  }

  override fun n0(first: Int, second: Int) {
  }

  override fun o(value: Int) {
  }

  override fun p(flag: Boolean) {
  }

  override fun q(value: U_2?) {
  }

  override fun r(value: Int, flag: Boolean) {
  }

  override fun r0(videoSize: X_2) {
    val height = videoSize.b
    // With a zero height the float division would give Infinity or NaN, so the frame keeps its
    // last ratio.
    if (height == 0) return
    // Width over height, so 1920 by 1080 gives about 1.78.
    val videoRatio = videoSize.a.toFloat() / height
    owner.binding.aspectRatioFrame.setAspectRatio(videoRatio)
  }

  override fun s(value: Float) {
  }

  override fun s0(value: Int, item: z_2?) {
  }

  override fun t(value: Int) {
  }

  override fun u0(flag: Boolean) {
  }

  override fun w(value: d_2?) {
  }

  override fun z(flag: Boolean) {
  }
}
