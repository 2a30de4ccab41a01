/*
 * Builds a new view model on each get call by pulling one value from each provider and from the
 * media item factory. The values are passed in the order repository, media item, scheduler,
 * analytics, which differs from the order of the constructor parameters here.
 */
package zumba.com.syncplay.view.addtoplaylist

import player.analytics.Analytics
import app.repository.PlaylistRepository
import dagger.internal.Factory
import javax.inject.Provider
import rx.Scheduler

class AddToPlaylistPresenterFactory(
        moduleProperty: AddToPlaylistActivity.AddToPlaylistModule,
        val playlistsDao: Provider<PlaylistRepository>,
        val mediaItemFactory: MediaItemFactory,
        val analyticsProvider: Provider<Analytics>,
        val uiSchedulerProvider: Provider<Scheduler>
) : Factory<AddToPlaylistViewModel> {
    override fun get(): AddToPlaylistViewModel {
        val playlistsDao = playlistsDao.get()
        val mediaItem = mediaItemFactory.get()
        val analytics = analyticsProvider.get()
        val uiScheduler = uiSchedulerProvider.get()
        return AddToPlaylistViewModel(playlistsDao, mediaItem, uiScheduler, analytics)
    }
}
