package app.user

import app.cache.callbacks.ResultFunction
import app.chain.ChainInput
import app.chain.ChainOutput
import app.mapping.TaskMapper
import result.ResultStatus as DownloadResult
import qualarel.com.zumbacommons.extensions.SwitchFunction
import qualarel.com.zumbacommons.extensions.invokePassIfFalsePredicate
import com.google.android.gms.tasks.Continuation
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import rx.functions.Func1
import zumba.com.syncplay.api.model.Music

// Lets one wrapped callback serve several listener interfaces, selected by delegateType
// Not kept (library internals merged into this class, no public API, no caller in the app): the
// media3 ListenerSet event (a session's PlayerEvents.Listener.onEvent over androidx.media3.session
// internals) and a Tasks OnFailureListener that posted the message to an ErrorHandler's executor
// (app.errors.ErrorHandler / app.tasks.ExecutorTask exist nowhere in this app).
class DelegatingCallback(private val callback: Any, private val delegateType: Int) : Function<Any, Any>, Func1<Any?, Any?>, Continuation<Any?, Any?>, Consumer<Any?> {

    /**
     * Only ResultHandler type 1 returns a DownloadResult; any other type fails this cast.
     */
    override fun apply(value: Any): Any {
        val handler = callback as ResultHandler
        return handler.invoke(value) as DownloadResult<*, *>
    }

    @Suppress("UNCHECKED_CAST")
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
