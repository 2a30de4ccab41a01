package qualarel.com.zumbacommons.extensions

import rx.Observable

/** [observable] run through [composer] (Observable.compose). */
@Suppress("UNCHECKED_CAST")
fun applyComposer(composer: Observable.Transformer<Any?, Any?>, observable: Observable<*>): Observable<Any?> =
    (observable as Observable<Any?>).compose(composer)
