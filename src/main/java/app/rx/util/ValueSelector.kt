/*
 * Maps one value by id: id 0 gives Unit, used by mapToUnit; 1 negates a Boolean; 2 formats a Pair
 * as "previous first:second"; any other id reads the current player's events from an AudioPlayer.
 */
package app.rx.util

import qualarel.com.zumbacommons.extensions.negateBoolean
import app.audio.player.AudioPlayer

class ValueSelector(private val id: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> Unit
            1 -> negateBoolean(value as Boolean)
            2 -> {
                val pair = value as Pair<*, *>
                val first = pair.first
                val second = pair.second
                "previous " + first + ":" + second
            }
            else -> (value as AudioPlayer).currentPlayer().getPlayerEvents()
        }
    }
}
