package app.repository

import player.analytics.Analytics
import app.network.ApiCallFactory
import app.preferences.UserPreferences
import rxresponse.Outcome as LoadResult
import rx.Scheduler
import rx.subjects.PublishSubject as Subject
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.refreshWhen
import qualarel.com.zumbacommons.extensions.toResponseOrError
import cache.CacheKeys
import app.cache.playservices.MemoCache
import rx.Observable
import sync.cache.CacheOrRequest
import sync.cache.unwrap
import zumba.com.syncplay.api.PlaylistsApiService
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

    /**
     * PlaylistRequest reads playlistStream when it is built, so it must only be created after the
     * repository has finished initializing.
     */
    inner class PlaylistRequest(val playlistId: Long) {
        val playlistObservable: Observable<LoadResult<Playlist>> = CacheOrRequest(
                playlistsApi.getUserPlaylist(playlistId),
                CacheKeys.forPlaylist(playlistId).let { cacheMaker.createCall(it.key, it.type) },
                networkScheduler, 10, TimeUnit.MINUTES)
                .build()
                .unwrap()
                .mergeWith(playlistStream.filter { it.id == playlistId })
                .toResponseOrError()
    }

    val playlistRequestCache = MemoCache { id: Long -> PlaylistRequest(id) }

    val refreshSubject = Subject.create<Any>()

    val playlistIdSubject = Subject.create<Long>()

    val playlistPairSubject = Subject.create<Pair<Long, String>>()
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
            .build()
            .unwrap()
            .toResponseOrError()

    fun getPlaylist(playlistId: Long): PlaylistRequest = playlistRequestCache.get(playlistId)

    /**
     * After a successful update the playlist is fetched again and published to playlistSubject, so
     * every PlaylistRequest for that id receives it.
     */
    fun updatePlaylist(updatedPlaylist: Playlist): Observable<LoadResult<Playlist>> {
        return playlistsApi.updatePlaylist(updatedPlaylist.id, updatedPlaylist)
                .subscribeOn(networkScheduler)
                .switchMap { playlistsApi.getUserPlaylist(it.id) }
                .map { playlist ->
                    playlistSubject.onNext(playlist)
                    playlist
                }
                .toResponseOrError()
    }

}
