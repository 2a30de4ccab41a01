package sync.cache

/** The first commit's name for a cache-or-request result ([Data], declared in Response2.kt). */
typealias Response2<R> = Data<R>
