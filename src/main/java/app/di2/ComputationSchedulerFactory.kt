/*
 * Supplies RxJava's computation scheduler through Dagger's not-null provides check; InstanceHolder
 * keeps one stateless factory for all callers.
 */
package app.di2

import rx.Scheduler

import app.di.Factory
import dagger.internal.Preconditions
import rx.schedulers.Schedulers

class ComputationSchedulerFactory : Factory<Scheduler> {

    override fun get(): Scheduler {
        return Preconditions.checkNotNullFromProvides(Schedulers.computation())
    }
    object InstanceHolder {
        @JvmField
        val instance: ComputationSchedulerFactory = ComputationSchedulerFactory()
    }
}
