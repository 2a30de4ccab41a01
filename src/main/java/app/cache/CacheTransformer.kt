package app.cache

import rx.Observable

/**
 * Stores each fresh response in cache; when the request fails, the stored copy is served instead
 * (the error passes on when nothing is stored).
 */
class CacheTransformer<T>(val cache: CacheStore.Entry<T>) : Observable.Transformer<T, T> {

    override fun call(upstream: Observable<T>): Observable<T> =
            upstream.doOnNext { cache.put(it) }
                    .onErrorResumeNext { error ->
                        val cached = cache.get()
                        if (cached != null) Observable.just(cached) else Observable.error(error)
                    }
}
