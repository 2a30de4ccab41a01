/*
 * Turns sheet requests into playlist saves: pushes to playlistSubject, or favorite pairs that
 * match the song, become one update through the repository. The shared update stream is then split
 * into changes, errors and a loading flag. Pairs for other items and successful changes both feed
 * anyChanges, which the fragment uses to dismiss itself.
 */
package app.playlist3

import rx.subjects.PublishSubject
import favorites.FavoritesRepository
import app.filters.MusicVideoPair
import app.playlist.sheet.FavoritePresenter
import app.preferences.AppPreferences
import app.repository.PlaylistRepository
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toAny
import mediaitems.MediaItem
import rx.Observable
import rx.Scheduler
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong

/**
 * uiScheduler is only used while the stream fields below are built; appPreferences is kept so the
 * fragment can publish updated playlist ids to it.
 */
abstract class BasePlaylistViewModel<T : MediaItem> constructor(favoriteDao: FavoritesRepository<T>,
                                                                mediaItem: T,
                                                                uiScheduler: Scheduler,
                                                                @JvmField val playlist: Playlist,
                                                                @JvmField val song: PlaylistSong,
                                                                @JvmField val playlistsDao: PlaylistRepository,
                                                                @JvmField val appPreferences: AppPreferences) : FavoritePresenter<T>(favoriteDao, mediaItem) {

    /**
     * A matching pair saves playlist as it stands; every pair, matching or not, sets loadingState
     * to true.
     */
    @JvmField
    val favoriteSubject: PublishSubject<MusicVideoPair> = PublishSubject.create()
    @JvmField
    val playlistSubject: PublishSubject<Playlist> = PublishSubject.create()

    /**
     * switchMap drops an unfinished update when a new request arrives. replay(1).refCount() shares
     * one upstream among playlistChanges, errors and loadingState, so each request calls
     * updatePlaylist once while they are subscribed, and a late subscriber gets the last outcome.
     */
    private val playlistUpdates = Observable.merge(playlistSubject, favoriteSubject
            .filter { matchesSong(it) }
            .map { playlist })
            .switchMap { updated -> playlistsDao.updatePlaylist(updated) }
            .observeOn(uiScheduler)
            .replay(1).refCount()


    @JvmField
    val playlistChanges: Observable<Playlist> = playlistUpdates.onlySuccess()
            .replay(1).refCount()


    /**
     * A pair that fails matchesSong counts as a change at once, with no update run.
     */
    @JvmField
    val anyChanges: Observable<Any> = Observable.merge(favoriteSubject.filter { !matchesSong(it) }, playlistChanges)
            .toAny()


    @JvmField
    val errors: Observable<Throwable> = playlistUpdates.onlyError()


    /**
     * Each emission of either subject emits true, and each update outcome emits false.
     */
    @JvmField
    val loadingState: Observable<Boolean> = Observable.merge(
            playlistSubject.mapToTrue(),
            favoriteSubject.mapToTrue(),
            playlistUpdates.mapToFalse())

    /**
     * True when the pair holds this song's music and the same associated video.
     */
    fun matchesSong(pair: MusicVideoPair): Boolean =
            pair.music.id == song.music.id
                    && pair.video?.id == song.music.getAssociatedVideo()?.id

    /** Asks the favorites repository about this sheet's item again. */
    fun refresh() = favoriteDao.requestSubject.onNext(mediaItem.id)

}
