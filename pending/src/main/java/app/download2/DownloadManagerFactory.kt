package app.download2

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions
import app.logging.Logger2
import app.registry.DownloadRegistry
import hu.akarnokd.rxjava.interop.RxJavaInterop
import app.music.download.CachedLoader
import app.music.download.MusicDownloadManager
import app.music.download.MusicFileCache
import app.velvetec.DownloadStateStore
import app.velvetec.ErrorCallback
import app.velvetec.PlaylistRepository
import app.velvetec.MusicStorageSettings
import app.velvetec.PermissionChecker
import app.velvetec.SongRepository
import app.download.DownloadManager
import rx.Scheduler

/**
 * Builds the shared MusicDownloadManager from provided dependencies, casting each provider's
 * result to the type the manager expects.
 */
class DownloadManagerFactory(val module: DefaultSongsSupplier, val contextProvider: Provider<Context>, val storageSettingsProvider: StorageSettingsFactory, val playlistPreferencesProvider: PlaylistPreferencesFactory, val playlistApiFetcherProvider: PlaylistApiFactory, val rxFetchProvider: RxFetchFactory, val musicUriDaosProvider: MusicUriDaosFactory, val permissionCheckerProvider: PermissionFactory, val loggerProvider: Provider<Logger2>, val errorHandlerProvider: ErrorHandlerFactory, val networkSchedulerProvider: Provider<Scheduler>, val uiSchedulerProvider: Provider<Scheduler>, migratorFactory: MigratorFactory, val notificationManagerProvider: NotificationFactory) : Factory<Any> {

    override fun get(): Any {
        // Every call resolves all providers anew, but only the first call's values reach the
        // manager. The registry passed on is always a new DownloadRegistry.
        return createDownloadManager(module, contextProvider.get() as Context, storageSettingsProvider.get() as MusicStorageSettings, playlistPreferencesProvider.get() as DownloadStateStore, playlistApiFetcherProvider.get() as PlaylistRepository, rxFetchProvider.get() as DownloadManager, musicUriDaosProvider.get() as SongRepository, permissionCheckerProvider.get() as PermissionChecker, loggerProvider.get(), errorHandlerProvider.get() as ErrorCallback, networkSchedulerProvider.get(), uiSchedulerProvider.get(), DownloadRegistry(), notificationManagerProvider.get() as DownloadNotificationManager)
    }

    companion object {

        /**
         * Returns the one process-wide MusicDownloadManager. Schedulers, file cache and loader are
         * built on every call, but after the first they go unused.
         */
        fun createDownloadManager(module: DefaultSongsSupplier, context: Context, storageSettings: MusicStorageSettings, playlistPreferences: DownloadStateStore, playlistApiFetcher: PlaylistRepository, rxFetch: DownloadManager, songsUrlFetcher: SongRepository, permissionChecker: PermissionChecker, logger: Logger2, errorHandler: ErrorCallback, networkScheduler: Scheduler, uiScheduler: Scheduler, migrator: DownloadRegistry, notificationManager: DownloadNotificationManager): MusicDownloadManager {
            val networkEventScheduler = RxJavaInterop.toV2Scheduler(networkScheduler)
            val uiEventScheduler = RxJavaInterop.toV2Scheduler(uiScheduler)
            val musicFilesManager = MusicFileCache(storageSettings, permissionChecker)
            val playlistsDownloadStatesCache = CachedLoader()
            // only the first call creates the shared manager
            if (!MusicDownloadManager.initialized.getAndSet(true)) {
                MusicDownloadManager.instance = MusicDownloadManager(storageSettings, musicFilesManager, notificationManager, rxFetch, logger, context, playlistPreferences, playlistApiFetcher, songsUrlFetcher, permissionChecker, errorHandler, networkEventScheduler, uiEventScheduler, playlistsDownloadStatesCache, migrator)
            }
            // Throws if the flag is already set but instance has not yet been assigned.
            val instance = MusicDownloadManager.instance
                ?: throw IllegalStateException("You have to first call init method")
            Preconditions.checkNotNullFromProvides(instance)
            return instance
        }
    }
}
