/*
 * Builds a PlaylistViewModel for Dagger. Each get call draws every dependency from its provider
 * and returns a new view model. The playlist id comes from a Long provider such as
 * PlaylistIdProvider. The module argument is accepted but not stored.
 */
package app.playlist

import app.network.status.NetworkStatusManager
import app.preferences.AppPreferences
import app.repository.PlaylistRepository
import app.music.download.MusicDownloadManager
import dagger.internal.Factory
import javax.inject.Provider
import rx.Scheduler

class PlaylistPresenterFactory(module: PlaylistDetailsFragment.Module,
                               private val playlistId: Provider<Long>,
                               private val playlistsDao: Provider<PlaylistRepository>,
                               private val uiScheduler: Provider<Scheduler>,
                               private val networkScheduler: Provider<Scheduler>,
                               private val appPreferences: Provider<AppPreferences>,
                               private val musicDownloadManager: Provider<MusicDownloadManager>,
                               private val networkStatusManager: Provider<NetworkStatusManager>) : Factory<PlaylistViewModel> {

    override fun get(): PlaylistViewModel {
        val id = playlistId.get()
        // The arguments go in this order: repository, id, UI scheduler, network scheduler,
        // preferences, download manager, network status manager.
        return PlaylistViewModel(playlistsDao.get(),
                id,
                uiScheduler.get(), networkScheduler.get(),
                appPreferences.get(), musicDownloadManager.get(), networkStatusManager.get())
    }
}
