package inject

/** The DI types under the names the Kotlin providers import (Provider and Factory). */
typealias Provider<T> = javax.inject.Provider<T>
typealias Factory<T> = dagger.internal.Factory<T>
