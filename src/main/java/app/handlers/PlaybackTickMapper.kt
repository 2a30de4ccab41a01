package app.handlers

import androidx.media3.common.Player
import rx.functions.Func1

/**
 * Maps a playback tick to the [player]'s current position in ms; [kind] 0 is the tick stream of
 * PlayerEventStreams.
 */
class PlaybackTickMapper(val player: Player, val kind: Int) : Func1<Any?, Long> {
    override fun call(tick: Any?): Long = when (kind) {
        0 -> player.currentPosition
        else -> throw IllegalStateException("PlaybackTickMapper: unknown kind $kind")
    }
}
