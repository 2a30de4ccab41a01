package results

/** A present option (arrow.core.Some) under the name its callers use. */
typealias Some<T> = arrow.core.Some<T>
