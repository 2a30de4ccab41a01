package optional

/** Arrow's Option under the name its callers use. */
typealias Maybe<T> = arrow.core.Option<T>
