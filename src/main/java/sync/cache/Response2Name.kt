package sync.cache

/** A cache-or-request result ([Data], declared in Response2.kt) under the name its callers use. */
typealias Response2<R> = Data<R>
