package tuples

/** The first version's name for Kotlin's Triple. */
typealias Trio<A, B, C> = kotlin.Triple<A, B, C>
