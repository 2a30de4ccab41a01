package optional

/** Arrow's None (an absent value) under the name its callers use. */
typealias Absent = arrow.core.None
