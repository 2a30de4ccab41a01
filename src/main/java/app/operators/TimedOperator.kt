package app.operators

/** The first commit's name for the throttle-first operator (the first value of each time window passes). */
typealias TimedOperator<T> = rx.internal.operators.OperatorThrottleFirst<T>
