package app.common

/** An rx Observer of item clicks under the name its callers use. */
typealias ClickListener<T> = rx.Observer<T>
