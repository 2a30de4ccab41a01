package app.common

/** The first commit's name for a value-or-error outcome (rxresponse.Outcome). */
typealias ValueOrError<T> = rxresponse.Outcome<T>
