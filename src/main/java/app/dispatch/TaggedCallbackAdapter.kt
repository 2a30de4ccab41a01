package app.dispatch

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Predicate
import relay.ValueRelay
import java.util.concurrent.Callable
import javax.inject.Provider

// The targets' roles; each target is a plain function.
private typealias ValueHandler = (Any?) -> Any?
private typealias ScreenEventHandler = (Any?) -> Any?
private typealias MainEventHandler = (Any?) -> Any?
private typealias PairBuilder = (Any?, Any?) -> Any?
private typealias SyncCommand = () -> Any?

/** Adapts the wrapped [target] to several callback interfaces; [kind] picks the behaviour where several share one method. */
@Suppress("UNCHECKED_CAST")
class TaggedCallbackAdapter(val target: Any?, val kind: Int) : Func1<Any?, Any?>, Action1<Any?>,
    Predicate<Any>, Func2<Any?, Any?, Any?>, Continuation<Any?, Any?> {

    /** The provided value becomes the holder's component, once it is ready. */
    fun onReady(provider: Provider<*>) {
        (target as ValueRelay<Any?>).set(provider.get())
    }

    /**
     * Kind 0 runs the pair function and 1 the handler; any other kind executes the SyncCommand and
     * ignores value.
     */
    override fun call(value: Any?): Any? = when (kind) {
        0 -> (target as TaggedPairFunction).invoke(value)
        1 -> (target as ValueHandler).invoke(value)
        else -> (target as SyncCommand).invoke()
    }

    /** Adds the wrapped list of media items to the session's player. */
    fun e(
        session: androidx.media3.session.MediaSession,
        controller: androidx.media3.session.MediaSession.ControllerInfo,
        index: Int
    ): Any? {
        // The index is not used; the session always gets the whole wrapped list.
        val items = target as List<androidx.media3.common.MediaItem>
        session.player.addMediaItems(items)
        return items
    }

    /**
     * The target's result must be a Boolean, as from TaggedPairFunction kind 1; kinds 2 and up
     * return Unit and fail this cast.
     */
    override fun test(value: Any): Boolean {
        return (target as TaggedPairFunction).invoke(value) as Boolean
    }

    /** Runs the wrapped callable once the task is done. */
    override fun then(task: Task<Any?>): Any? =
        (target as Callable<*>).call()

    override fun call(first: Any?, second: Any?): Any? {
        return (target as PairBuilder).invoke(first, second)
    }

    /**
     * Kinds 2, 3, 12 and 13 share ValueHandler, kind 8 uses ScreenEventHandler and any unlisted
     * kind MainEventHandler.
     */
    override fun call_2(value: Any?) {
        when (kind) {
            2 -> (target as ValueHandler).invoke(value)
            3 -> (target as ValueHandler).invoke(value)
            7 -> {
                val sink = target as ObservableEmitter<Any?>
                val list = value as List<*>
                // The sink receives the list once and is then finished, so later values are not
                // delivered through it.
                sink.onNext(list)
                sink.onComplete()
            }
            8 -> (target as ScreenEventHandler).invoke(value)
            12 -> (target as ValueHandler).invoke(value)
            13 -> (target as ValueHandler).invoke(value)
            else -> (target as MainEventHandler).invoke(value)
        }
    }
}
