/*
 * Maps one argument by kind: kinds 0 to 2 set up insets builders and return Unit, and any other
 * kind takes an AudioPlayer and returns its session's event stream filtered by a PlayerEventFilter
 * bound to that same player. Each branch casts p1 to the type its kind expects, so a mismatched
 * pairing throws ClassCastException.
 */
package app.cache.callbacks

import app.dispatch2.PlayerEventFilter
import app.insets.InsetsBuilder
import app.insets.TypeBuilder
import app.insets.config.InsetTypesFunction
import app.trim.TypeConfigFunction
import app.ui4.setMessageHandler
import audio.player.engine.AudioPlayer

/** Shared function object; [kind] selects insets setup or the active player's filtered events. */
class ActivePlayerEventFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as TypeBuilder
                TypeBuilder.applyMask(it, 103)
                Unit
            }
            1 -> {
                val it = p1 as InsetsBuilder
                it.setMessageHandler(TypeConfigFunction(1))
                Unit
            }
            2 -> {
                val it = p1 as InsetsBuilder
                it.setMessageHandler(InsetTypesFunction(4))
                Unit
            }
            else -> {
                val it = p1 as AudioPlayer
                it.session().events.filter(PlayerEventFilter(it, 10))
            }
        }
    }
}
