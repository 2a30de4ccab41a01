package app.adapters

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import app.callbacks2.MappingFunction
import player.KindFunction2
import player.analytics.BooleanFunction
import app.playlist3.LongBiFunction
import app.ui.main.ErrorConsumer
import mediaplayback.PlayedTrackLogger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import zumba.com.syncplay.view.video.VideoData

/**
 * Implements several callback interfaces. Only the one-argument call and call_2 look at branch;
 * the other methods always cast receiver to a fixed type.
 * Two media3 session-internal callbacks merged into this class (a package-private session listener
 * and a MediaController listener event) are not kept: the library offers no public API for them.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(@JvmField val receiver: Any?,
                      @JvmField val branch: Int) :
        Func1<Any?, Any?>,
        CallbackToFutureAdapter.Resolver<Any?>,
        Func2<Any?, Any?, Any?>,
        Action1<Any?> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = receiver as Deferred<Any?>
        // The deferred's outcome reaches the completer through this completion handler; the
        // returned value is only a fixed string.
        deferred.invokeOnCompletion { cause ->
            when {
                cause is java.util.concurrent.CancellationException -> completer.setCancelled()
                cause != null -> completer.setException(cause)
                else -> completer.set(deferred.getCompleted())
            }
        }
        return "Deferred.asListenableFuture"
    }

    override fun call(p1: Any?, p2: Any?): Any? {
        return (receiver as LongBiFunction).invoke(p1, p2) as Long?
    }

    override fun call(p1: Any?): Any? {
        // Any branch not listed falls through to the VideoData cast, so a wrong receiver shows up
        // as a ClassCastException.
        return when (branch) {
            0 -> (receiver as PlaylistFlowFunction).invoke(p1) as rx.Observable<*>?
            1 -> (receiver as MappingFunction).invoke(p1) as String?
            2 -> (receiver as MappingFunction).invoke(p1)
            5 -> (receiver as KindFunction2).invoke(p1) as Boolean?
            9 -> (receiver as BooleanFunction).invoke(p1) as Boolean?
            else -> (receiver as MappingFunction).invoke(p1) as VideoData?
        }
    }

    override fun call_2(p1: Any?) {
        when (branch) {
            8 -> (receiver as Function1<Any?, Any?>).invoke(p1)
            10 -> (receiver as PlayedTrackLogger).invoke(p1 as Pair<String, Boolean>)
            else -> (receiver as ErrorConsumer).invoke(p1)
        }
    }
}
