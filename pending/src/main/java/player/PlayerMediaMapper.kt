package player

import audio.player.engine.AudioPlayer

class PlayerMediaMapper(val type: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (this.type) {
            // True when the media has at least one video track.
            0 -> !(item as VideoPlayerMedia).videoTracks.isEmpty()
            // A null item gives the string "null" rather than an exception.
            1 -> item.toString()
            2 -> {
                W9.e_2.b(item as W9.e_2, 109)
                Unit
            }
            else -> {
                (item as AudioPlayer).events.progressEvent
            }
        }
    }
}
