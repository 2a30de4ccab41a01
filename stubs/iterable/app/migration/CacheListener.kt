// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves: only the
// members the app calls, working locally in this process; nothing is sent to Iterable.
package app.migration

/**
 * Hears of [MessageCache] changes and passes them on to an optional delegate.
 */
class CacheListener(private val delegate: ((MessageCache) -> Unit)?) {
    fun onCacheChanged(cache: MessageCache) {
        delegate?.invoke(cache)
    }
}
