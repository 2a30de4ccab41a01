package zumba.com.syncplay.view.addtoplaylist

import player.analytics.Analytics
import app.repository.PlaylistRepository

class AddToPlaylistPresenterFactory(
        moduleProperty: AddToPlaylistActivity.AddToPlaylistModule,
        val playlistsDao: V9.d_2<PlaylistRepository>,
        val mediaItemFactory: MediaItemFactory,
        val analyticsProvider: V9.d_2<Analytics>,
        val uiSchedulerProvider: V9.d_2<zc.h_2>
) : V9.b_2<AddToPlaylistViewModel> {
    /**
     * Resolves every provider on each call, so each get() builds a new view model with fresh
     * dependencies.
     */
    override fun get(): AddToPlaylistViewModel {
        val playlistsDao = playlistsDao.get()
        val mediaItem = mediaItemFactory.get()
        val analytics = analyticsProvider.get()
        val uiScheduler = uiSchedulerProvider.get()
        // The scheduler comes before analytics here, unlike the order of the providers.
        return AddToPlaylistViewModel(playlistsDao, mediaItem, uiScheduler, analytics)
    }
}
