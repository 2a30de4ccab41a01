package app.di2

import app.di.Factory

class MainThreadSchedulerFactory : Factory<aa.b_2> {

    override fun get(): aa.b_2 {
        // Throws rather than returning null while aa.a_2.a is unset.
        return aa.a_2.a ?: throw NullPointerException("scheduler == null")
    }
    object InstanceHolder {
        @JvmField
        val instance: MainThreadSchedulerFactory = MainThreadSchedulerFactory()
    }
}
