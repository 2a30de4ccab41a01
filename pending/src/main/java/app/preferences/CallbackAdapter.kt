/*
 * Wraps one payload so it can act as a function, action, listener or task continuation, with kind
 * choosing how the payload is cast and called. Only call and accept read kind. invoke and then
 * always treat the payload as a StateUpdate or a CountDownLatch. A payload not of the type its
 * kind expects makes the cast throw ClassCastException.
 */
package app.preferences

import android.content.Context
import android.content.Intent
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.pelvetor.FeatureCallback
import app.listeners.ListenerDispatch
import app.media.ConnectionState
import app.media.StateUpdate
import app.playlist2.AudioPlayerAction
import app.rx.util.ActionDispatcher
import qualarel.com.zumbacommons.extensions.TripleSourceFunction
import qualarel.com.zumbacommons.extensions.applyCombineFirst
import qualarel.com.zumbacommons.extensions.applyRetryNetwork
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.Utils
import java.util.concurrent.CountDownLatch
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.maintenance.MaintenanceActivity

class CallbackAdapter(private val payload: Any?, private val kind: Int) : Func1, ListenerDispatch.Listener, Action1, Continuation<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun call(arg: Any?): Any? {
        // Kinds 0 and 2 return the payload function's Boolean result. Any kind other than 0, 2 or
        // 5 takes the retry branch, so no kind is rejected here.
        return when (kind) {
            0 -> (payload as Function1<Any?, Boolean>).invoke(arg)
            2 -> (payload as Function1<Any?, Boolean>).invoke(arg)
            5 -> (payload as TripleSourceFunction).applyCombineFirst(arg)
            else -> (payload as ActionDispatcher).applyRetryNetwork(arg)
        }
    }

    override fun accept(arg: Any?) {
        when (kind) {
            3 -> (payload as ActionDispatcher).invoke(arg)
            4 -> (payload as ActionDispatcher).invoke(arg)
            // Kind 8 needs the payload to be the MainActivity itself, which serves as the Context
            // that opens MaintenanceActivity.
            8 -> {
                val context: Context = payload as MainActivity
                context.startActivity(Intent(context, MaintenanceActivity::class.java))
            }
            9 -> {
                (payload as ActionDispatcher).invoke(arg)
            }
            10 -> (payload as FeatureCallback).invoke(arg)
            else -> (payload as AudioPlayerAction).invoke(arg)
        }
    }

    /**
     * The roles are reversed here: the payload is the StateUpdate, and the argument is the
     * callback that receives it.
     */
    override fun invoke(p1: Any?) {
        val update = payload as StateUpdate
        (p1 as ConnectionState.Callback).onStateChanged(update)
    }

    override fun then(p0: Task<Any?>): Any? {
        return Utils.a(payload as CountDownLatch, p0)
    }
}
