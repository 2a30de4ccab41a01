package app.di2

import dagger.internal.Factory
import dagger.internal.Preconditions

class MainThreadFactory : Factory<Z2.b_2> {

    override fun get(): Z2.b_2 {
        // Reads the static Z2.a_2.a on every call instead of caching it.
        return Preconditions.checkNotNullFromProvides(Z2.a_2.a)
    }
    object InstanceHolder {
        @JvmField
        val instance: MainThreadFactory = MainThreadFactory()
    }
}
