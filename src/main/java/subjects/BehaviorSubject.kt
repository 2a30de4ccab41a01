package subjects

/** The RxJava 1 subject that replays its latest value under the name its callers use. */
typealias BehaviorSubject<T> = rx.subjects.BehaviorSubject<T>
