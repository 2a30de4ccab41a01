/*
 * Adapts a plain Runnable into a Task2 that carries a submission time and priority, and runs the
 * block.
 */
package app.dispatch3

import coroutines.DebugStrings

class RunnableTask(

    @JvmField val block: Runnable,
    submissionTime: Long,

    priority:   Priority
) : Task2(submissionTime, priority) {
    override fun run() {
        try {
            block.run()
        } finally {
            priority.javaClass
        }
    }

    /**
     * Shows the block's class and hex address, then the time and priority.
     */
    override fun toString(): String {
        return "Task[${block.run {"${this.javaClass.simpleName}@${DebugStrings.hexAddress(block)}"}}, $time, $priority]"
    }
}
