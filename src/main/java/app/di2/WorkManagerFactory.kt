package app.di2

import android.content.Context
import androidx.work.WorkManager
import app.di.Factory
import app.di.Provider
import app.modules.AppModule
import dagger.internal.Preconditions

class WorkManagerFactory(module: AppModule, val contextProvider: Provider<Context>) : Factory<WorkManager> {

    override fun get(): WorkManager {
        // Resolves the context on each call and passes it to WorkManager.getInstance.
        return Preconditions.checkNotNullFromProvides(WorkManager.getInstance(contextProvider.get()))
    }
}
