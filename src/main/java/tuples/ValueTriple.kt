package tuples

/** A plain triple under the name used by DispatchFunction. */
typealias ValueTriple<A, B, C> = kotlin.Triple<A, B, C>
