// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves: only the
// members the app calls, working locally in this process; nothing is sent to Iterable.
package app.migration

/**
 * Messages by id, in arrival order; the listener hears of each change.
 */
class MessageCache {
    var entries: LinkedHashMap<String, String> = LinkedHashMap()
    var listener: CacheListener? = null

    fun put(id: String, message: String) {
        entries[id] = message
        listener?.onCacheChanged(this)
    }
}
