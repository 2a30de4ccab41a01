package app.cache.callbacks

import qualarel.com.zumbacommons.extensions.filterValue
import app.changes.ChangeMapper
import app.lambdas.EventHandler
import app.reactive.ValuePredicate
import app.reactive.legacy.LegacyAction
import app.reactive.legacy.LegacyFunction

/**
 * As with the other callbacks, each override casts target to its own type. Only the method
 * matching the construction is valid.
 * Two media3 player-internal listener events that were merged into this class (a media-metadata
 * and a session-info listener call) are not kept: media3 runs them inside its own player and
 * session classes. Into RxJava use DelegatingCallback(..)::call_2.
 */
class DelegatingCallback(@JvmField val target: Any?, @JvmField val kind: Int) : LegacyFunction<Any, Any?>,
        ValuePredicate<Any>, LegacyAction<Any?> {

    /**
     * The handler must return a Boolean, or the cast fails.
     */
    override fun test(value: Any): Boolean = (target as EventHandler).invoke(value) as Boolean

    override fun call(input: Any): Any? {
        return when (kind) {
            // Kind 0 maps the input to an update or to null. All other kinds filter through the
            // handler.
            0 -> (target as ChangeMapper).invoke(input) as PlaylistMediaChange?
            else -> filterValue(target as EventHandler, input)
        }
    }

    override fun call_2(input: Any?) {
        val handler = target as EventHandler
        // Every kind forwards the value to the wrapped handler.
        when (kind) {
            5 -> handler.invoke(input)
            7 -> handler.invoke(input)
            8 -> handler.invoke(input)
            9 -> handler.invoke(input)
            else -> handler.invoke(input)
        }
    }
}
