package observables

import rx.Observable

/** The observable that completes at once without items. */
object EmptyObservables {
    @JvmStatic
    fun instance(): Observable<Any> = Observable.empty()
}
