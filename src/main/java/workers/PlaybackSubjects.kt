package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

/**
 * WorkManager's factory: finds the factory for the requested worker class and lets it build the
 * worker. Unknown classes are left to WorkManager's default factory.
 */
class PlaybackSubjects @Inject constructor(
    private val factories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerFactory>>
) : androidx.work.WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val provider = factories.entries.firstOrNull { it.key.name == workerClassName }?.value ?: return null
        return provider.get().createWorker(appContext, workerParameters)
    }
}
