package app.results

/** A value that may be absent (Guava's Optional) under the name used by ActionDispatcher kinds 3 and 6. */
typealias Outcome = com.google.common.base.Optional<Any>
