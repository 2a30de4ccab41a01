package format

/** The name this package's callers use for [keys.KeyFormatter]. */
typealias KeyFormatter = keys.KeyFormatter
