package app.tasks3

import java.util.concurrent.Executor

/**
 * Simple executor which executes immediately on the current thread
 */
object DirectExecutor : Executor {

    /**
     * Runs inline on the calling thread, with no queueing or thread switch.
     */
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
