/*
 * Builds a MediaPlaysJobService for every worker request. It passes the factory's syncer, API
 * access and user preferences along with the given context and parameters. Every worker created
 * this way shares those same three dependency instances.
 */
package mediaplayback

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker
import app.mediaplay.MediaPlaySyncer
import app.preferences.UserPreferences
import app.repository.MediaApis
import workers.WorkerFactory
import zumba.com.syncplay.analytics.mediaplays.MediaPlaysJobService

class MediaPlaysWorkerFactory(
    val mediaPlaysDbDao: MediaPlaySyncer, val mediaPlaysApiDao: MediaApis,
    val userPreferences: UserPreferences
) : WorkerFactory {
    override fun createWorker(
        context: Context,
        params: WorkerParameters
    ): ListenableWorker {
        return MediaPlaysJobService(
            mediaPlaysDbDao,
            mediaPlaysApiDao,
            userPreferences, context, params
        )
    }
}
