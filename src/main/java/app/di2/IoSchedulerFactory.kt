/*
 * Supplies RxJava's I/O scheduler through Dagger's not-null provides check, with one shared
 * stateless factory kept in InstanceHolder.
 */
package app.di2

import rx.Scheduler

import app.di.Factory
import dagger.internal.Preconditions
import rx.schedulers.Schedulers

class IoSchedulerFactory : Factory<Scheduler> {

    override fun get(): Scheduler {
        return Preconditions.checkNotNullFromProvides(Schedulers.io())
    }
    object InstanceHolder {
        @JvmField
        val instance: IoSchedulerFactory = IoSchedulerFactory()
    }
}
