package app.playlist

import app.download2.DownloadManagerFactory
import app.network.status.NetworkStatusManager
import app.preferences.AppPreferences
import app.repository.PlaylistRepository

class PlaylistPresenterFactory(module: PlaylistDetailsFragment.Module,
                               private val playlistId: V9.d_2<Long>,
                               private val playlistsDao: V9.d_2<PlaylistRepository>,
                               private val uiScheduler: V9.d_2<zc.h_2>,
                               private val networkScheduler: V9.d_2<zc.h_2>,
                               private val appPreferences: V9.d_2<AppPreferences>,
                               private val musicDownloadManager: DownloadManagerFactory,
                               private val networkStatusManager: V9.d_2<NetworkStatusManager>) : V9.b_2<PlaylistViewModel> {

    /**
     * Each call builds a new PlaylistViewModel and reads the playlist id from the fragment's
     * arguments at that moment.
     */
    override fun get(): PlaylistViewModel {
        val id = playlistId.get()
        return PlaylistViewModel(playlistsDao.get(),
                id,
                uiScheduler.get(), networkScheduler.get(),
                appPreferences.get(), musicDownloadManager.get(), networkStatusManager.get())
    }
}
