package app.di2

import android.content.Context
import app.di.Factory
import app.di.Provider
import app.modules.AppModule
import app.support.PreconditionChecks

class WorkManagerFactory(module: AppModule, val contextProvider: Provider<Context>) : Factory<v2.U_2> {

    override fun get(): v2.U_2 {
        // Resolves the context on each call and passes it to v2.U_2.c.
        return PreconditionChecks.checkProvidesReturnNotNull(v2.U_2.c(contextProvider.get()))
    }
}
