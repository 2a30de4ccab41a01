/*
 * Turns cast player callbacks into the streams inherited from PlayerEventStreams: a tick, a
 * corrected playback state and a media-item signal. checkPositionChanged keeps the last seen
 * period index in lastPosition. It emits a tick only for a new, non-negative index while the
 * player is not idle. It runs both when the state turns ready and on each discontinuity, so
 * whichever runs second sees no change.
 */
package app.handlers

import app.media.Player
import app.media.Tracks
import cast.CastSessionHolder
import com.google.android.gms.common.internal.n_2
import logging.Logger2
import media.cast.CastPlayerAdapter

class CastPlayerEvents @JvmOverloads constructor(
    @JvmField val player: CastPlayerAdapter,
    logger: Logger2? = null
) : PlayerEventStreams(player, "CastPlayerEvents-$player", logger) {

    /**
     * Starts at -1 so the first valid index, 0 or more, always counts as a change.
     */
    @JvmField
    var lastPosition: Int = -1

    fun checkPositionChanged(): Boolean {
        val newPositionTick = player.castPlayer.currentPeriodIndex
        // 1 = idle
        if (newPositionTick < 0 || newPositionTick == lastPosition || player.castPlayer.playbackState == 1) {
            return false
        }
        lastPosition = newPositionTick
        tickSubject.onNext(Unit)
        return true
    }

    override fun onPlaybackState(state: Int) {
        // 3 = ready
        if (state == 3) checkPositionChanged()
        // 1 = idle
        val correctedState = if (state == 1) {
            n_2.d()
            val holder = CastSessionHolder.instance
            val idleReason: Int? = if (holder != null) {
                n_2.d()
                val session = holder.sessionManager?.currentSession()
                if (session != null) {
                    n_2.d()
                    session.mediaClient?.idleReason()
                } else {
                    null
                }
            } else {
                null
            }
            log("idle reason: $idleReason")
            // idle reason 1 = finished, reported as 4 = ended
            if (idleReason != null && idleReason == 1) 4 else state
        } else {
            state
        }.also { integerSubject.onNext(it) }
        log("Playback state (original $state)" + " (real $correctedState)")
    }

    override fun onPositionDiscontinuity(i: Int, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo) {
        // The media-item stream also fires on a removal discontinuity when the index itself did
        // not move.
        val changed = checkPositionChanged()
        // 4 = discontinuity caused by removal
        if (changed || i == 4) mediaItemSubject.onNext(Unit)
    }

    override fun onTracksUpdated(tracks: Tracks) {}

}
