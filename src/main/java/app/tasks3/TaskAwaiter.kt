/*
 * Suspends until a Play services Task finishes, then returns its result, throws its exception, or
 * throws CancellationException if it was canceled.
 */
package app.tasks3

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

suspend fun <T> await(task: Task<T>): T {

    // A task that is already complete is settled without suspending. The exception is checked
    // before cancellation.
    task.takeIf { it.isComplete }?.let {
        it.takeIf { it.exception != null }?.let { throw it.exception!! }
        if (it.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        } else return task.result
    }
    return suspendCancellableCoroutine { cont ->
        val listener = TaskCompletionListener(cont)
        // DirectExecutor runs the listener on the completing thread.
        task.addOnCompleteListener(DirectExecutor, listener)
    }
}
