package app.music.player

import app.cast.CastPlaybackState

/**
 * Kind 1 (the home screen's insets, app.home.HomeInsetsConfig) and the other kinds (an AudioPlayer's
 * aggregate event stream, PlayerEvents.events) are not kept: their targets are not part of this app,
 * and no caller builds them; they give Unit.
 */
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

            else -> Unit
        }
    }
}
