package injection

import javax.inject.Provider

/** Hands a screen's providers the fragment they are built for (Dagger's instance provider of it). */
typealias FragmentHolder = Provider<*>

/** The fragment this holder hands out. */
val FragmentHolder.fragment: Any?
    get() = get()
