package events

/**
 * A screen that reacts to a signal without a value (app.cache.callbacks.DispatchFunction kind 1).
 */
interface EventFragment {
    fun handleEvent()
}
