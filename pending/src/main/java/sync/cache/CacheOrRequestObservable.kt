package sync.cache

import app.adapters2.TipDispatcher
import app.handlers.ErrorMappingFunction
import app.tasks.ActionAdapter
import rx.Observable

/**
 * The final map casts to Data.Response, so any other Data reaching it throws.
 */
fun <R> Observable<Data<R>>.unwrap(): Observable<R> =
  k(ActionAdapter(ErrorMappingFunction(2), 2))
    .map(TipDispatcher(ResponseMapper(0), 4))
