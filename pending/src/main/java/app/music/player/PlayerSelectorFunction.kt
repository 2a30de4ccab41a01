package app.music.player

import audio.player.engine.AudioPlayer
import app.cast.CastPlaybackState
import app.home.HomeInsetsConfig
import app.insets.InsetsBuilder
import app.ui4.configureInsets

class PlayerSelectorFunction(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // Keeps the cast state and drops the second element of the pair.
                val (b, _) = o as Pair<CastPlaybackState, *>
                b
            }

            1 -> {
                val builder = o as InsetsBuilder
                configureInsets(builder, HomeInsetsConfig(0))
                Unit
            }

            else -> {
                // Kinds other than 0 and 1 expect an AudioPlayer and return its event stream.
                val p = o as AudioPlayer
                p.getPlayerEvents().events
            }
        }
    }
}
