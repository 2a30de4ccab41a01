/*
 * Presents a wrapped s_2 instance as a CastPlayerApi. Many calls pass straight to the member of
 * the same name on castPlayer or read one of its fields. Some are renamed on the way (play, pause,
 * seekTo, q, getDuration). The rest return fixed values or ignore their arguments. The adapter
 * keeps no state of its own, so everything it reports comes from castPlayer or from constants.
 */
package media.cast

import B0.s_2
import B0.x_2
import C0.E_2
import C0.F_2
import C0.M_2
import C0.S_2
import C0.U_2
import C0.X_2
import C0.d_2
import C0.n_2
import C0.z_2
import E0.b_2
import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException

class CastPlayerAdapter(
    private val castPlayer: s_2
) : CastPlayerApi {
    /**
     * Recomputed from castPlayer.n on each read; no copy is cached that could fall out of step.
     */
    val isCastSessionAvailable: Boolean
        get() = castPlayer.n != null

    /**
     * Writes straight into castPlayer.j and replaces any earlier listener; null is stored as it
     * is.
     */
    override fun setCastListener(listener: x_2?) {
        castPlayer.j = listener
    }

    override fun A(): X_2 {
        return X_2.e
    }

    override fun A0() {
        castPlayer.A0()
    }

    override fun B() {
        castPlayer.B()
    }

    override fun B0() {
        castPlayer.B0()
    }

    override fun C() {
        castPlayer.C()
    }

    /**
     * Ignored, like the Surface, SurfaceView and TextureView passed to m, L, m0 and z, so none of
     * these views reaches castPlayer.
     */
    override fun C0(view: TextureView?) {
    }

    /**
     * Returns the fixed d_2.g, and q0 ignores any d_2 passed to it.
     */
    override fun D(): d_2 {
        return d_2.g
    }

    override fun D0() {
        castPlayer.D0()
    }

    override fun E(value: Int, enabled: Boolean) {
    }

    /**
     * Reads castPlayer.y, whereas f0 returns the fixed MediaMetadata.V.
     */
    override fun E0(): MediaMetadata {
        return castPlayer.y
    }

    /**
     * Read from s_2 itself rather than from the wrapped castPlayer.
     */
    override fun F(): n_2 {
        return s_2.z
    }

    override fun F0(mediaItems: List<z_2>) {
        castPlayer.F0(mediaItems)
    }

    override fun G() {
    }

    override fun G0(): Long {
        return castPlayer.c
    }

    override fun H(index: Int, mediaItem: z_2) {
        castPlayer.H(index, mediaItem)
    }

    override fun H0(): z_2? {
        return castPlayer.H0()
    }

    override fun I(first: Int, second: Int) {
    }

    /**
     * Always true, while d, n, u0 and w0 always return false.
     */
    override fun I0(): Boolean {
        return true
    }

    override fun J(value: Int) {
    }

    override fun J0(): Boolean {
        return castPlayer.J0()
    }

    /**
     * Returns -1, as i0 also does, whatever castPlayer holds.
     */
    override fun K(): Int {
        return -1
    }

    override fun K0(value: Int): Boolean {
        return castPlayer.K0(value)
    }

    override fun L(view: SurfaceView?) {
    }

    override fun L0(): Boolean {
        return castPlayer.L0()
    }

    override fun M(first: Int, second: Int, mediaItems: List<z_2>) {
        castPlayer.M(first, second, mediaItems)
    }

    /**
     * Always the main looper, independent of castPlayer.
     */
    override fun M0(): Looper {
        return Looper.getMainLooper()
    }

    override fun N(metadata: MediaMetadata) {
    }

    override fun N0(): Boolean {
        return castPlayer.N0()
    }

    override fun O(value: Int) {
        castPlayer.O(value)
    }

    override fun P(mediaItem: z_2, positionMs: Long) {
        castPlayer.P(mediaItem, positionMs)
    }

    override fun Q(first: Int, second: Int) {
        castPlayer.Q(first, second)
    }

    override fun R(value: Float) {
    }

    override fun S() {
        castPlayer.S()
    }

    override fun T(mediaItems: List<z_2>, index: Int, positionMs: Long) {
        castPlayer.T(mediaItems, index, positionMs)
    }

    /**
     * castPlayer is never asked, so callers always see null here.
     */
    override fun U(): PlaybackException? = null

    override fun V(playWhenReady: Boolean) {
        castPlayer.V(playWhenReady)
    }

    override fun W(value: Int) {
        castPlayer.W(value)
    }

    override fun X(): Long {
        return castPlayer.d
    }

    override fun Y(): Long {
        return castPlayer.getCurrentPosition()
    }

    override fun Z(index: Int, mediaItems: List<z_2>) {
        castPlayer.Z(index, mediaItems)
    }

    override fun a0(): Long {
        return castPlayer.getCurrentPosition()
    }

    override fun b() {
    }

    override fun b0() {
        castPlayer.b0()
    }

    override fun c(value: Float) {
        castPlayer.c(value)
    }

    override fun c0(value: Int) {
    }

    override fun d(): Boolean {
        return false
    }

    /**
     * d0, t0, r and e return castPlayer fields p, o, q and r directly.
     */
    override fun d0(): U_2 {
        return castPlayer.p
    }

    override fun e(): Int {
        return castPlayer.r
    }

    override fun e0(listener: F_2.c_2) {
        castPlayer.e0(listener)
    }

    override fun f0(): MediaMetadata {
        return MediaMetadata.V
    }

    override fun g(value: Int) {
        castPlayer.g(value)
    }

    override fun g0(): b_2 {
        return b_2.c
    }

    override fun getCurrentPosition(): Long {
        return castPlayer.getCurrentPosition()
    }

    /**
     * Makes the same call as x(), so getDuration and x agree.
     */
    override fun getDuration(): Long {
        return castPlayer.x()
    }

    /**
     * Fixed at 1.0f: neither c, which forwards to castPlayer, nor R, which is ignored, changes it.
     */
    override fun getVolume(): Float {
        return 1.0f
    }

    override fun h0(mediaItem: z_2) {
        castPlayer.h0(mediaItem)
    }

    override fun i(): Int {
        return castPlayer.i()
    }

    override fun i0(): Int {
        return -1
    }

    override fun isPlaying(): Boolean {
        return castPlayer.isPlaying()
    }

    override fun j(): E_2 {
        return castPlayer.j()
    }

    override fun j0(): Int {
        return castPlayer.j0()
    }

    override fun k(parameters: E_2) {
        castPlayer.k(parameters)
    }

    override fun k0(value: Boolean) {
    }

    override fun l(): Int {
        return 0
    }

    override fun l0(listener: F_2.c_2) {
        castPlayer.l0(listener)
    }

    override fun m(surface: Surface?) {
    }

    override fun m0(view: SurfaceView?) {
    }

    override fun n(): Boolean {
        return false
    }

    override fun n0(first: Int, second: Int) {
        castPlayer.n0(first, second)
    }

    override fun o(): Long {
        return castPlayer.o()
    }

    override fun o0(first: Int, second: Int, third: Int) {
        castPlayer.o0(first, second, third)
    }

    override fun p(): Long {
        return castPlayer.p()
    }

    override fun p0(parameters: S_2) {
    }

    /**
     * pause and play both go through V, the same call that V itself forwards, with false and true.
     */
    override fun pause() {
        castPlayer.V(false)
    }

    override fun play() {
        castPlayer.V(true)
    }

    /**
     * Forwarded to O0 with false as the third argument.
     */
    override fun q(index: Int, positionMs: Long) {
        castPlayer.O0(index, positionMs, false)
    }

    override fun q0(attributes: d_2, value: Boolean) {
    }

    override fun r(): F_2.a_2 {
        return castPlayer.q
    }

    override fun r0(): Int {
        return 0
    }

    override fun s(): Boolean {
        return castPlayer.s()
    }

    override fun s0(mediaItems: List<z_2>) {
        castPlayer.s0(mediaItems)
    }

    /**
     * Passes the constant 5 as the first argument of P0 and the position unchanged, so
     * seekTo(1500) becomes P0(5, 1500).
     */
    override fun seekTo(positionMs: Long) {
        castPlayer.P0(5, positionMs)
    }

    override fun stop() {
        castPlayer.stop()
    }

    override fun t() {
        castPlayer.t()
    }

    override fun t0(): M_2 {
        return castPlayer.o
    }

    override fun u(value: Boolean) {
    }

    override fun u0(): Boolean {
        return false
    }

    override fun v(): Int {
        return castPlayer.v()
    }

    override fun v0() {
    }

    /**
     * Constant 3000L, not read from castPlayer.
     */
    override fun w(): Long {
        return 3000L
    }

    override fun w0(): Boolean {
        return false
    }

    override fun x(): Long {
        return castPlayer.x()
    }

    /**
     * Fixed S_2.P; p0 ignores its argument, so values passed there never show up here.
     */
    override fun x0(): S_2 {
        return S_2.P
    }

    /**
     * Makes the same call as j0(), so y and j0 report the same value.
     */
    override fun y(): Int {
        return castPlayer.j0()
    }

    /**
     * y0, a0, Y and getCurrentPosition all read castPlayer.getCurrentPosition().
     */
    override fun y0(): Long {
        return castPlayer.getCurrentPosition()
    }

    override fun z(view: TextureView?) {
    }

    override fun z0(value: Int) {
    }
}
