package optional

/** The first version's name for arrow's None (an absent value). */
typealias Absent = arrow.core.None
