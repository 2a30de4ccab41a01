package app.network

import app.cache.CacheStore
import java.lang.reflect.Type

/**
 * Makes the cache slots that keep the last response of each call, so a request can fall back to
 * it; type is the full (generic) type of the stored value.
 */
interface ApiCallFactory {

    fun <T> createCall(key: String, type: Type): CacheStore.Entry<T>

    /** The cache slot of key (createCall). */
    fun <T> createCache(key: String, type: Type): CacheStore.Entry<T> = createCall(key, type)

    fun clearCache()
}
