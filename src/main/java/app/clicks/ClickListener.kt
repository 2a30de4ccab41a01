package app.clicks

/** The first commit's name (in this package) for a row's click receiver ([rx.Observer]). */
typealias ClickListener<T> = rx.Observer<T>
