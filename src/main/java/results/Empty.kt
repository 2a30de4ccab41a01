package results

/** An empty option (arrow.core.None) under the name its callers use. */
typealias Empty = arrow.core.None
