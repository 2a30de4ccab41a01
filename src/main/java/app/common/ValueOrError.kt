package app.common

/** A value-or-error outcome (rxresponse.Outcome) under the name its callers use. */
typealias ValueOrError<T> = rxresponse.Outcome<T>
