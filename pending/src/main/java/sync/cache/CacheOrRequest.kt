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

  /**
   * concatMap handles each emitted item in turn, so results keep their source order.
   */
  @Suppress("UNCHECKED_CAST")
  fun build(): Observable<Data<R>> {
    val toResults = WrappedAction(MediaActionFunction(this, 2), 5)
    return Observable.fromCallable<R?> { cacheCreator.get() }
      .subscribeOn(scheduler)
      .concatMap { cached -> toResults.call(cached) as Observable<Data<R>> }
  }
}
