/*
 * Each call builds a new CachingSubject over a fresh PublishSubject; subscribers attach straight
 * to that inner subject, and errors and completion pass through without touching the cache entry.
 */
package app.caching

import app.cache.CacheStore
import rx.Observable
import rx.functions.Func0
import rx.subjects.PublishSubject
import rx.subjects.Subject

/**
 * For multicast: each subject it makes stores every item in cache before passing it on.
 */
class CacheSubjectFactory<T>(val cache: CacheStore.Entry<T>) : Func0<Subject<T, T>> {

    override fun call(): Subject<T, T> = CachingSubject(cache, PublishSubject.create())

    class CachingSubject<T>(val cache: CacheStore.Entry<T>, val subject: PublishSubject<T>)
        : Subject<T, T>(Observable.OnSubscribe<T> { subject.unsafeSubscribe(it) }) {

        override fun onNext(t: T) {
            // Storing first means an observer that reads the cache entry on this item already
            // finds it there.
            cache.put(t)
            subject.onNext(t)
        }

        override fun onError(e: Throwable) = subject.onError(e)

        override fun onCompleted() = subject.onCompleted()

        override fun hasObservers(): Boolean = subject.hasObservers()
    }
}
