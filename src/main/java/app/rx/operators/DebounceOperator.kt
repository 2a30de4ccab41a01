package app.rx.operators

/** The debounce operator the observable extensions lift (RxJava's [rx.internal.operators.OperatorDebounceWithTime]). */
typealias DebounceOperator<T> = rx.internal.operators.OperatorDebounceWithTime<T>
