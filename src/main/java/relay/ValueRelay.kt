package relay

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Holds the latest value and replays it to every new observer; it never completes or errors.
 */
class ValueRelay<T>(initial: T) {

    private val subject: BehaviorSubject<T> = BehaviorSubject.create(initial)

    val value: T?
        get() = subject.value

    fun set(value: T) {
        subject.onNext(value)
    }

    fun observe(): Observable<T> = subject.asObservable()
}
