package app.adapters

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.cast2.CastContextWrapper
import app.components.InstanceContainer
import app.components.InstanceFactory
import app.components.InstanceKey
import app.dispatch2.ExoPlayer
import app.listeners.ListenerCallback
import app.media.ConnectionState
import app.music.player.PlayerSelectorFunction
import app.playlist.FeedbackMapper
import app.playlist.sheet.SheetActions
import app.reactive.ResultCallback
import qualarel.com.zumbacommons.api.model.Feedback
import qualarel.com.zumbacommons.extensions.BinaryFunction
import qualarel.com.zumbacommons.extensions.applyFlatMapSuccess
import qualarel.com.zumbacommons.extensions.applyMapToLatestFunction
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1eSDK
import com.google.firebase.remoteconfig.RemoteConfigRegistrar

/** Forwards each callback to [target]; [tag] selects the behaviour where several exist. */
class DelegatingCallback(
    val target: Any,
    val tag: Int,
) :
    Action1<Any?>, ResultCallback, ListenerCallback.Listener, Func1<Any?, Any?>,
    InstanceFactory,
    Func2<Any?, Any?, Any?>, AFd1eSDK.AFa1vSDK {
    override fun create(container: InstanceContainer): Any? {
        return RemoteConfigRegistrar.a(target as InstanceKey, container)
    }

    override fun apply(p0: Any): Any? {
        return (target as PlayerSelectorFunction).invoke(p0)
    }

    override fun call(arg0: Any?, arg1: Any?): Any? {
        return (target as BinaryFunction).applyMapToLatestFunction(arg0, arg1)
    }

    override fun invoke(t: Any?) {
        target as ExoPlayer
        // Pushes the player's state at the moment of this call to the listener.
        return (t as ConnectionState.Listener).onStateChanged(target.state)
    }

    override fun onConfigurationChanged(value: Boolean) {
        AFb1rSDK.e(target as AFb1rSDK, value)
    }

    /**
     * Tag 3 maps through FeedbackMapper. Every other tag treats target as a plain function of one
     * argument.
     */
    override fun call(obj: Any?): Any? {
        return when (tag) {
            3 -> (target as FeedbackMapper).invoke(obj) as Feedback
            else -> (target as (Any?) -> Any?).applyFlatMapSuccess(obj)
        }
    }

    override fun accept(t: Any?) {
        // Tags 4, 5 and 11 and any unlisted tag all go to SheetActions, and only 0 and 10 differ.
        // A new tag therefore reaches SheetActions unless it gets its own branch.
        when (tag) {
            0 -> (target as PlaylistCreateHandler)(t as Void?)
            4 -> (target as SheetActions).invoke(t)
            5 -> (target as SheetActions).invoke(t)
            10 -> {
                val castContextWrapper = target as CastContextWrapper
                val cb = t as rx.c_2<Boolean>
                // False is emitted before any listener exists, so subscribers always start from a
                // not-connected value.
                cb.onNext(false)
                val castContext1 = castContextWrapper.castContext
                // When there is no cast context, no listener is added and false stays the only
                // value.
                castContext1?.addListener(ListenerAdapter(cb, 7))
            }

            11 -> (target as SheetActions).invoke(t)
            else -> (target as SheetActions).invoke(t)
        }
    }
}
