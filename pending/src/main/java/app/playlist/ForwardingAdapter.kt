package app.playlist

import androidx.media3.exoplayer.source.l_2
import androidx.media3.session.f_2
import androidx.media3.session.k_2
import app.adapters.ResultHandler
import app.cache.functions.BiMapper
import app.cache.functions.Mapper
import app.cache.functions.Receiver
import app.dialog.DialogActionHandler
import app.dispatch.SwitchHandler
import app.dispatch2.ServiceConfig
import app.listeners.ListenerGroup
import app.lists.PairCombiner
import app.media.ConnectionState
import app.requests.RequestFactory
import app.transforms.Transform

/**
 * One adapter behind several callback interfaces. kind picks the cast for call and receive; the
 * other methods ignore kind. A target of the wrong type for its kind throws ClassCastException
 * when called.
 */
class ForwardingAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) :
    Mapper, Receiver, k_2.c_2, Transform,
    ListenerGroup.Event, BiMapper, l_2.a_2 {

    /**
     * Kinds 0, 10 and 11 all expect an IdEqualsPredicate. Any kind not listed falls back to
     * DialogActionHandler.
     */
    override fun call(t: Any?): Any? = when (kind) {
        0 -> (target as IdEqualsPredicate).invoke(t)
        7 -> (target as RequestFactory).invoke(t)
        10 -> (target as IdEqualsPredicate).invoke(t)
        11 -> (target as IdEqualsPredicate).invoke(t)
        else -> (target as DialogActionHandler).invoke(t)
    }

    override fun receive(t: Any?) {
        when (kind) {
            1 -> (target as DialogActionHandler).invoke(t)
            6 -> (target as DialogActionHandler).invoke(t)
            8 -> (target as ResultHandler).invoke(t)
            12 -> (target as ResultHandler).invoke(t)
            13 -> (target as DialogActionHandler).invoke(t)
            14 -> (target as SwitchHandler).invoke(t)
            else -> (target as DialogActionHandler).invoke(t)
        }
    }

    /**
     * state is passed through unchanged. Here target must be a k_2.
     */
    override fun b(context: f_2, state: Int) {
        context.g2((target as k_2).c, state)
    }

    override fun apply(t: Any): Any? = (target as SwitchHandler).invoke(t)

    /**
     * Each listener receives the settings read at call time.
     */
    override fun invoke(p1: Any?) {
        val config = target as ServiceConfig
        (p1 as ConnectionState.Listener).onSettingsChanged(config.settings)
    }

    override fun call(t1: Any?, t2: Any?): Any? = (target as PairCombiner).invoke(t1, t2)
}
