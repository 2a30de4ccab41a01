/*
 * Adapts one target object to listener, mapper, Tasks continuation and failure-listener
 * interfaces, each method casting target to the type its call needs. Only handle and call consult
 * kind. The rest assume a single fixed target type: QueueFunction for accept, QuadFunction for
 * map, PlaybackSnapshot for invoke, TaskBridge.Emitter for onFailure and
 * SessionReportingCoordinator for then. Building an instance with a target that does not match the
 * method later invoked fails with ClassCastException at dispatch time.
 */
package app.dispatch

import combiners.QuadFunction
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import downloadqueue.QueueFunction
import errormapping.ErrorMapper
import functions.Callback
import functions.Mapper
import functions.Mapper4
import listeners.ListenerRegistry
import playbackstate.PlaybackSnapshot
import playercore.PlayerCore
import result.DownloadResult
import screens.ScreenAction
import streams.ValueConsumer
import tasks.TaskBridge
import zumba.com.syncplay.api.model.Category

// Adapts a wrapped function to several callback interfaces; [kind] selects the behaviour where it varies.
class DelegatingCallback(val target: Any?, val kind: Int) :
    Mapper, ValueConsumer, ListenerRegistry.Event, Mapper4, Continuation<Any?, Any?>, Callback, OnFailureListener {
    override fun accept(p1: Any?) {
        (target as QueueFunction).invoke(p1)
    }

    override fun handle(p1: Any?) {
        when (kind) {
            10 -> (target as QueueFunction).invoke(p1)
            12 -> { val target2 = target as QueueFunction; target2.invoke(p1) }
            else -> (target as ScreenAction).invoke(p1)
        }
    }

    override fun map(p1: Any?, p2: Any?, p3: Any?, p4: Any?): List<*>? = (target as QuadFunction).invoke(p1, p2, p3, p4) as List<*>?

    override fun invoke(p1: Any?) {
        // The snapshot's current mode is pushed to the listener passed in, so one snapshot can be
        // replayed to each registered PlayerCore.Listener.
        val target2 = target as PlaybackSnapshot
        (p1 as PlayerCore.Listener).onModeChanged(target2.modeValue)
    }

    /**
     * A Tasks failure is turned into a DownloadResult.Failure on the bridge emitter. The exception
     * first goes through ErrorMapper, so subscribers see the mapped throwable rather than the raw
     * exception.
     */
    override fun onFailure(error: Exception) {
        val c = target as TaskBridge.Emitter
        val throwable = ErrorMapper.map(error)
        c.emit(DownloadResult.Failure(throwable))
    }

    /**
     * The completed Task and the coordinator are handed to the coordinator's static b, which
     * produces this continuation's result.
     */
    override fun then(p0: Task<Any?>): Any? = SessionReportingCoordinator.b(target as SessionReportingCoordinator, p0)

    /**
     * Kinds 7 and 9 expect a QueueFunction target, yielding a Category or rx.d_2. Kind 2 expects a
     * Map. Kinds 0, 1, 6 and all unlisted kinds expect a Boolean from a PredicateFunction2.
     */
    override fun call(p1: Any?): Any? = when (kind) {
        0 -> (target as PredicateFunction2).invoke(p1) as Boolean?
        1 -> (target as PredicateFunction2).invoke(p1) as Boolean?
        2 -> (target as PredicateFunction2).invoke(p1) as Map<*, *>?
        6 -> (target as PredicateFunction2).invoke(p1) as Boolean?
        7 -> (target as QueueFunction).invoke(p1) as Category?
        9 -> (target as QueueFunction).invoke(p1) as rx.d_2<*>?
        else -> (target as PredicateFunction2).invoke(p1) as Boolean?
    }
}
