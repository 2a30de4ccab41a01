package app.dispatch

import android.os.RemoteException
import app.callbacks.ValueHandler
import app.combine.PairBuilder
import app.components.LoadedComponent
import app.functions.SingleArgAction
import app.functions.SingleArgFunction
import app.functions.TwoArgFunction
import app.holders.DeferredComponentHolder
import app.inject.DeferredValue
import app.inject.ValueProvider
import app.main.MainEventHandler
import app.operators.Condition
import app.queue.QueueLoader
import app.screens.ScreenEventHandler
import app.sync.SyncCommand
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import java.util.concurrent.Callable

/** Adapts the wrapped [target] to several callback interfaces; [kind] picks the behaviour where several share one method. */
class TaggedCallbackAdapter(val target: Any?, val kind: Int) : SingleArgFunction, SingleArgAction,
    androidx.media3.session.k_2.c_2, androidx.media3.session.x_2.e_2, Condition, TwoArgFunction,
    DeferredValue.ReadyHandler, Continuation<Any?, Any?> {

    @Throws(RemoteException::class)
    override fun b(controller: androidx.media3.session.f_2, sequence: Int) {
        // Forwards the target's c with the caller's sequence number; RemoteException from the
        // controller propagates.
        controller.F1((target as androidx.media3.session.k_2).c, sequence)
    }

    override fun onReady(provider: ValueProvider) {
        (target as DeferredComponentHolder).component.set(provider.get() as LoadedComponent)
    }

    /**
     * Kind 0 runs the pair function and 1 the handler; any other kind executes the SyncCommand and
     * ignores value.
     */
    override fun call(value: Any?): Any? = when (kind) {
        0 -> (target as TaggedPairFunction).invoke(value)
        1 -> (target as ValueHandler).invoke(value)
        else -> (target as SyncCommand).execute()
    }

    override fun e(
        session: androidx.media3.session.s_2,
        controller: androidx.media3.session.r_2.d_2,
        index: Int
    ): Any? {
        // The index is not used; the session always gets the whole wrapped list.
        return session.k(controller, target as List<*>)
    }

    /**
     * The target's result must be a Boolean, as from TaggedPairFunction kind 1; kinds 2 and up
     * return Unit and fail this cast.
     */
    override fun test(value: Any): Boolean {
        return (target as TaggedPairFunction).invoke(value) as Boolean
    }

    override fun then(task: Task<Any?>): Any? =
        CrashlyticsWorker.f(target as Callable<*>?, task)

    override fun call(first: Any?, second: Any?): Any? {
        return (target as PairBuilder).invoke(first, second)
    }

    /**
     * Kinds 2, 3, 12 and 13 share ValueHandler, kind 8 uses ScreenEventHandler and any unlisted
     * kind MainEventHandler.
     */
    override fun perform(value: Any?) {
        when (kind) {
            2 -> (target as ValueHandler).invoke(value)
            3 -> (target as ValueHandler).invoke(value)
            7 -> {
                val sink = target as QueueLoader.ResultSink
                val list = value as List<*>
                // The sink receives the list once and is then finished, so later values are not
                // delivered through it.
                sink.onNext(list)
                sink.finish()
            }
            8 -> (target as ScreenEventHandler).invoke(value)
            12 -> (target as ValueHandler).invoke(value)
            13 -> (target as ValueHandler).invoke(value)
            else -> (target as MainEventHandler).invoke(value)
        }
    }
}
