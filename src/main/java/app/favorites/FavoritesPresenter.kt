/*
 * Adapts the shared video list presenter to favourites. The video list comes straight from the
 * repository's favoritesState stream. Each video becomes a VideoAdapterItem that carries a live
 * favourite flag and the repository's request subject.
 */
package app.favorites

import app.filters.FiltersPresenter
import app.list.ListItem
import app.load.LoadResult
import favorites.VideoFavoritesRepository
import media.list.VideoListPresenter
import rx.Observable
import rx.Observer
import rx.Scheduler as h_2
import ui.adapteritems.VideoAdapterItem
import zumba.com.syncplay.api.model.Video

class FavoritesPresenter(val favoriteDao: VideoFavoritesRepository,
                         filtersPresenter: FiltersPresenter,
                         uiScheduler: h_2,
                         networkScheduler: h_2) : VideoListPresenter(favoriteDao, filtersPresenter, uiScheduler, networkScheduler) {

    override fun createListItem(media: Video, itemClick: Observer<Video>, moreClick: Observer<Video>): ListItem {
        val id = media.id
        // replay(1).refCount() shares one upstream isFavorite subscription among all subscribers
        // of this item and hands the latest value to late subscribers while at least one stays
        // attached.
        val isFavorite = favoriteDao.isFavorite(id).replay(1).refCount()
        return VideoAdapterItem(media, itemClick, moreClick, isFavorite, favoriteDao.requestSubject)
    }

    /**
     * The favourite videos as the repository holds them.
     */
    override fun loadMedia(): Observable<LoadResult<List<Video>>> = favoriteDao.favoritesState
}
