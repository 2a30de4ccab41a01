package app.functions

import androidx.media3.common.Player
import rx.functions.Func1

/**
 * Maps a ticker's tick to the [player]'s current position in ms; [kind] 1 is the position stream
 * of PlayerEventStreams.
 */
class PositionMapper(val player: Player, val kind: Int) : Func1<Any?, Long> {
    override fun call(tick: Any?): Long = when (kind) {
        1 -> player.currentPosition
        else -> throw IllegalStateException("PositionMapper: unknown kind $kind")
    }
}
