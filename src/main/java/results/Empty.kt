package results

/** The first commit's name for an empty option (arrow.core.None). */
typealias Empty = arrow.core.None
