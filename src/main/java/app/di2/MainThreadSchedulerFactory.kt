/*
 * Returns the RxJava 2 Android main-thread scheduler with no provides check, using io.reactivex
 * types rather than rx ones; InstanceHolder keeps one shared factory.
 */
package app.di2

import app.di.Factory
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class MainThreadSchedulerFactory : Factory<Scheduler> {

    override fun get(): Scheduler {
        // RxAndroid throws "scheduler == null" rather than returning null.
        return AndroidSchedulers.mainThread()
    }
    object InstanceHolder {
        @JvmField
        val instance: MainThreadSchedulerFactory = MainThreadSchedulerFactory()
    }
}
