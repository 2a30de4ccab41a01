package sync.cache

import app.audiosession.MediaActionFunction
import app.audiosession.WrappedAction
import app.cache.Cache
import rx.Observable
import java.util.concurrent.TimeUnit

class CacheOrRequest<R>(
  val requestObservable: Observable<R>,
  val cacheCreator: Cache.Creator<R>,
  val scheduler: zc.h_2,
  val timeout: Long,
  val timeUnit: TimeUnit) {

  var lastCacheTime = -1L

  /**
   * concatMap handles each emitted item in turn, so results keep their source order.
   */
  fun build(): Observable<Data<R>> =
    Observable.n(CacheCallable(this, 0))
      .C(scheduler)
      .concatMap(WrappedAction(MediaActionFunction(this, 2), 5))
}
