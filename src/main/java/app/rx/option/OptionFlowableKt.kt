package app.rx.option

import arrow.core.Option
import arrow.core.Some
import io.reactivex.Flowable

/** Passes on the values of Some items and drops None. */
fun <T> Flowable<Option<T>>.filterSome(): Flowable<T> =
    filter { it is Some<T> }.map { (it as Some<T>).value }
