/*
 * One function object whose type code picks one of six mappings: a debug string for media, a
 * no-op, a FeedbackMessage, two side-effecting calls that return Unit, or the stateEvent of an
 * AudioPlayer's events.
 */
package player

import qualarel.com.zumbacommons.api.model.FeedbackMessage
import app.cache.callbacks.MiscPredicateFunction
import app.ui4.setMessageHandler
import audio.player.engine.AudioPlayer

class PlayerDataMapper(val type: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (this.type) {
            0 -> "bind data: ${item as VideoPlayerMedia}"
            1 -> Unit
            2 -> {
                // The cast admits null, but the !! throws on a null item.
                FeedbackMessage((item as String?)!!)
            }
            3 -> {
                setMessageHandler(item as W9.f_2, MiscPredicateFunction(3))
                Unit
            }
            4 -> {
                W9.e_2.a(item as W9.e_2, 103)
                Unit
            }
            else -> {
                // Any type code above 4 lands here, so the item must be an AudioPlayer.
                val self = item as AudioPlayer
                self.events.stateEvent
            }
        }
    }
}
