/*
 * Casts the untyped provider's result to App and returns its application context after Dagger's
 * not-null provides check; any other type throws ClassCastException.
 */
package app.di2

import android.content.Context
import app.di.Factory
import app.modules.AppModule
import dagger.internal.Preconditions
import zumba.com.syncplay.App

class ApplicationContextFactory(module: AppModule, val applicationProvider: Factory<*>) : Factory<Context> {

    override fun get(): Context {
        return Preconditions.checkNotNullFromProvides((applicationProvider.get() as App).applicationContext)
    }
}
