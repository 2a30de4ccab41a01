package distinct

import rx.functions.Func1

/**
 * The key distinctUntilChanged compares items by: an item equal in key to the one before it is
 * dropped. [Default] keys each item by itself.
 */
open class DistinctFilter<T>(private val key: (T) -> Any?) : Func1<T, Any?> {
    override fun call(item: T): Any? = key(item)

    object Default : DistinctFilter<Any?>({ it })
}
