package audio.player.engine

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
import androidx.media3.common.b_2

/**
 * Only state changes handled in t have an effect; every other callback does nothing.
 */
class SoundEffectPlayerListener(private val soundEffectPlayer: SoundEffectPlayback) : F_2.c_2 {
    override fun t(playbackState: Int) {
        // The engine is read from the playback on each call, so this acts on the effect's engine,
        // never on the parent player's.
        val exoPlayer = soundEffectPlayer.exoPlayer

        // 4 is the ended playback state
        if (playbackState == 4) {
            // When playback ends, the effect engine gets false here and then P0(5, 0L), in that
            // order.
            exoPlayer.V(false)

            exoPlayer.P0(5, 0L)
        }
    }

    override fun E(p0: Int, p1: Boolean) {
    }

    override fun W(isLoading: Boolean) {
    }

    override fun l(p0: Int) {
    }

    override fun z(hasNextMediaItem: Boolean) {
    }

    override fun k(playbackState: Int) {
    }

    override fun s(playbackParameters: Float) {
    }

    override fun e0(p0: PlaybackException?) {
    }

    override fun u0(p0: Boolean) {
    }

    override fun S(p0: Metadata) {
    }

    override fun n(hasPreviousMediaItem: Boolean) {
    }

    override fun i0(p0: Int, p1: F_2.d_2?, p2: F_2.d_2?) {
    }

    override fun g0(p0: Long) {
    }

    override fun T() {
    }

    override fun J(cues: b_2) {
    }

    override fun Y(videoSize: F_2.a_2) {
    }

    override fun Q(mediaMetadata: E_2) {
    }

    override fun s0(p0: Int, mediaItem: z_2?) {
    }

    override fun r(playbackState: Int, p1: Boolean) {
    }

    override fun l0(p0: PlaybackException?) {
    }

    override fun M(l: Long) {

    }

    override fun G(p0: Long) {
    }

    override fun o(p0: Int) {
    }

    override fun m(p0: F_2.b_2?) {
    }

    override fun K(p0: b_2) {
    }

    override fun n0(p0: Int, p1: Int) {

    }

    override fun b0(p0: Int, p1: Boolean) {

    }

    override fun r0(volume: X_2) {
    }

    override fun Z(p0: MutableList<Any?>) {
    }

    override fun P(p0: E0.b_2) {
    }

    override fun L(p0: S_2) {
    }

    override fun F(p0: M_2, p1: Int) {

    }

    override fun p(isPlaying: Boolean) {
    }

    override fun D(p0: n_2?) {
    }

    override fun q(p0: U_2?) {
    }

    override fun w(p0: d_2?) {
    }
}
