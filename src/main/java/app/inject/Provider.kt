package app.inject

/** The name this package's callers use for [javax.inject.Provider]. */
typealias Provider<T> = javax.inject.Provider<T>
