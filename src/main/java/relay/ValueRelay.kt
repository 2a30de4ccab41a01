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

    /** Publishes the value, as set. */
    fun accept(value: T) = set(value)

    /** Publishes the value, as set. */
    fun update(value: T) = set(value)

    fun observe(): Observable<T> = subject.asObservable()

    /** The latest value, then each new one (observe). */
    val changes: Observable<T>
        get() = observe()
}
