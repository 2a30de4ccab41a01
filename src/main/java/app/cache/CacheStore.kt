package app.cache

/**
 * Stored copies of responses, one typed slot per key (see ApiCallFactory.createCall).
 */
interface CacheStore {

    /** One slot: get gives the stored value or null, put replaces it (null clears it). */
    interface Entry<T> : Cache.Creator<T> {
        override fun get(): T?

        override fun put(response: T?)
    }
}
