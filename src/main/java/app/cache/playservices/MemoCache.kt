package app.cache.playservices

/**
 * Builds the value for a key once, with factory, and hands the same value back for that key
 * afterwards.
 */
class MemoCache<K, V>(private val factory: (K) -> V) {

    private val values = HashMap<K, V>()

    @Synchronized
    fun get(key: K): V = values.getOrPut(key) { factory(key) }
}
