package tuples

/** Kotlin's Triple under the name its callers use. */
typealias Trio<A, B, C> = kotlin.Triple<A, B, C>
