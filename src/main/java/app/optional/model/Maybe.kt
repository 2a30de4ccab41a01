package app.optional.model

/** An optional value (arrow's Option), as app.adapters.DispatchAction's mapper gives it. */
typealias Maybe<T> = arrow.core.Option<T>
