/*
 * Builds a TrackListFragment for search from injected providers, resolving each with get() and
 * passing the results in constructor order. The search scope only chooses the trailing string
 * argument.
 */
package app.search

import audioplayback.AudioSessionWrapper
import app.di.Provider
import app.di.Provider2
import app.filters.FiltersPresenter
import favorites.MusicFavoritesRepository
import app.reactive.Scheduler
import app.repository.MusicRepository
import songlist.TrackListFragment
import zumba.com.syncplay.shared.SearchScope

class SearchPresenterProvider(
        private val module: SearchFragment.SearchModule,
        private val favoriteDao: Provider2<MusicFavoritesRepository>,
        private val musicDao: Provider2<MusicRepository>,
        private val filtersPresenter: Provider2<FiltersPresenter>,
        private val uiScheduler: Provider2<Scheduler>,
        private val networkScheduler: Provider2<Scheduler>,
        private val audioSession: Provider2<AudioSessionWrapper>,
        private val searchScope: Provider2<SearchScope>
) : Provider<TrackListFragment> {
    /**
     * Each call resolves every provider again and returns a new object. For example, MUSIC gives
     * "SearchMusic", while both GLOBAL and VIDEO give "SearchGlobal".
     */
    override fun get(): TrackListFragment {
        return TrackListFragment(
                favoriteDao.get(),
                musicDao.get(),
                filtersPresenter.get(),
                uiScheduler.get(),
                networkScheduler.get(),
                audioSession.get(),
                if (searchScope.get() == SearchScope.MUSIC) "SearchMusic" else "SearchGlobal"
        )
    }

}
