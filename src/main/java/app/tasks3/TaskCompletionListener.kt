/*
 * Forwards a finished Task to a suspended coroutine. An exception resumes it with that exception,
 * cancellation cancels the continuation, and otherwise it resumes with the result.
 */
package app.tasks3

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskCompletionListener<T>(
    val continuation: CancellableContinuation<T>
) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        // The exception is checked before isCanceled, the same order await uses for tasks already
        // complete.
        task.exception.let { exception ->
            if (exception == null) {
                if (task.isCanceled) continuation.cancel()
                else continuation.resume(task.result)
            } else continuation.resumeWithException(exception)
        }
    }
}
