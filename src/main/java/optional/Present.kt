package optional

/** Arrow's Some (a present value) under the name its callers use. */
typealias Present<T> = arrow.core.Some<T>
