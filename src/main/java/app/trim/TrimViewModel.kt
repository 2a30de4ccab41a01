/*
 * Holds the trim screen's streams. A song sent to updatePlaylist reloads its playlist through
 * PlaylistDialogFunction kind 0 and is written with playlistsDao.updatePlaylist. The shared result
 * is observed on the UI scheduler and splits into playlistResult and playlistError. playlistSong
 * must be set before the matching track arrives, since the filter reads it on each emission.
 */
package app.trim

import app.repository.PlaylistsDao
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.flatMapSuccess
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toAny
import com.meldetor.player.audio.model.AudioTrack
import audioplayback.AudioSessionWrapper
import session.observeSelectedTrack
import stream.EventStream
import subscription.SubscriptionGroup
import java.util.concurrent.TimeUnit
import rx.Observable
import scheduler.AppScheduler
import rxresponse.Outcome
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong

class TrimViewModel(
    playlistsDao: PlaylistsDao,
    playlistId: Long,
    uiScheduler: AppScheduler,
    audioSession: AudioSessionWrapper
) {
    val audioTrackStream: Observable<AudioTrack>

    val updatePlaylist: EventStream<PlaylistSong> = EventStream.create()

    /** The song being trimmed, as its options hand it over; set by TrimActivity from its extras. */
    var playlistSong: PlaylistSong? = null

    val playlistResult: Observable<Any>

    val playlistError: Observable<Throwable>
    val timeoutMs: Long = TimeUnit.SECONDS.toMillis(10L)

    val subscriptions: SubscriptionGroup = SubscriptionGroup()

    val isUpdating: Observable<Boolean>
    val audioSession: AudioSessionWrapper

    val position: Observable<Float>

    val sessionError: Observable<Throwable>

    init {
        this.audioSession = audioSession
        // take(1) followed by replay(1).refCount() gives every subscriber the same single matching
        // track during one connection.
        audioTrackStream = audioSession.observeSelectedTrack("TrimActivity")
            // The trimmed song (playlistSong): while it loads, the session still reports the song before it.
            .filter { it?.id == playlistSong?.id }
            .filterNonNull().take(1).replay(1).refCount()
        val reload = PlaylistDialogFunction(0, playlistId, playlistsDao)
        // switchMap drops a reload that is still running when a newer song comes in, so only the
        // latest request is saved.
        @Suppress("UNCHECKED_CAST")
        val updatePlaylistStream = updatePlaylist.switchMap { song ->
            reload.invoke(song) as Observable<Outcome<Playlist>>
        }.flatMapSuccess { playlist: Playlist -> playlistsDao.updatePlaylist(playlist) }.observeOn(uiScheduler)
            .replay(1).refCount()
        playlistResult = updatePlaylistStream.onlySuccess().toAny()
        playlistError = updatePlaylistStream.onlyError()
        // True on each save request, false on each result, whether success or error.
        isUpdating =
            Observable.merge(updatePlaylist.mapToTrue(), updatePlaylistStream.mapToFalse())
        // sample keeps only the latest value per second, so the UI gets at most one value per
        // second.
        position = audioSession.player.volumeStream
            .sample(1L, TimeUnit.SECONDS).observeOn(uiScheduler)
        sessionError = audioSession.player.nonFatalErrorStream
    }
}
