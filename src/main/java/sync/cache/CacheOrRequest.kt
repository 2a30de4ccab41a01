package sync.cache

import app.audiosession.MediaActionFunction
import app.audiosession.WrappedAction
import app.cache.Cache
import rx.Observable
import java.util.concurrent.TimeUnit

class CacheOrRequest<R>(
  val requestObservable: Observable<R>,
  val cacheCreator: Cache.Creator<R>,
  val scheduler: rx.Scheduler,
  val timeout: Long,
  val timeUnit: TimeUnit) {

  var lastCacheTime = -1L

  /** The time of the last request under the name the request chain uses: [lastCacheTime]. */
  var lastRequestTime: Long
    get() = lastCacheTime
    set(value) { lastCacheTime = value }

  /** The request chain's names for the constructor's clock, cache duration and request. */
  val clock: rx.Scheduler get() = scheduler
  val cacheDuration: Long get() = timeout
  val cacheDurationUnit: TimeUnit get() = timeUnit
  val request: Observable<R> get() = requestObservable

  /**
   * concatMap handles each emitted item in turn, so results keep their source order.
   */
  @Suppress("UNCHECKED_CAST")
  fun build(): Observable<Data<R>> =
    Observable.fromCallable<R?> { cacheCreator.get() }
      .subscribeOn(scheduler)
      .concatMap { cached -> WrappedAction(MediaActionFunction(this, 2), 5).call(cached) as Observable<Data<R>> }

  /**
   * The cached value if still fresh, else the request's (as build).
   */
  fun cacheOrRequest(): Observable<Data<R>> = build()

  /** The results (as build). */
  fun observe(): Observable<Data<R>> = build()
}
