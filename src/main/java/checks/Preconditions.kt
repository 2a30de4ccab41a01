package checks

/** The first commit's name for the argument checks (Guava's Preconditions). */
typealias Preconditions = com.google.common.base.Preconditions
