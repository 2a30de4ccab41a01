package metrics

/**
 * Told when a tracked screen is created.
 */
interface Analytics {
    fun onCreate()
}
