package reactive

/** [io.reactivex.Maybe] under the name AuthStateManager imports. */
typealias MaybeResult<T> = io.reactivex.Maybe<T>
