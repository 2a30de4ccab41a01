package app.favorites

import app.filters.FiltersPresenter
import app.filters.MediaDetails
import app.list.ListItem
import app.load.LoadResult
import app.playlist.FavoriteVideosMapper
import app.rx.ClickListener
import favorites.VideoFavoritesRepository
import media.list.VideoListPresenter
import rx.Observable
import ui.adapteritems.VideoAdapterItem
import zc.h_2
import zumba.com.syncplay.api.model.Video
import qualarel.com.zumbacommons.extensions.flatMapSuccess

class FavoritesPresenter(val favoriteDao: VideoFavoritesRepository,
                         filtersPresenter: FiltersPresenter,
                         uiScheduler: h_2,
                         networkScheduler: h_2) : VideoListPresenter(favoriteDao, filtersPresenter, uiScheduler, networkScheduler) {

    override fun createItem(media: MediaDetails, itemClick: ClickListener, moreClick: ClickListener): ListItem {
        // Throws ClassCastException if the media is not a Video.
        val id = (media as Video).id
        // replay(1).refCount() shares one upstream subscription among all subscribers and gives
        // late subscribers the latest favorite state. The upstream is dropped once the last
        // subscriber leaves.
        val isFavorite = favoriteDao.isFavorite(id).replay(1).refCount()
        return VideoAdapterItem(media, itemClick, moreClick, isFavorite, favoriteDao.requestSubject)
    }

    override fun loadMedia(): Observable<LoadResult<List<Video>>> =
        favoriteDao.favoritesState.flatMapSuccess(FavoriteVideosMapper(favoriteDao))
}
