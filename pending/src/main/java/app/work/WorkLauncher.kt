package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import app.executor.WorkExecutor
import app.tracing.Tracer

/**
 * Use [launchTraced] to run a block on an executor through a future.
 * An operation for the work is returned.
 */
object WorkLauncher {
    /**
     * Runs [action] on [executor], traced under [label].
     */
    @JvmStatic
    fun launchTraced(
        tracer: Tracer,
        label: String,
        executor: WorkExecutor,
        action: () -> Unit
    ): WorkOperation {

        // Starts at 0 and is passed through the resolver to the runnable that runs the action.
        val state = MutableLiveData(0)

        // The resolver submits the work to the executor as soon as the future is created.
        val work = CallbackToFutureAdapter.getFuture(
            FutureResolver(
                executor,
                tracer,
                label,
                action,
                state
            )
        )

        return WorkOperation()
    }
}
