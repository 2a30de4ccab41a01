package audio.player.engine

import androidx.media3.common.Player

/** The engine player this player wraps (getPlayer()). */
val AudioPlayer.player: Player
    get() = getPlayer()
