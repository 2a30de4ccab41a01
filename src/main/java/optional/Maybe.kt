package optional

/** The first version's name for arrow's Option. */
typealias Maybe<T> = arrow.core.Option<T>
