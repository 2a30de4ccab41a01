package app.cache.callbacks

/** A click stream's receiver under the first commit's name (app.callbacks2.PlayerControlsItem). */
typealias ClickListener<T> = rx.Observer<T>
