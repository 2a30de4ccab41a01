package runner

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs background tasks on a small pool of daemon threads.
 */
class TaskRunner : Executor {
    private val pool = Executors.newFixedThreadPool(2) { runnable ->
        Thread(runnable, "task-runner").apply { isDaemon = true }
    }

    override fun execute(command: Runnable) {
        pool.execute(command)
    }
}
