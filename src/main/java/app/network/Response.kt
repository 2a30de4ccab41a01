package app.network

/** A cached or fetched response (sync.cache.Data) under the name the landing screens import. */
typealias Response<R> = sync.cache.Data<R>
