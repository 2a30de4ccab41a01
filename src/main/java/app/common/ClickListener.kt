package app.common

/** The first version's name for an rx Observer of item clicks. */
typealias ClickListener<T> = rx.Observer<T>
