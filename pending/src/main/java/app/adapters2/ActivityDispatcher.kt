package app.adapters2

import androidx.activity.result.ActivityResult
import androidx.media3.session.z_2
import androidx.viewpager.widget.ViewPager
import app.binding.ThreadChecks
import app.binding.listeners.PagerStateListener
import app.cache.functions.Action0
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.handlers.ActivityResultListener
import app.media.BasePlayer
import app.media.ConnectionState
import app.media.ListenerCallback
import app.reactive.Consumer
import app.reactive.Mapper
import app.session.SessionPlayer
import app.signals.UnitSignal
import app.subscriptions.ActionSubscription
import qualarel.com.zumbacommons.extensions.applyFlatMapWrapFunction
import qualarel.com.zumbacommons.extensions.applyMapToFirstFunction

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class ActivityDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerCallback.Listener, Action1, Func1, androidx.media3.session.t_2.g_2, Mapper, Consumer,
    ActivityResultListener {

    /**
     * o must be an ActivityResult. It is passed to sent unchanged.
     */
    override fun onResult(o: Any?) {
        val function = sent as Function1<Any?, Any?>
        val result = o as ActivityResult
        function.invoke(result)
    }

    override fun accept(o: Any?) {
        (sent as Function1<Any?, Any?>).invoke(o)
    }

    override fun apply(value: Any): Any? {
        return (sent as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * The player pauses only if one is present and command 1 is available. Otherwise the call has
     * no effect.
     */
    override fun c(d: androidx.media3.session.r_2.d_2) {
        val player: SessionPlayer? = (sent as androidx.media3.session.t_2).g.p
        if (player != null && player.isCommandAvailable(1)) {
            player.pause()
        }
    }

    override fun call(o: Any?): Any? {
        when (classId) {
            2 -> return (sent as Function1<Any?, Any?>).invoke(o)
            7 -> return (sent as Function1<Any?, Any?>).invoke(o)
            8 -> return (sent as Function1<Any?, Any?>).invoke(o)
            11 -> return (sent as Function1<Any?, Any?>).invoke(o)
            // classIds 12 and 13 go through the listed helpers. Every other id returns sent's
            // result directly.
            12 -> return applyMapToFirstFunction(sent as Function1<Any?, Any?>, o)
            13 -> return applyFlatMapWrapFunction(sent as Function1<Any?, Any?>, o)
            else -> return (sent as Function1<Any?, Any?>).invoke(o)
        }
    }

    override fun invoke(o: Any?) {
        when (classId) {
            0 -> {
                val player: BasePlayer = sent as SessionState
                (o as ConnectionState.Listener).onMetadataChanged(3, player.currentMetadata())
                return
            }
            else -> {
                val info = sent as z_2
                (o as ConnectionState.Listener).onFlagChanged(info.C)
                return
            }
        }
    }

    /**
     * classId 1 binds pager state events to an emitter. 15 signals the UnitSignal and ignores o.
     * Other ids pass o to sent.
     */
    override fun perform(o: Any?) {
        when (classId) {
            1 -> {
                val pager = sent as ViewPager
                val emitter = o as rx.c_2
                // The thread check runs before the listener is registered, so an off-thread call
                // changes nothing.
                ThreadChecks.verifyMainThread()
                val listener = PagerStateListener(emitter)
                pager.b(listener)
                // Remove the listener once the emitter is cancelled.
                val removal = Action0 { pager.t(listener) }
                // Cancellation removes exactly the listener registered above.
                emitter.a(ActionSubscription(removal))
                return
            }
            3 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            9 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            10 -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
            15 -> {
                (sent as UnitSignal).subject.onNext(Unit)
                return
            }
            else -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
        }
    }
}
