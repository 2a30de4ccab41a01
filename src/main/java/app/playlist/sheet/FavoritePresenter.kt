/*
 * Holds one media item and its favorites repository, and exposes the streams the sheet subscribes
 * to: the item alone, its favorite status, a subject for favorite clicks, and the item's name and
 * whether it can be added to a playlist.
 */
package app.playlist.sheet

import favorites.FavoritesRepository
import mediaitems.MediaItem
import rx.Observable
import subjects.Subject

abstract class FavoritePresenter<T : MediaItem>(
    val favoriteDao: FavoritesRepository<T>,
    val mediaItem: T
) {
    /**
     * Observable.just emits the item once and then completes, so the two mapped streams below also
     * emit exactly once.
     */
    val mediaItemObservable: Observable<T> = Observable.just(mediaItem)
    val isFavorite: Observable<Boolean> = favoriteDao.isFavorite(mediaItem.id)
    val favoriteClickedSubject = Subject.create<Boolean>()
    val favoriteClicks: Subject<Boolean> = favoriteClickedSubject

    /** Other names of the favorite clicks, the favorites repository and the item. */
    val favoriteState: Subject<Boolean> get() = favoriteClicks
    val repository: FavoritesRepository<T> get() = favoriteDao
    val item: T get() = mediaItem

    init {
        // Instance is created but never used
        ValueExtractor(0)
    }

    val nameStream: Observable<String> = mediaItemObservable.map { ValueExtractor(0)(it) as String }
    val canAddToPlaylistStream: Observable<Boolean> = mediaItemObservable.map { it.canAddToPlaylist() }
}
