/*
 * Bundles four single-argument conversions into one function object, with kind fixed at
 * construction picking the branch; each branch casts its argument to the type it needs, so a
 * mismatched argument throws ClassCastException.
 */
package app.audiosession

import app.audio.player.engine.PlayerEventScope
import app.cache.callbacks.SelectionState
import app.common.InsetsFunction
import app.insets.InsetsBuilder
import app.player3.PlaybackSession
import app.playerevents.PlayerEventFilter
import app.ui.InsetterExtensions

class PlayerEventFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Only 0, 1 and 2 are matched exactly; any other kind value, not just 3, takes the
        // player-event filter branch.
        return when (kind) {
            0 -> (p1 as PlaybackSession).playbackState
            1 -> SelectionState.Loaded(p1 as Map<*, *>)
            2 -> {
                val builder = p1 as InsetsBuilder
                InsetterExtensions.configure(builder, InsetsFunction(2))
                Unit
            }
            else -> {
                val scope = p1 as PlayerEventScope
                scope.currentPlayer.events.filter(PlayerEventFilter(scope, 15))
            }
        }
    }
}
