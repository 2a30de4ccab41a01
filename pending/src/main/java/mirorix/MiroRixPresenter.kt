package mirorix

import app.playlist.sheet.FavoritePresenter
import favorites.MusicFavoritesRepository
import rx.Observable
import zumba.com.syncplay.api.model.Music

class MiroRixPresenter(favoriteDao: MusicFavoritesRepository, music: Music) :
  FavoritePresenter<Music>(favoriteDao, music) {
  /**
   * Re-emits the favorite flag each time mediaItemObservable emits a media item.
   */
  val isFavorite: Observable<Boolean> = mediaItemObservable.map { f -> f.isFavorite }
}
