package tuples

/** The first commit's name (DispatchFunction) for a plain triple. */
typealias ValueTriple<A, B, C> = kotlin.Triple<A, B, C>
