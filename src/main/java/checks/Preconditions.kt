package checks

/** The argument checks (Guava's Preconditions) under the name its callers use. */
typealias Preconditions = com.google.common.base.Preconditions
