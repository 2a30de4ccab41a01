/*
 * Builds a new VideosPresenter on every get call by taking the favorites repository, playlist
 * updates, filters presenter and both schedulers from their providers and passing them to the
 * constructor in that order.
 */
package app.search

import V9.b_2
import V9.d_2
import favorites.VideoFavoritesRepository
import app.filters.FiltersPresenter
import app.repository.PlaylistUpdates
import app.videos.VideosPresenter
import zc.h_2

class VideoPresenterProvider(
        val module: SearchFragment.SearchModule,
        val favoriteDaoProvider: d_2<VideoFavoritesRepository>,
        val videoDaoProvider: d_2<PlaylistUpdates>,
        val filtersPresenterProvider: d_2<FiltersPresenter>,
        val uiSchedulerProvider: d_2<h_2>,
        val networkSchedulerProvider: d_2<h_2>) : b_2 {

    override fun get(): VideosPresenter {
        val favoriteDao = favoriteDaoProvider.get()
        val videoDao = videoDaoProvider.get()
        val filtersPresenter = filtersPresenterProvider.get()
        val uiScheduler = uiSchedulerProvider.get()
        val networkScheduler = networkSchedulerProvider.get()
        // Both schedulers have the same type, so only their position tells the presenter which one
        // is for the UI and which is for the network; swapping them compiles without error.
        return VideosPresenter(favoriteDao, videoDao, filtersPresenter, uiScheduler,
                networkScheduler)
    }
}
