package app.di

import app.download.DownloadManager
import app.downloading.DownloadCacheFactory
import app.downloading.DownloadDirectoryProvider
import app.download2.DownloadErrorHandler
import app.download2.DownloadManagerFactory
import app.download2.DownloadNotificationManager
import app.download2.PlaylistDataSource
import app.download2.PlaylistPreferences
import app.callbacks2.PlaylistFragment
import app.callbacks2.PlaylistPresenter
import app.transfer.TransferOptions
import app.util.NullChecks
import dagger.android.AndroidInjector

/**
 * Injects PlaylistFragment. The playlist id and selection come from playerSubcomponent, not from
 * appComponent, so they follow the screen that subcomponent belongs to.
 */
class PlayerViewInjector(val appComponent: AppComponent, val playerSubcomponent: PlaylistScreenInjector):
    AndroidInjector<PlaylistFragment> {

    override fun inject(playlistFragment: PlaylistFragment) {
        playlistFragment.childFragmentInjector = playerSubcomponent.androidInjector()
        playlistFragment.presenter = PlaylistPresenter(
            appComponent.audioSession.get(), appComponent.mainScheduler.get(), appComponent.backgroundScheduler.get(),
            playerSubcomponent.playlistIdProvider.get(), playerSubcomponent.playlistSelectionProvider.get(), appComponent.appPreferences.get(),
            appComponent.analytics.get(),
            DownloadManagerFactory.create(
                appComponent.downloadModule, appComponent.context.get(), DownloadCacheFactory.create(appComponent.downloadModule,
                    appComponent.context.get()), PlaylistPreferences(appComponent.appPreferences.get()),
                PlaylistDataSource(appComponent.playlistsDao.get()), DownloadManager(appComponent.fetch.get()),
                appComponent.musicUriDaos.get().also {
                    // musicUriDaos goes through NullChecks.checkNotNull before it reaches
                    // DownloadManagerFactory.create.
                    NullChecks.checkNotNull(it)
                    // Resolved without keeping the result
                    appComponent.context.get()
                },
                DownloadErrorHandler(), appComponent.mediaStorage.get(),
                DownloadDirectoryProvider(appComponent.context.get()), appComponent.backgroundScheduler.get(), appComponent.mainScheduler.get(),
                TransferOptions(), DownloadNotificationManager(appComponent.context.get())
            ), appComponent.playlistUsageDao.get()
        )
    }

}
