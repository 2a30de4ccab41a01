/*
 * Adapts one target object to several callback interfaces. call picks a branch by kind, casts
 * target to the function type that branch needs, invokes it with the argument and casts the result
 * to the type its caller expects. execute, test and perform ignore kind and always use a SyncWork,
 * a PredicateFunction and a MediaFunction respectively. A target or result of another type fails
 * with ClassCastException at the call.
 */
package app.dispatch

import android.net.Uri
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.changes.ItemChange
import app.dispatch2.Predicate
import app.media.MediaFunction
import app.player.view.PlayerStreamFunction
import app.screens.ScreenPredicate
import app.sync.SyncGuard
import app.sync.tasks.SyncWork

/** Forwards each callback to [target]; [kind] selects which call is made. */
class SwitchingCallAdapter(
    val target: Any,
    val kind: Int,
) : Func1, SyncGuard.GuardedBlock, Action1, Predicate {
    override fun call(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val converted = target as PredicateFunction
                // With a PredicateFunction of kind 0, this yields the uri carried by a present
                // OptionalValue.
                converted(p1) as Uri
            }
            2 -> {
                val timeframeSelector = target as PlayerStreamFunction
                timeframeSelector.invoke(p1) as rx.d_2
            }
            3 -> {
                val audioPlayerView = target as MediaFunction
                audioPlayerView.invoke(p1) as Boolean
            }
            5 -> {
                val audioTrackDownloader = target as PredicateFunction
                audioTrackDownloader(p1) as ItemChange.AddItem<*>
            }
            7 -> {
                val actionCallback = target as ScreenPredicate
                actionCallback.invoke(p1) as Boolean
            }
            8 -> {
                val audioPlayer = target as PredicateFunction
                audioPlayer(p1) as Boolean
            }
            else -> {
                val atom = target as PredicateFunction
                atom(p1) as Boolean
            }
        }
    }

    /**
     * Runs the SyncWork and returns its result unchanged; kind plays no part.
     */
    override fun execute(): Any? {
        val kind = target as SyncWork
        val result = kind.run()
        return result
    }

    override fun test(p1: Any?): Boolean {
        val predicate = target as PredicateFunction
        val result = predicate(p1) as Boolean
        return result
    }

    /**
     * The MediaFunction's result is discarded.
     */
    override fun perform(p1: Any?) {
        val callback = target as MediaFunction
        callback.invoke(p1)
    }
}
