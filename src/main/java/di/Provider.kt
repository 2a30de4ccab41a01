package di

/** The provider type Dagger's components wrap ([dagger.internal.Provider]) under the name this package uses. */
typealias Provider<T> = dagger.internal.Provider<T>
