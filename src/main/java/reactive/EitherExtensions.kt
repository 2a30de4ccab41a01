package reactive

import arrow.core.Either
import io.reactivex.Observable

/**
 * Runs [action] on the value of each Left item; the items pass on unchanged.
 */
fun <L, R> Observable<Either<L, R>>.doOnLeft(action: (L) -> Unit): Observable<Either<L, R>> =
    doOnNext { item -> if (item is Either.Left) action(item.value) }

/**
 * Runs [action] on the value of each Right item; the items pass on unchanged.
 */
fun <L, R> Observable<Either<L, R>>.doOnRight(action: (R) -> Unit): Observable<Either<L, R>> =
    doOnNext { item -> if (item is Either.Right) action(item.value) }

/**
 * Subscribes the receiver at once and again each time [trigger] emits, dropping the earlier
 * subscription.
 */
fun <T> Observable<T>.restartWhen(trigger: Observable<*>): Observable<T> {
    val source = this
    return trigger.map { Unit }.startWith(Unit).switchMap { source }
}
