package app.di

/** The name this package's callers use for [dagger.internal.Factory]. */
typealias Factory<T> = dagger.internal.Factory<T>
