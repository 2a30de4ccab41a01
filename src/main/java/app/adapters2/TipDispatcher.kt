/*
 * Adapts sent to consumer, mapper, predicate, one- and two-argument function, action and
 * player-event interfaces. Except in invoke, sent must be a function of matching arity, and test
 * also needs that function to return a Boolean. In call, ids 4, 5 and 8 invoke sent directly, id 9
 * goes through applyFirstValueFlatMap, and every other id goes through applyResponseOrCache, so an
 * unlisted id ends up on that last path.
 */
package app.adapters2

import qualarel.com.zumbacommons.extensions.applyFirstValueFlatMap
import qualarel.com.zumbacommons.extensions.applyResponseOrCache
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.cache.functions.PerformingAction1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.reactive.Consumer
import app.reactive.Mapper
import app.reactive.Predicate

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class TipDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerSet.Event<Any>, PerformingAction1<Any?>, Predicate<Any>, Func1<Any?, Any?>, Func2<Any?, Any?, Any?>, Consumer<Any?>,
    Mapper<Any, Any?> {

    override fun accept(o: Any?) {
        (sent as Function1<Any?, Any?>).invoke(o)
    }

    override fun apply(value: Any): Any? {
        return (sent as Function1<Any?, Any?>).invoke(value)
    }

    override fun call(o: Any?, o1: Any?): Any? {
        // Ignores classId; sent must be a two-argument function.
        return (sent as Function2<Any?, Any?, Any?>).invoke(o, o1)
    }

    /**
     * Listener events of the player in sent: classId 0 reports its playback state, every other id
     * its device volume and muted state together.
     */
    override fun invoke(o: Any) {
        // The player is cast before the branch, so every id needs a Player in sent; its values are
        // read when the event is delivered.
        val player = sent as Player
        when (classId) {
            0 -> {
                (o as Player.Listener).onPlaybackStateChanged(player.playbackState)
                return
            }
            else -> {
                (o as Player.Listener).onDeviceVolumeChanged(player.deviceVolume, player.isDeviceMuted)
                return
            }
        }
    }

    override fun test(value: Any): Boolean {
        // The result is cast to Boolean, so a function that returns null or another type throws
        // instead of counting as false.
        return (sent as Function1<Any?, Any?>).invoke(value) as Boolean
    }

    override fun call(o: Any?): Any? {
        when (classId) {
            4 -> return (sent as Function1<Any?, Any?>).invoke(o)
            5 -> return (sent as Function1<Any?, Any?>).invoke(o)
            8 -> return (sent as Function1<Any?, Any?>).invoke(o)
            // Id 9 passes the function and the value to applyFirstValueFlatMap and returns that
            // helper's result.
            9 -> return applyFirstValueFlatMap(sent as Function1<Any?, Any?>, o)
            else -> return applyResponseOrCache(sent as Function1<Any?, Any?>, o)
        }
    }

    override fun perform(o: Any?) {
        // The cast happens before the when, so every id needs a function in sent; ids 1, 6 and the
        // default all call it and drop its result.
        val function = sent as Function1<Any?, Any?>
        when (classId) {
            1 -> {
                function.invoke(o)
                return
            }
            6 -> {
                function.invoke(o)
                return
            }
            else -> {
                function.invoke(o)
                return
            }
        }
    }
}
