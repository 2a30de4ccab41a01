package runtime

import app.tasks.TaskDispatcher
import runner.TaskRunner

/**
 * The process-wide executors the App sets up at start.
 */
object RuntimeConfig {
    @Volatile
    var taskRunner: TaskRunner? = null

    @Volatile
    var taskDispatcher: TaskDispatcher? = null
}
