/*
 * Wraps one object, sent, behind several callback interfaces, so the same instance can serve as a
 * mapper, a consumer, a function, an action or a player listener event. Apart from invoke, every
 * method treats sent as a one-argument function and forwards its argument, so a mismatched sent
 * fails with ClassCastException only when the method is called, not at construction. classId
 * changes behaviour only in call and invoke; in perform, every listed id behaves the same as the
 * default.
 */
package app.adapters2

import qualarel.com.zumbacommons.extensions.callAction
import app.media.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.cache.functions.PerformingAction1
import app.cache.functions.Func1
import app.reactive.Consumer
import app.reactive.Mapper

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerSet.Event<Any>, Func1<Any?, Any?>, PerformingAction1<Any?>, Mapper<Any, Any?>, Consumer<Any?> {

    override fun accept(o: Any?) {
        (sent as Function1<Any?, Any?>).invoke(o)
    }

    override fun apply(value: Any): Any? {
        return (sent as Function1<Any?, Any?>).invoke(value)
    }

    override fun call(o: Any?): Any? {
        when (classId) {
            1 -> return (sent as Function1<Any?, Any?>).invoke(o)
            3 -> return (sent as Function1<Any?, Any?>).invoke(o)
            // Example: with id 7 and an input of 3, the function runs for its side effect, and 3
            // is returned whatever the function produced.
            7 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return o
            }
            // Id 14 passes the function and the value to callAction and returns what that helper
            // gives back.
            14 -> return callAction(sent as Function1<Any?, Any?>, o)
            else -> return (sent as Function1<Any?, Any?>).invoke(o)
        }
    }

    /**
     * Listener events of a player. classId 0 expects PlaybackParameters; the others expect the
     * player itself (4 tells its playback state, the rest its playing state), so a sent of the
     * wrong type throws here.
     */
    override fun invoke(o: Any) {
        when (classId) {
            0 -> {
                val parameters = sent as PlaybackParameters
                (o as Player.Listener).onPlaybackParametersChanged(parameters)
                return
            }
            4 -> {
                val player = sent as Player
                (o as Player.Listener).onPlaybackStateChanged(player.playbackState)
                return
            }
            else -> {
                val player = sent as Player
                (o as Player.Listener).onIsPlayingChanged(player.isPlaying)
                return
            }
        }
    }

    override fun perform(o: Any?) {
        // Every listed id and the default invoke sent the same way and discard its result.
        when (classId) {
            2 -> (sent as Function1<Any?, Any?>).invoke(o)
            8 -> (sent as Function1<Any?, Any?>).invoke(o)
            9 -> (sent as Function1<Any?, Any?>).invoke(o)
            10 -> (sent as Function1<Any?, Any?>).invoke(o)
            11 -> (sent as Function1<Any?, Any?>).invoke(o)
            12 -> (sent as Function1<Any?, Any?>).invoke(o)
            13 -> (sent as Function1<Any?, Any?>).invoke(o)
            else -> (sent as Function1<Any?, Any?>).invoke(o)
        }
    }
}
