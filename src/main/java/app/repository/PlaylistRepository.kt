package app.repository

import player.analytics.Analytics
import app.network.ApiCallFactory
import app.preferences.UserPreferences
import app.result.LoadResult
import app.scheduling.Scheduler
import app.subjects.Subject
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.refreshWhen
import qualarel.com.zumbacommons.extensions.toResponseOrError
import cache.CacheKeys
import app.cache.playservices.MemoCache
import rx.Observable
import sync.cache.CacheOrRequest
import sync.cache.unwrap
import zumba.com.syncplay.api.PlaylistsApiService
import zumba.com.syncplay.api.model.CreatePlaylistRequest
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.api.model.Template
import java.util.concurrent.TimeUnit

class PlaylistRepository(val playlistsApi: PlaylistsApiService,
                         userPreferences: UserPreferences,
                         val networkScheduler: Scheduler,
                         val cacheMaker: ApiCallFactory,
                         val analytics: Analytics,
                         authDao: AuthDao) {

    /** The playlists API the calls are made on ([playlistsApi]). */
    val apiCallFactory: PlaylistsApiService
        get() = playlistsApi

    /**
     * PlaylistRequest reads playlistStream when it is built, so it must only be created after the
     * repository has finished initializing.
     */
    inner class PlaylistRequest(val playlistId: Long) {
        val playlistObservable: Observable<LoadResult<Playlist>> = CacheOrRequest(
                playlistsApi.getUserPlaylist(playlistId),
                CacheKeys.forPlaylist(playlistId).let { cacheMaker.createCall(it.key, it.type) },
                networkScheduler, 10, TimeUnit.MINUTES)
                .cacheOrRequest()
                .unwrap()
                .mergeWith(playlistStream.filter { it.id == playlistId })
                .toResponseOrError()

        /** The playlist's results ([playlistObservable]). */
        val observable: Observable<LoadResult<Playlist>>
            get() = playlistObservable
    }

    val playlistRequestCache = MemoCache { id: Long -> PlaylistRequest(id) }

    val refreshSubject = Subject.create<Any>()

    val playlistIdSubject = Subject.create<Long>()

    val playlistPairSubject = Subject.create<Pair<Long, String>>()
    /** The requests to add an item to a playlist ([playlistPairSubject]), as the picker sends them. */
    val addRequests get() = playlistPairSubject
    val playlistSubject = Subject.create<Playlist>()
    /**
     * Buffers updates for slow subscribers instead of failing with a backpressure error.
     */
    val playlistStream: Observable<Playlist> = playlistSubject.asObservable().onBackpressureBuffer()

    val playlists: Observable<LoadResult<List<SimplePlaylist>>> = userPreferences.userIdStream
            .filterNonNull()
            .subscribeOn(networkScheduler).observeOn(networkScheduler)
            .refreshWhen(refreshSubject)
            .switchMap { userId -> playlistsApi.getUserPlaylists().toResponseOrError() }
            .withAuthToken(authDao)

    val templates: Observable<LoadResult<List<Template>>> = CacheOrRequest(
            playlistsApi.getTemplates()
                    .subscribeOn(networkScheduler),
            CacheKeys.templatesKey.let { cacheMaker.createCall(it.key, it.type) },
            networkScheduler, 2, TimeUnit.HOURS)
            .cacheOrRequest()
            .unwrap()
            .toResponseOrError()

    /** The templates' results ([templates]). */
    val templatesObservable: Observable<LoadResult<List<Template>>>
        get() = templates

    fun getPlaylist(playlistId: Long): PlaylistRequest = playlistRequestCache.get(playlistId)

    /** The (cached) request of one playlist, as getPlaylist. */
    fun playlistRequest(playlistId: Long): PlaylistRequest = getPlaylist(playlistId)

    /** Refreshed playlists as they are published (playlistStream). */
    val refreshes: Observable<Playlist>
        get() = playlistStream

    /** Requests to reload the playlists (refreshSubject). */
    val refreshRequests
        get() = refreshSubject

    /** The scheduler the playlist requests run on (networkScheduler). */
    val scheduler: Scheduler
        get() = networkScheduler

    /** Saves the playlist ([updatePlaylist]). */
    fun savePlaylist(updatedPlaylist: Playlist): Observable<LoadResult<Playlist>> = updatePlaylist(updatedPlaylist)

    /** Updates the playlist ([updatePlaylist]). */
    fun update(updatedPlaylist: Playlist): Observable<LoadResult<Playlist>> = updatePlaylist(updatedPlaylist)

    /**
     * After a successful update the playlist is fetched again and published to playlistSubject, so
     * every PlaylistRequest for that id receives it.
     */
    fun updatePlaylist(updatedPlaylist: Playlist): Observable<LoadResult<Playlist>> {
        // The songs that leave the playlist as it was loaded are told (playlistPairSubject), so a file no offline playlist holds goes.
        val before = CacheKeys.forPlaylist(updatedPlaylist.id).let { cacheMaker.createCall<Playlist>(it.key, it.type) }.get()
        val leaving = before?.getSongs().orEmpty().map { it.music.id } - updatedPlaylist.getSongs().map { it.music.id }.toSet()
        return playlistsApi.updatePlaylist(updatedPlaylist.id, updatedPlaylist)
                .doOnNext { leaving.forEach { musicId -> playlistPairSubject.onNext(updatedPlaylist.id to musicId) } }
                .subscribeOn(networkScheduler)
                .switchMap { playlistsApi.getUserPlaylist(it.id) }
                .map { playlist ->
                    playlistSubject.onNext(playlist)
                    playlist
                }
                .toResponseOrError()
    }

    /** Asks for the playlists to be loaded again ([refreshSubject]). */
    fun refresh() = refreshSubject.onNext(Any())

    /**
     * Creates a playlist named [name]; the user's playlists are reloaded once it is created. The
     * result holds the new playlist's id.
     */
    fun createNewPlaylist(name: String): Observable<LoadResult<Long>> =
            playlistsApi.createPlaylist(CreatePlaylistRequest(name))
                    .subscribeOn(networkScheduler)
                    .doOnNext { refreshSubject.onNext(Unit) }
                    .map { it.id }
                    .toResponseOrError()

    /**
     * Saves the playlist under [name] through [updatePlaylist]; the playlist is the latest one
     * this repository holds for the id. If that fails to load, its error is the result.
     */
    fun renamePlaylist(playlistId: Long, name: String): Observable<LoadResult<Playlist>> =
            getPlaylist(playlistId).playlistObservable
                    .first()
                    .switchMap { loaded ->
                        if (loaded.isData()) updatePlaylist(loaded.data().copy(name = name))
                        else Observable.just(loaded)
                    }

}
