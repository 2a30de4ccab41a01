package app.rx

import rx.Observable
import rx.functions.Action1
import rx.subjects.PublishSubject

/**
 * A subject that only takes values: [call] hands a value to the current observers, and the relay
 * never completes or errors.
 */
class PublishRelay<T> private constructor(private val subject: PublishSubject<T>) :
    Observable<T>(Observable.OnSubscribe<T> { subject.unsafeSubscribe(it) }), Action1<T> {

    override fun call(value: T) {
        subject.onNext(value)
    }

    companion object {
        @JvmStatic
        fun <T> create(): PublishRelay<T> = PublishRelay(PublishSubject.create())
    }
}
