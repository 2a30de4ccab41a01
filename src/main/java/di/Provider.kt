package di

/** The first commit's name (in this package) for the provider type Dagger's components wrap ([dagger.internal.Provider]). */
typealias Provider<T> = dagger.internal.Provider<T>
