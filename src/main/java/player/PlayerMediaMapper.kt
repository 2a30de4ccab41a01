/*
 * Function object whose type code picks a mapping: whether media has video tracks, a string form,
 * top and horizontal inset padding, or an AudioPlayer position stream.
 */
package player

import audio.player.engine.AudioPlayer
import dev.chrisbanes.insetter.InsetterApplyTypeDsl

class PlayerMediaMapper(val type: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (this.type) {
            0 -> !(item as VideoPlayerMedia).videoTracks.isEmpty()
            // A null item yields "null" through Kotlin's Any?.toString extension.
            1 -> item.toString()
            2 -> {
                (item as InsetterApplyTypeDsl).padding(top = true, horizontal = true)
                Unit
            }
            else -> {
                (item as AudioPlayer).getPlayerEvents().positionStream
            }
        }
    }
}
