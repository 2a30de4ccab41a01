/*
 * Schedules a TimeoutTask for each token to run after 90 minutes, and records it under the lock so
 * that cancel can find it. Cancel then takes the task out and passes it to
 * runnableScheduler.cancel.
 */
package app.scheduler

import java.util.concurrent.TimeUnit
import v2.RunnableScheduler
import v2.TaskLauncher
import v2.TaskToken

class TimeoutScheduler(
    val runnableScheduler: RunnableScheduler,
    val launcher: TaskLauncher,
) {
    /**
     * 90 minutes is 5,400,000 ms.
     */
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    val lock = Any()
    val pendingTasks = mutableMapOf<TaskToken, Runnable>()

    fun schedule(token: TaskToken) {
        val task = TimeoutTask(this, token)
        synchronized(lock) {
            pendingTasks[token] = task
        }
        runnableScheduler.scheduleDelayed(task, timeoutMillis)
    }

    fun cancel(token: TaskToken) {
        synchronized(lock) {
            // The task is removed under the lock, but runnableScheduler.cancel runs outside it.
            // For a token with no entry, remove returns null and nothing is cancelled.
            pendingTasks.remove(token)
        }?.let(runnableScheduler::cancel)
    }
}
