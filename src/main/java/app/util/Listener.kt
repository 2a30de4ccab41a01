package app.util

/** androidx.core's Consumer, as the configuration and trim-memory listener interfaces take it. */
typealias Listener<T> = androidx.core.util.Consumer<T>
