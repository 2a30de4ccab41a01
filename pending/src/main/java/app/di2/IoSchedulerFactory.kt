package app.di2

import app.di.Factory
import app.support.PreconditionChecks
import rx.schedulers.Schedulers

class IoSchedulerFactory : Factory<zc.h_2> {

    override fun get(): zc.h_2 {
        // Hands out RxJava's shared io scheduler, not a new one per call.
        return PreconditionChecks.checkProvidesReturnNotNull(Schedulers.io())
    }
    object InstanceHolder {
        @JvmField
        val instance: IoSchedulerFactory = IoSchedulerFactory()
    }
}
