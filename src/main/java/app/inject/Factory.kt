package app.inject

/** The first commit's names for Dagger's Factory (dagger.internal.Factory). */
typealias Factory<T> = dagger.internal.Factory<T>
typealias ProviderFactory<T> = dagger.internal.Factory<T>
