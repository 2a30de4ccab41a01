/*
 * Adapts sent to result, consumer, mapper, function, action and player-event interfaces, so one
 * constructor serves many call sites that differ only in classId and in the type of sent. Most
 * paths cast sent to a one-argument function and forward the argument. In call, ids 12 and 13 go
 * through helper extensions; in invoke, id 0 reports a media item transition; in perform, id 1
 * turns a ViewPager's page changes into Rx Emitter emissions, and id 15 signals a PublishSubject
 * and ignores o. The method c stands apart: it pauses the given player and uses neither sent nor
 * classId.
 */
package app.adapters2

import qualarel.com.zumbacommons.extensions.applyFlatMapWrapFunction
import qualarel.com.zumbacommons.extensions.applyMapToFirstFunction
import androidx.activity.result.ActivityResult
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.viewpager.widget.ViewPager
import app.binding.ThreadChecks
import app.binding.listeners.PagerStateListener
import app.cache.functions.Action0
import app.cache.functions.PerformingAction1
import app.cache.functions.Func1
import app.handlers.ActivityResultListener
import app.reactive.Consumer
import app.reactive.Mapper
import rx.Emitter
import rx.subjects.PublishSubject
import app.subscriptions.ActionSubscription

// Shared callback whose behaviour is selected by classId.
@Suppress("UNCHECKED_CAST")
class ActivityDispatcher(@JvmField val sent: Any?, @JvmField val classId: Int) :
    ListenerSet.Event<Any>, PerformingAction1<Any?>, Func1<Any?, Any?>, Mapper<Any, Any?>, Consumer<Any?>,
    ActivityResultListener {

    override fun onResult(o: Any?) {
        val function = sent as Function1<Any?, Any?>
        // o is cast to ActivityResult before forwarding, so a result of another type throws here
        // rather than inside the function.
        val result = o as ActivityResult
        function.invoke(result)
    }

    override fun accept(o: Any?) {
        (sent as Function1<Any?, Any?>).invoke(o)
    }

    override fun apply(value: Any): Any? {
        return (sent as Function1<Any?, Any?>).invoke(value)
    }

    fun c(player: Player?) {
        // Pauses only when a player is given and it reports COMMAND_PLAY_PAUSE as available; a
        // null player or one without that command is left alone.
        if (player != null && player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            player.pause()
        }
    }

    override fun call(o: Any?): Any? {
        when (classId) {
            2 -> return (sent as Function1<Any?, Any?>).invoke(o)
            7 -> return (sent as Function1<Any?, Any?>).invoke(o)
            8 -> return (sent as Function1<Any?, Any?>).invoke(o)
            11 -> return (sent as Function1<Any?, Any?>).invoke(o)
            // Ids 12 and 13 pass the function and the value to helper extensions and return their
            // result instead of invoking the function directly.
            12 -> return applyMapToFirstFunction(sent as Function1<Any?, Any?>, o)
            13 -> return applyFlatMapWrapFunction(sent as Function1<Any?, Any?>, o)
            else -> return (sent as Function1<Any?, Any?>).invoke(o)
        }
    }

    override fun invoke(o: Any) {
        when (classId) {
            // Listener events of a player: 0 tells the current item changed because the playlist
            // changed (reason 3); the others tell the new playing state.
            0 -> {
                // The current item is read from the player when the event is delivered, so
                // listeners see the item at that moment.
                val player = sent as Player
                (o as Player.Listener).onMediaItemTransition(player.currentMediaItem, Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
                return
            }
            else -> {
                // isPlaying is likewise read at delivery time, not when this object was created.
                val player = sent as Player
                (o as Player.Listener).onIsPlayingChanged(player.isPlaying)
                return
            }
        }
    }

    override fun perform(o: Any?) {
        when (classId) {
            1 -> {
                val pager = sent as ViewPager
                val emitter = o as Emitter<Int>
                // The main-thread check runs before the pager is touched.
                ThreadChecks.verifyMainThread()
                val listener = PagerStateListener(emitter)
                pager.addOnPageChangeListener(listener)
                // Remove the listener once the emitter is cancelled.
                val removal = Action0 { pager.removeOnPageChangeListener(listener) }
                // The lambda captures the same listener instance that was added, which
                // removeOnPageChangeListener needs in order to find and detach it when the
                // emitter's subscription ends.
                emitter.setSubscription(ActionSubscription(removal::call))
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
                (sent as PublishSubject<Unit>).onNext(Unit)
                return
            }
            else -> {
                (sent as Function1<Any?, Any?>).invoke(o)
                return
            }
        }
    }
}
