package app.playlist

import app.cache.functions.Action1
import app.cache.functions.Func1
import io.reactivex.functions.Function as ResultCallback
import rxresponse.Outcome
import rx.Observable

/** The audio player's action that the unlisted kinds run. */
private typealias AudioPlayerAction = (Any?) -> Any?

/**
 * Forwards to the target and casts the result to the type each kind expects. A different actual
 * type throws on the cast.
 * The media3 session callbacks b(...) and c(...) (library internals) are not kept: nothing in this app calls them.
 */
class ForwardingAction(val target: Any?, val kind: Int) :
    Func1<Any?, Any?>, ResultCallback<Any?, Any?>, Action1<Any?> {

    override fun apply(v: Any): Any? {
        val call = target as ActionFunction2
        when (kind) {
            // Only kind 4 yields a view state; every other kind yields an Outcome.
            4 -> return call(v)
            else -> return call(v) as Outcome<*>?
        }
    }

    override fun call(v: Any?): Any? {
        when (kind) {
            0 -> return (target as ActionFunction2)(v) as Observable<*>?
            1 -> return (target as ActionFunction2)(v) as Observable<*>?
            5 -> return (target as ActionFunction2)(v) as Boolean?
            else -> return (target as ActionFunction2)(v) as Observable<*>?
        }
    }

    override fun call_2(v: Any?) {
        when (kind) {
            // The result of these kinds is discarded.
            6 -> (target as ActionFunction2)(v)
            8 -> (target as ActionFunction2)(v)
            9 -> (target as ActionFunction2)(v)
            else -> (target as AudioPlayerAction).invoke(v)
        }
    }
}
