package app.cache.callbacks

import qualarel.com.zumbacommons.extensions.filterValue
import app.changes.ChangeMapper
import app.lambdas.EventHandler
import app.media.PlaybackSource
import app.media.listeners.MediaListener
import app.media.util.ItemConsumer
import app.media.util.ListenerRegistry
import app.reactive.ValuePredicate
import app.reactive.legacy.LegacyAction
import app.reactive.legacy.LegacyFunction

/**
 * As with the other callbacks, each override casts target to its own type. Only the method
 * matching the construction is valid.
 */
class DelegatingCallback(@JvmField val target: Any?, @JvmField val kind: Int) : LegacyFunction<Any, Any?>,
        ListenerRegistry.Notification<Any?>, ItemConsumer<Any?>, ValuePredicate<Any>, LegacyAction<Any?> {

    override fun accept(input: Any?) {
        val media = target as androidx.media3.common.b_2
        (input as MediaListener).onMediaChanged(media)
    }

    /**
     * The handler must return a Boolean, or the cast fails.
     */
    override fun test(value: Any): Boolean = (target as EventHandler).invoke(value) as Boolean

    override fun call(input: Any): Any? {
        return when (kind) {
            // Kind 0 maps the input to an update or to null. All other kinds filter through the
            // handler.
            0 -> (target as ChangeMapper).invoke(input) as PlaylistMediaChange.Update?
            else -> filterValue(target as EventHandler, input)
        }
    }

    override fun invoke(input: Any?) {
        val callback = target as androidx.media3.session.l_2.c_2
        (input as PlaybackSource.Listener).onChanged(callback.a.D)
    }

    override fun call(input: Any?) {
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
