package app.functions

import androidx.media3.common.Player
import rx.functions.Func1

/**
 * Maps a player's playback state (Player.STATE_*) to a flag; [kind] 1 (PlayerEventStreams.stateFlags)
 * tells whether the player is buffering.
 */
class StateFlagMapper(val kind: Int) : Func1<Int, Boolean> {
    override fun call(state: Int): Boolean = when (kind) {
        1 -> state == Player.STATE_BUFFERING
        else -> throw IllegalStateException("StateFlagMapper: unknown kind $kind")
    }
}
