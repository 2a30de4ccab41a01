package app.adapters

import app.bridges.FunctionBridge
import app.callbacks2.RxFunctionAdapter
import app.cast.DownloadStateMapper
import app.music.download.MusicDownloadManager
import app.music.download.PlaylistIdFilter
import app.velvetec.SongCollection
import app.playlist.CompletionAdapter
import app.playlist.options.PlaylistSongOptionsFragment
import app.progress.ProgressFunction
import app.repository.PlaylistRepository
import app.rx.predicates.PredicateAdapter
import app.ui.main.MainViewModel
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1
import kotlin.time.Duration.Companion.days
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.extensions.withUpdatedSongs

/**
 * One function type serves several call sites; branch picks the behaviour, and receiver must be
 * the type that branch casts it to, or invoke throws ClassCastException.
 */
class PlaylistFlowFunction(@JvmField val receiver: Any?,
                           @JvmField val branch: Int) :
        Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 ->
                (receiver as PlaylistRepository).updatePlaylist(p1 as Playlist)
            1 -> {
                val manager = receiver as MusicDownloadManager
                val playlist = p1 as SongCollection
                // Polls every second until the predicate matches or an event for this playlist arrives
                Y9.l_2.interval(1L, TimeUnit.SECONDS)
                        .switchMap(FunctionBridge(ProgressFunction(1, manager, playlist), 3))
                        .takeUntil(PredicateAdapter(CompletionAdapter(1), 2))
                        .takeUntil(manager.playlistEvents.filter(FilterAdapter(PlaylistIdFilter(playlist.id), 4)))
                        .map(RxFunctionAdapter(DownloadStateMapper(playlist, 0), 3))
            }
            2 -> {
                val fragment = receiver as PlaylistSongOptionsFragment
                val presenter = fragment.presenter
                val playlist = presenter.playlist
                // Minus builds a new collection; if the song is not present the songs stay the
                // same, but the playlist is still emitted.
                val songs = playlist.songs - presenter.song
                presenter.playlistSubject.onNext(playlist.withUpdatedSongs(songs))
                fragment.analytics.logEvent("playlist_music_remove")
                Unit
            }
            else -> {
                val viewModel = receiver as MainViewModel
                // Seven days is 604,800,000 ms.
                val week = 7.days.inWholeMilliseconds
                // True once at least a week has passed since the last check: an elapsed time of
                // exactly 604,800,000 ms already counts as due.
                !(viewModel.uiScheduler.now() - viewModel.userPreferences.lastSubscriptionVerificationTime < week)
            }
        }
    }
}
