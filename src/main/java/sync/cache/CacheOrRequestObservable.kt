/*
 * unwrap keeps only the Data items the ActionAdapter test accepts, then maps each through a
 * TipDispatcher around ResponseMapper(0), whose case 0 reads a Data.Response's data.
 */
package sync.cache

import app.adapters2.TipDispatcher
import app.handlers.ErrorMappingFunction
import app.tasks.ActionAdapter
import rx.Observable

@Suppress("UNCHECKED_CAST")
fun <R> Observable<Data<R>>.unwrap(): Observable<R> {
  val isResponse = ActionAdapter(ErrorMappingFunction(2), 2)
  val toData = TipDispatcher(ResponseMapper(0), 4)
  return filter { isResponse.call(it) as Boolean }
    .map { toData.call(it) as R }
}
