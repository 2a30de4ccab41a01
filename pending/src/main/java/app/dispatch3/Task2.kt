/*
 * Base for queued runnables with a mutable submission time and priority.
 */
package app.dispatch3

abstract class Task2(
    @JvmField var time: Long = 0,
    @JvmField var priority: Priority = TaskDefaults.defaultPriority
) : Runnable
