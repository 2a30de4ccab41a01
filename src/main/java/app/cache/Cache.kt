package app.cache

/**
 * The cache side of CacheOrRequest: a slot to read the last response from and to store a fresh
 * one in (every CacheStore.Entry is one).
 */
interface Cache {

    interface Creator<T> {
        fun get(): T?

        fun put(response: T?)

        /** Stores a response that arrives untyped from the request stream. */
        @Suppress("UNCHECKED_CAST")
        fun store(response: Any?) = put(response as T?)
    }
}
