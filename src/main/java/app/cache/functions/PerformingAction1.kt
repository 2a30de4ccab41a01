package app.cache.functions

/** An [Action1] whose handler is named perform (the shared dispatchers' name for it). */
interface PerformingAction1<T> : Action1<T> {
    fun perform(o: T)

    override fun call_2(t: T) = perform(t)
}
