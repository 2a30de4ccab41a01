package optional

/** The first version's name for arrow's Some (a present value). */
typealias Present<T> = arrow.core.Some<T>
