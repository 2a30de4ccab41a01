package subjects

/** The first commit's name for the RxJava 1 subject that replays its latest value. */
typealias BehaviorSubject<T> = rx.subjects.BehaviorSubject<T>
