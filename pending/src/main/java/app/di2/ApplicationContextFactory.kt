package app.di2

import android.content.Context
import app.di.Factory
import app.di.InstanceFactory
import app.modules.AppModule
import app.support.PreconditionChecks
import zumba.com.syncplay.App

class ApplicationContextFactory(module: AppModule, val applicationProvider: InstanceFactory<*>) : Factory<Context> {

    override fun get(): Context {
        // The held instance must be an App, or the cast throws ClassCastException.
        return PreconditionChecks.checkProvidesReturnNotNull((applicationProvider.instance as App).applicationContext)
    }
}
