/*
 * Feeds the inherited event streams from a media3 player. Every playback state is forwarded
 * unchanged and logged by name. A tick is emitted when playback moves to another window or on an
 * automatic transition. A media-item signal is emitted when any track group is selected.
 */
package app.handlers

import androidx.media3.common.Player
import app.media.Tracks
import logging.Logger2

class LocalPlayerEvents @JvmOverloads constructor(
    player: Player,
    tag: String = "LocalPlayerEvents-$player",
    logger: Logger2? = null
) : PlayerEventStreams(player, tag, logger) {

    override fun onPlaybackState(state: Int) {
        integerSubject.onNext(state)
        log("Player state: " + when (state) {
            1 -> "IDLE"
            2 -> "BUFFERING"
            3 -> "READY"
            4 -> "ENDED"
            else -> "unknown"
        })
    }

    override fun onPositionDiscontinuity(i: Int, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo) {
        // 0 = automatic transition
        if (newPosition.windowIndex == oldPosition.windowIndex && i != 0) return
        tickSubject.onNext(Unit)
    }

    override fun onTracksUpdated(tracks: Tracks) {
        // An update with no selected group emits nothing.
        val isSelected = tracks.groups.any { group -> group.isSelected }

        if (isSelected) {
            log("onTracksChanged, track selected")
            mediaItemSubject.onNext(Unit)
        }
    }

}
