/*
 * One-argument function whose arity picks the action: 0 runs TypeBuilder.code on the argument and
 * returns Unit, and any other value returns the AudioPlayer's state events.
 */
package settings

import audio.player.engine.AudioPlayer
import tracking.TypeBuilder
import kotlin.jvm.functions.Function1

class TypeEventHandler(val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                TypeBuilder.code(p1 as TypeBuilder, 109)
                return Unit
            }
            else -> return (p1 as AudioPlayer).state().events
        }

    }
}
