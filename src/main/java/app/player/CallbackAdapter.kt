/*
 * Forwards many callback interfaces to target, cast per method and, in call, call_2 and test,
 * chosen by variant. Variant 0 of call drives the crossfade volume split. call_2 refreshes a
 * playlist, runs a search menu function or restarts the current player's track, and onComplete
 * cancels a scheduled future without interrupting it.
 */
package app.player

import app.audio.player.AudioPlayer
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.callbacks.Combiner
import app.callbacks.ItemPredicate
import app.callbacks.ValueReceiver
import app.json.InstanceFactory
import app.playlist2.AcceptHandler
import app.view.callbacks.TipPredicates
import app.callbacks2.PlaylistPresenter
import categories2.AudioListFunction
import app.playlist.TabFunctionRouter
import app.search.SearchMenuFunction
import com.google.gson.JsonIOException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture

// [variant] selects which wrapped function [target] is called as.
// Into RxJava 1 use CallbackAdapter(..)::call / ::call_2.
class CallbackAdapter(val target: Any, val variant: Int) : Func1<Any?, Any?>, Action1<Any?>, ItemPredicate, Combiner, Func2<Any?, Any?, Any?>, OnCompleteListener<Any?>, ValueReceiver, InstanceFactory {
    override fun accept(value: Any?) {
        (target as AcceptHandler).invoke(value)
    }

    override fun apply(first: Any, second: Any): Any {
        // target must be a function of a Map and a value that returns a Map, and the first
        // argument must be a Map; the generic parts of the cast are not checked.
        return (target as (Map<*, *>, Any) -> Any?).invoke(first as Map<*, *>, second) as Map<*, *>
    }

    override fun call(value: Any?): Any? {
        return when (variant) {
            // Variant 0 expects a Float and returns the volume listener's result with no cast.
            0 -> (target as CrossfadeVolumeListener).invoke(value as Float)
            5 -> (target as TipPredicates).invoke(value) as Boolean
            11 -> (target as TipPredicates).invoke(value) as Boolean
            else -> (target as TipPredicates).invoke(value) as String
        }
    }

    override fun call(first: Any?, second: Any?): Any? {
        // Both arguments pass through in order, and the result must be a Boolean.
        return (target as AudioListFunction).invoke(first, second) as Boolean
    }

    override fun call_2(value: Any?) {
        when (variant) {
            // Reloads the playlist the screen shows.
            1 -> {
                val presenter = target as PlaylistPresenter
                presenter.mainPresenter.refreshSubject.call(Unit)
            }
            4 -> (target as SearchMenuFunction).invoke(value)
            else -> {
                val player = target as AudioPlayer
                // Needs a current player with a current track; if either is missing,
                // NullPointerException is thrown.
                val track = player.playersManager.currentPlayer()?.currentTrack!!
                player.log("nextPlayerTrackChangedAndReadyToPlay for track: " + track)
                // currentPlayer() is looked up again rather than reused, so it must still be
                // non-null here.
                player.playersManager.currentPlayer()!!.restartTrack()
            }
        }
    }

    override fun create(): Any {
        // Never returns an instance; target must be a String and becomes the exception's message.
        throw JsonIOException(target as String)
    }

    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun test(value: Any): Boolean {
        return when (variant) {
            // Only variant 2 uses TipPredicates; every other variant routes through
            // TabFunctionRouter.
            2 -> (target as TipPredicates).invoke(value) as Boolean
            else -> (target as TabFunctionRouter).invoke(value) as Boolean
        }
    }
}
