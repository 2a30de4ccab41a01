package app.di2

import android.content.Context
import androidx.work.WorkManager
import dagger.internal.Factory
import javax.inject.Provider
import app.modules.AppModule
import dagger.internal.Preconditions

class WorkManagerFactory(module: AppModule, val contextProvider: Provider<Context>) : Factory<WorkManager> {

    override fun get(): WorkManager {
        // Resolves the context on each call and passes it to WorkManager.getInstance.
        return Preconditions.checkNotNullFromProvides(WorkManager.getInstance(contextProvider.get()))
    }
}
