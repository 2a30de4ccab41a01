/*
 * Provides the shared default dispatcher. Its constructor builds a WorkerPool from TaskDefaults
 * settings and stores it in the inherited executor, which dispatch uses.
 */
package app.dispatch3

/**
 * Shared default dispatcher backed by a [WorkerPool].
 */
class DefaultDispatcher() : DispatcherBase() {

    init {
        val name = TaskDefaults.schedulerName
        val coreSize = TaskDefaults.corePoolSize
        val maxSize = TaskDefaults.maxPoolSize
        val keepAlive = TaskDefaults.idleKeepAlive
        executor = WorkerPool(name, coreSize, maxSize, keepAlive)
    }

    /**
     * Always throws, so the pool that ScheduledDispatcher also enqueues onto stays open.
     */
    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }


    override fun toString(): String = "Dispatchers.Default"

    companion object {
        @JvmField
        val DEFAULT = DefaultDispatcher()
    }

}
