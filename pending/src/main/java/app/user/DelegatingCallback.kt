package app.user

import androidx.media3.session.k_2
import app.cache.callbacks.ResultFunction
import app.callbacks.ResultCallback
import app.chain.ChainInput
import app.chain.ChainOutput
import app.chain.PlaybackListener
import app.errors.ErrorHandler
import app.functions.ActionFunction
import app.functions.MapFunction
import app.listeners.ListenerCallback
import app.mapping.TaskMapper
import app.playback.PlayerEvents
import app.result.DownloadResult
import app.tasks.ExecutorTask
import qualarel.com.zumbacommons.extensions.SwitchFunction
import qualarel.com.zumbacommons.extensions.invokePassIfFalsePredicate
import com.google.android.gms.tasks.OnFailureListener
import zumba.com.syncplay.api.model.Music

// Lets one wrapped callback serve several listener interfaces, selected by delegateType
class DelegatingCallback(private val callback: Any, private val delegateType: Int) : MapFunction, ListenerCallback.Listener, ResultCallback, PlaybackListener, OnFailureListener, ActionFunction {

    /**
     * Only ResultHandler type 1 returns a DownloadResult; any other type fails this cast.
     */
    override fun apply(value: Any): Any {
        val handler = callback as ResultHandler
        return handler.invoke(value) as DownloadResult<*>
    }

    override fun then(input: ChainInput): ChainOutput {
        val mapper = callback as TaskMapper
        return mapper.invoke(input) as ChainOutput
    }

    override fun call(value: Any?): Any? {
        return when (delegateType) {
            7 -> invokePassIfFalsePredicate(callback as SwitchFunction, value)
            8 -> (callback as SwitchFunction).invoke(value) as Boolean?
            9 -> (callback as ResultHandler).invoke(value) as Boolean?
            else -> (callback as SwitchFunction).invoke(value) as Music?
        }
    }

    override fun invoke(listener: Any?) {
        val session = callback as k_2
        (listener as PlayerEvents.Listener).onEvent(session.t)
    }

    /**
     * The message may be null. The sink task runs on the handler's executor, not on the failing
     * thread.
     */
    override fun onFailure(p0: Exception) {
        val handler = callback as ErrorHandler
        val message = p0.message
        val executor = handler.executor
        val sink = handler.sink
        executor.execute(ExecutorTask(1, sink, message))
    }

    /**
     * The return value is discarded. Every type except 3 expects a ResultHandler.
     */
    override fun accept(value: Any?) {
        when (delegateType) {
            0 -> {
                (callback as ResultHandler).invoke(value)
            }
            3 -> {
                (callback as ResultFunction).invoke(value)
            }
            5 -> {
                (callback as ResultHandler).invoke(value)
            }
            10 -> {
                (callback as ResultHandler).invoke(value)
            }
            11 -> {
                (callback as ResultHandler).invoke(value)
            }
            else -> {
                (callback as ResultHandler).invoke(value)
            }
        }
    }
}
