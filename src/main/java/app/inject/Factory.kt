package app.inject

/** Dagger's Factory (dagger.internal.Factory) under the names its callers use. */
typealias Factory<T> = dagger.internal.Factory<T>
typealias ProviderFactory<T> = dagger.internal.Factory<T>
