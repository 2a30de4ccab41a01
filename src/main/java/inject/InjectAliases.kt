package inject

/** The first commit's names for the DI types: its Kotlin providers import Provider and Factory from here. */
typealias Provider<T> = javax.inject.Provider<T>
typealias Factory<T> = dagger.internal.Factory<T>
