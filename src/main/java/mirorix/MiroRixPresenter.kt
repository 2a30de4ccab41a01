package mirorix

import app.playlist.sheet.FavoritePresenter
import favorites.MusicFavoritesDao
import rx.Observable
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Video

class MiroRixPresenter(favoriteDao: MusicFavoritesDao, music: Music) :
  FavoritePresenter<Music>(favoriteDao, music) {
  /**
   * Re-emits, each time mediaItemObservable emits a media item, whether it has a video to watch.
   */
  val hasVideo: Observable<Boolean> = mediaItemObservable.map { f -> f.getAssociatedVideo() != null }

  /**
   * The music's own video (pointing back to the music), or null when it has none.
   */
  val associatedVideo: Video? get() = mediaItem.getAssociatedVideo()
}
