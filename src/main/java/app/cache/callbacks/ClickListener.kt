package app.cache.callbacks

/** A click stream's receiver under the name used by app.callbacks2.PlayerControlsItem. */
typealias ClickListener<T> = rx.Observer<T>
