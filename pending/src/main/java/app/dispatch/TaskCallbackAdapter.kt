/*
 * Adapts a target to media-session, Tasks-continuation, listener and stream callback interfaces.
 * Each method casts target to the type its call needs and forwards p1. Only handle and call read
 * kind. The remaining methods each assume one fixed target type, so an instance is usable only
 * through the methods whose cast its target satisfies. Kind 6 of handle turns an ApiError into a
 * failed LoadResult and ends the loading stream.
 */
package app.dispatch

import actions.ActionLambda
import android.os.RemoteException
import androidx.media3.session.f_2
import androidx.media3.session.k_2
import apierrors.ApiError
import qualarel.com.zumbacommons.api.model.FeedbackMessage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import downloadqueue.QueueEvent
import feedback.FeedbackFunction
import functions.Callback
import functions.Mapper
import handlers.HandlerFunction
import java.util.concurrent.Callable
import listeners.ListenerRegistry
import loadstate.LoadResult
import playbackstate.PlaybackSnapshot
import playercore.PlayerCore
import sources.SourceRegistry
import streaming.LoadingStream
import streams.ValueConsumer
import streams.ValueFunction
import videoplayer.VideoPlayerFunction

// Adapts a wrapped function to several callback interfaces; [kind] selects the behaviour where it varies.
class TaskCallbackAdapter(
    val target: Any?,
    val kind: Int,
) : Callback, Mapper, k_2.c_2, ValueConsumer, ListenerRegistry.Event, ValueFunction, SourceRegistry.Handler, Continuation<Any?, Any?> {
    /**
     * The Callable target and the finished Task go to CrashlyticsWorker.b, whose return value
     * becomes the continuation's result.
     */
    override fun then(p0: Task<Any?>): Any? = CrashlyticsWorker.b(target as Callable<*>, p0)

    override fun invoke(p1: Any?) {
        val a = target as PlaybackSnapshot
        val fileDownloader = p1 as PlayerCore.Listener
        // The snapshot's status is replayed to whichever PlayerCore.Listener the registry hands
        // over.
        fileDownloader.onStatusChanged(a.statusValue)
    }

    override fun apply(p1: Any): Any? = (target as VideoPlayerFunction).invoke(p1) as Unit?

    @Throws(RemoteException::class)
    override fun b(controller: f_2, i: Int) {
        controller.O1((target as k_2).c, i)
    }

    override fun accept(p0: Any?) {
        val downloadFragment = target as HandlerFunction
        downloadFragment.invoke(p0)
    }

    override fun handle(p1: Any?) {
        when (kind) {
            0 -> { (target as DispatchAction).invoke(p1) }
            2 -> { (target as HandlerFunction).invoke(p1) }
            6 -> {
                // onNext must come before complete, because nothing emitted after completion
                // reaches subscribers. The failure is sent as a LoadResult with null data and a
                // QueueEvent.Failed that carries the error's throwable.
                val emitter = target as LoadingStream.Emitter
                val apiError = p1 as ApiError
                val throwable = apiError.throwable
                val failed = QueueEvent.Failed(throwable)
                emitter.onNext(LoadResult(null, failed))
                emitter.complete()
            }
            11 -> { (target as HandlerFunction).invoke(p1) }
            12 -> { (target as HandlerFunction).invoke(p1) }
            13 -> { (target as ActionLambda).invoke(p1) }
            else -> { (target as HandlerFunction).invoke(p1) }
        }
    }

    override fun call(p1: Any?): Any? = when (kind) {
        // Kind 1 expects an rx.d_2 from a FeedbackFunction. Every other kind expects a
        // FeedbackMessage from a VideoPlayerFunction, and a result of a different type throws
        // ClassCastException.
        1 -> (target as FeedbackFunction).invoke(p1) as rx.d_2<*>?
        else -> (target as VideoPlayerFunction).invoke(p1) as FeedbackMessage?
    }
}
