package app.provision

import dagger.internal.SingleCheck
import javax.inject.Provider

/** Providers that create their value once and then hand out the same one. */
object SingleCache {
    /** [provider], asked once at most (dagger's [SingleCheck]). */
    fun <T : Any> wrap(provider: dagger.internal.Provider<T>): Provider<T> = SingleCheck.provider(provider)
}
