package app.tasks

/** A task that hands on its result. */
interface ResultTask {
    /** Takes the task's result (ActionDispatcher kind 3 delivers a present outcome's value to it). */
    fun interface Callback {
        fun deliver(value: Any)
    }
}
