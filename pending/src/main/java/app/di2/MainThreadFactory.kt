/*
 * Returns Z2.a_2.a through PreconditionChecks.checkProvidesReturnNotNull; InstanceHolder keeps one
 * shared factory instance.
 */
package app.di2

import app.di.Factory
import app.support.PreconditionChecks

class MainThreadFactory : Factory<Z2.b_2> {

    override fun get(): Z2.b_2 {
        return PreconditionChecks.checkProvidesReturnNotNull(Z2.a_2.a)
    }
    object InstanceHolder {
        @JvmField
        val instance: MainThreadFactory = MainThreadFactory()
    }
}
