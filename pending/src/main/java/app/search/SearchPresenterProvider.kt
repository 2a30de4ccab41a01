package app.search

import audioplayback.AudioSessionWrapper
import javax.inject.Provider
import app.filters.FiltersPresenter
import favorites.MusicFavoritesRepository
import rx.Scheduler
import app.repository.MusicRepository
import songlist.TrackListFragment
import zumba.com.syncplay.shared.SearchScope

/**
 * Every get() builds a new TrackListFragment and calls get() on each dependency provider again.
 */
class SearchPresenterProvider(
        private val module: SearchFragment.SearchModule,
        private val favoriteDao: Provider<MusicFavoritesRepository>,
        private val musicDao: Provider<MusicRepository>,
        private val filtersPresenter: Provider<FiltersPresenter>,
        private val uiScheduler: Provider<Scheduler>,
        private val networkScheduler: Provider<Scheduler>,
        private val audioSession: Provider<AudioSessionWrapper>,
        private val searchScope: Provider<SearchScope>
) : Provider<TrackListFragment> {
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
