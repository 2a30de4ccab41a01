package rxutil

import io.reactivex.Observable

/**
 * The defaults of a lookup stream: an error ends it quietly, as if nothing was found.
 */
fun <T> Observable<T>.withDefaults(): Observable<T> = onErrorResumeNext(Observable.empty())
