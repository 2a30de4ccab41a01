package app.di2

import app.di.Factory
import app.support.PreconditionChecks
import rx.schedulers.Schedulers

class ComputationSchedulerFactory : Factory<zc.h_2> {

    override fun get(): zc.h_2 {
        return PreconditionChecks.checkProvidesReturnNotNull(Schedulers.computation())
    }
    /**
     * The factory holds no state, so this single shared instance serves every caller.
     */
    object InstanceHolder {
        @JvmField
        val instance: ComputationSchedulerFactory = ComputationSchedulerFactory()
    }
}
