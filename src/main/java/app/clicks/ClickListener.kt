package app.clicks

/** A row's click receiver ([rx.Observer]) under the name this package uses. */
typealias ClickListener<T> = rx.Observer<T>
