package app.adapters

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.dispatch2.ExoPlayer
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.cast2.CastContextWrapper
import app.music.player.PlayerSelectorFunction
import app.playlist.FeedbackMapper
import qualarel.com.zumbacommons.api.model.Feedback
import qualarel.com.zumbacommons.extensions.BinaryFunction
import qualarel.com.zumbacommons.extensions.applyFlatMapSuccess
import qualarel.com.zumbacommons.extensions.applyMapToLatestFunction
import rx.Emitter

// The sheet targets' role; each is a plain function.
private typealias SheetActions = (Any?) -> Any?

/** Forwards each callback to [target]; [tag] selects the behaviour where several exist. */
// Three library-internal lambdas merged into this class (a Firebase Remote Config component
// factory and two AppsFlyer SDK callbacks) are not kept: their libraries offer no public API for them.
@Suppress("UNCHECKED_CAST")
class DelegatingCallback(
    val target: Any,
    val tag: Int,
) :
    Action1<Any?>, io.reactivex.functions.Function<Any, Any?>, ListenerSet.Event<Any>, Func1<Any?, Any?>,
    io.reactivex.functions.Consumer<Any?>,
    Func2<Any?, Any?, Any?> {

    override fun apply(p0: Any): Any? {
        return (target as PlayerSelectorFunction).invoke(p0)
    }

    override fun call(arg0: Any?, arg1: Any?): Any? {
        return (target as BinaryFunction).applyMapToLatestFunction(arg0, arg1)
    }

    override fun invoke(t: Any) {
        target as ExoPlayer
        // Pushes the player's state at the moment of this call to the listener.
        return (t as Player.Listener).onPlaybackStateChanged(target.playbackState)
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

    override fun call_2(t: Any?) = accept(t)

    override fun accept(t: Any?) {
        // Tags 4, 5 and 11 and any unlisted tag all go to SheetActions, and only 0 and 10 differ.
        // A new tag therefore reaches SheetActions unless it gets its own branch.
        when (tag) {
            0 -> (target as PlaylistCreateHandler)(t as Void?)
            4 -> (target as SheetActions).invoke(t)
            5 -> (target as SheetActions).invoke(t)
            10 -> {
                val castContextWrapper = target as CastContextWrapper
                val cb = t as Emitter<Boolean>
                // False is emitted before any listener exists, so subscribers always start from a
                // not-connected value.
                cb.onNext(false)
                val castContext1 = castContextWrapper.castContext
                // When there is no cast context, no listener is added and false stays the only
                // value.
                val listener = ListenerAdapter(cb, 7)
                castContext1?.addCastStateListener(listener)
                cb.setCancellation { castContext1?.removeCastStateListener(listener) }
            }

            11 -> (target as SheetActions).invoke(t)
            else -> (target as SheetActions).invoke(t)
        }
    }
}
