package results

/** The first commit's name for a present option (arrow.core.Some). */
typealias Some<T> = arrow.core.Some<T>
