/*
 * Wires the app-wide music download manager from its injected parts. get() resolves every
 * provider, casts each value to the type createDownloadManager expects, and passes a new
 * FileMigrator. createDownloadManager converts both work schedulers and builds a file cache and a
 * state loader. Under the companion's lock it creates the manager only on the first call, and
 * every call then returns that single shared instance.
 */
package app.download2

import android.content.Context
import binding.BindingFactory
import binding.BindingProvider
import checks.ProvidedChecks
import logging.EventLogger
import fetchutil.FileMigrator
import app.music.download.CachedLoader
import app.music.download.MusicDownloadManager
import app.music.download.MusicFileCache
import app.velvetec.DownloadStateStore
import app.velvetec.ErrorCallback
import velvetec.ModularPlaylistRepository
import app.velvetec.MusicStorageSettings
import velvetec.PermissionChecker
import app.velvetec.SongRepository
import app.download.DownloadManager
import rxbridge.toScheduler
import scheduling.WorkScheduler

class DownloadManagerFactory(val module: DefaultSongsSupplier, val contextProvider: BindingProvider<Context>, val storageSettingsProvider: StorageSettingsFactory, val playlistPreferencesProvider: PlaylistPreferencesFactory, val playlistApiFetcherProvider: PlaylistApiFactory, val rxFetchProvider: RxFetchFactory, val musicUriDaosProvider: MusicUriDaosFactory, val permissionCheckerProvider: PermissionFactory, val loggerProvider: BindingProvider<EventLogger>, val errorHandlerProvider: ErrorHandlerFactory, val networkSchedulerProvider: BindingProvider<WorkScheduler>, val uiSchedulerProvider: BindingProvider<WorkScheduler>, migratorFactory: MigratorFactory, val notificationManagerProvider: NotificationFactory) : BindingFactory<Any> {

    override fun get(): Any {
        // Each cast throws a ClassCastException if a provider yields a value of another type.
        return createDownloadManager(module, contextProvider.get() as Context, storageSettingsProvider.get() as MusicStorageSettings, playlistPreferencesProvider.get() as DownloadStateStore, playlistApiFetcherProvider.get() as ModularPlaylistRepository, rxFetchProvider.get() as DownloadManager, musicUriDaosProvider.get() as SongRepository, permissionCheckerProvider.get() as PermissionChecker, loggerProvider.get() as EventLogger, errorHandlerProvider.get() as ErrorCallback, networkSchedulerProvider.get() as WorkScheduler, uiSchedulerProvider.get() as WorkScheduler, FileMigrator(), notificationManagerProvider.get() as DownloadNotificationManager)
    }

    companion object {

        /**
         * After the first successful call, every argument of later calls is ignored, along with
         * the objects built from them.
         */
        fun createDownloadManager(module: DefaultSongsSupplier, context: Context, storageSettings: MusicStorageSettings, playlistPreferences: DownloadStateStore, playlistApiFetcher: ModularPlaylistRepository, rxFetch: DownloadManager, songsUrlFetcher: SongRepository, permissionChecker: PermissionChecker, logger: EventLogger, errorHandler: ErrorCallback, networkScheduler: WorkScheduler, uiScheduler: WorkScheduler, migrator: FileMigrator, notificationManager: DownloadNotificationManager): MusicDownloadManager {
            val networkEventScheduler = networkScheduler.toScheduler()
            val uiEventScheduler = uiScheduler.toScheduler()
            val musicFilesManager = MusicFileCache(storageSettings, permissionChecker)
            // Built on every call but kept only if this call is the one that creates the manager.
            val playlistsDownloadStatesCache = CachedLoader()
            // only the first call creates the shared manager
            synchronized(this) {
                // getAndSet flips the flag and returns its previous value, so exactly one caller
                // sees false and constructs the manager.
                if (!MusicDownloadManager.initialized.getAndSet(true)) {
                    MusicDownloadManager.instance = MusicDownloadManager(storageSettings, musicFilesManager, notificationManager, rxFetch, logger, context, playlistPreferences, playlistApiFetcher, songsUrlFetcher, permissionChecker, errorHandler, networkEventScheduler, uiEventScheduler, playlistsDownloadStatesCache, migrator)
                }
            }
            // The instance is read after the lock is released; if it is still null, the call fails
            // instead of returning null.
            val instance = MusicDownloadManager.instance
                ?: throw IllegalStateException("You have to first call init method")
            ProvidedChecks.checkProvided(instance)
            return instance
        }
    }
}
