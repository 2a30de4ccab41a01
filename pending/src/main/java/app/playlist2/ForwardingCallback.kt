/*
 * Adapts one wrapped target to several callback interfaces at once, each interface method casting
 * the target to the function or object type it needs and, where the interface has a typed result,
 * casting the result too. The tag fixed at construction matters only in the methods that branch on
 * it; the other methods ignore it. A target or result of the wrong type fails with
 * ClassCastException at call time.
 */
package app.playlist2

import androidx.media3.session.z_2
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.callbacks.ResultCallback
import app.callbacks.TripleArgFunction
import app.list.ListItem
import app.playback.PlaybackEvents.Holder
import app.view.callbacks.ListenerSet.Listener
import qualarel.com.zumbacommons.extensions.PairCombiner
import qualarel.com.zumbacommons.extensions.combineWith
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.b_2
import com.google.firebase.remoteconfig.internal.c_2
import com.meldetor.player.audio.model.AudioTrack
import java.io.File
import rx.Observable
import zumba.com.syncplay.firebase.model.Message

// Forwards every callback to the wrapped target; the tag tells which target it is.
class ForwardingCallback<T>(
    private val target: Any,
    private val tag: Int
): Action1<Any?>, Listener<Holder>, ResultCallback<Any, Float>, Func1<T, Any?>,
    Func2<Any?, Any?, Any?>, SuccessContinuation<b_2, c_2.a_2>, TripleArgFunction<Any, Any, Any, List<*>> {
    override fun call(t: Any?) {
        when(tag) {
            // Tag 0 hands the list to an AdapterItemsUpdater; every other tag invokes the target
            // as a one-argument function with the value.
            0 -> { (target as AdapterItemsUpdater)(t as List<ListItem>) }
            3 -> { (target as (Any?) -> Any?)(t) }
            5 -> { (target as (Any?) -> Any?)(t) }
            6 -> {
                (target as (Any?) -> Any?)(t)
            }
            9 -> {
                (target as (Any?) -> Any?)(t)
            }
            13 -> { (target as (Any?) -> Any?)(t) }
            else -> { (target as (Any?) -> Any?)(t) }
        }
    }

    override fun call(t1: T): Any? {
        return when(tag) {
            // Tag 4 expects the target to return a Message; any other tag expects an Observable.
            4 -> (target as (Any?) -> Any?)(t1) as Message
            else -> (target as (Any?) -> Any?)(t1) as Observable<*>
        }
    }

    override fun then(configContainer: b_2?): Task<c_2.a_2> {
        // Ignores the incoming value and returns an already completed task holding the target.
        return Tasks.forResult(target as c_2.a_2)
    }

    override fun call(t1: Any?, t2: Any?): Any? {
        return when(tag) {
            // Tag 7 expects a File, tag 10 combines the two values through combineWith, and all
            // other tags expect an AudioTrack.
            7 -> (target as (Any?, Any?) -> Any?)(t1, t2) as File
            10 -> combineWith(target as PairCombiner, t1, t2)
            else -> (target as (Any?, Any?) -> Any?)(t1, t2) as AudioTrack
        }
    }

    override fun apply(c: Any): Float {
        return (target as (Any) -> Any?)(c) as Float
    }

    override fun call3(t1: Any, t2: Any, t3: Any): List<*> {
        return (target as (Any, Any, Any) -> Any?)(t1, t2, t3) as List<*>
    }

    override fun invoke(it: Holder) {
        // Pushes the target's N into the holder's onStateChanged on each listener event.
        it.onStateChanged((target as z_2).N)
    }
}
