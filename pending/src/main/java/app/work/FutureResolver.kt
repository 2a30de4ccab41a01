/*
 * Bridges a future to an executor: when the adapter attaches a completer, the tracer, label,
 * block, state and that completer are wrapped in a ResolveRunnable and submitted for execution.
 */
package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import app.tracing.Tracer
import java.util.concurrent.Executor

/**
 * A resolver that hands the work and its completer to an executor.
 */
class FutureResolver(
    val executor: Executor,
    val tracer: Tracer,
    val label: String,
    val block: () -> Unit,
    val state: MutableLiveData<Int>
) : CallbackToFutureAdapter.Resolver<Any?> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>) =
        executor.execute(ResolveRunnable(
            tracer,
            label,
            block,
            state,
            completer
        ))
}
