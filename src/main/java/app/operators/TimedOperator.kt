package app.operators

/** The throttle-first operator (the first value of each time window passes) under the name its callers use. */
typealias TimedOperator<T> = rx.internal.operators.OperatorThrottleFirst<T>
