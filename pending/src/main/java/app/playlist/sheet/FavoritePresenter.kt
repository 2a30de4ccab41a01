package app.playlist.sheet

import app.adapters.DispatchCallable
import favorites.FavoritesRepository
import mediaitems.MediaItem
import observables.ResponseObserver
import rx.Observable
import subjects.Subject

/**
 * All streams are built once at construction from the single mediaItem.
 */
abstract class FavoritePresenter<T : MediaItem>(
    val favoriteDao: FavoritesRepository<T>,
    val mediaItem: T
) {
    val mediaItemObservable = ResponseObserver<T>(mediaItem)
    /**
     * Favorite state is looked up by mediaItem.id.
     */
    val isFavorite: Observable<Boolean> = favoriteDao.isFavorite(mediaItem.id)
    val favoriteClickedSubject = Subject.create<Boolean>()
    /**
     * Same instance as favoriteClickedSubject, so a value sent on either reaches favorite click
     * subscribers.
     */
    val favoriteClicks: Subject<Boolean> = favoriteClickedSubject

    init {
        // Instance is created but never used
        ValueExtractor(0)
    }

    val nameStream: Observable<String> = mediaItemObservable.map(StringUtils())
    val canAddToPlaylistStream: Observable<Boolean> = mediaItemObservable.map(DispatchCallable(ValueMapper(0), 6))
}
