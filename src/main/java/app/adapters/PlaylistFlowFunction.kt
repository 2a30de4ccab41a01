package app.adapters

import app.music.download.MusicDownloadManager
import app.music.download.PlaylistIdFilter
import app.velvetec.SongCollection
import app.playlist.CompletionAdapter
import app.playlist.options.PlaylistSongOptionsFragment
import app.repository.PlaylistRepository
import app.ui.main.MainViewModel
import java.util.concurrent.TimeUnit
import player.analytics.Analytics
import kotlin.jvm.functions.Function1
import kotlin.time.Duration.Companion.days
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.extensions.withUpdatedSongs

/**
 * One function type serves several call sites; branch picks the behaviour, and receiver must be
 * the type that branch casts it to, or invoke throws ClassCastException.
 * Kind 1 (an older download-progress poll) is not kept: no caller builds it and its pieces are not part of this app.
 */
class PlaylistFlowFunction(@JvmField val receiver: Any?,
                           @JvmField val branch: Int) :
        Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 ->
                (receiver as PlaylistRepository).updatePlaylist(p1 as Playlist)
            2 -> {
                val fragment = receiver as PlaylistSongOptionsFragment
                val presenter = fragment.presenter
                val playlist = presenter.playlist
                // Minus builds a new collection; if the song is not present the songs stay the
                // same, but the playlist is still emitted.
                val songs = playlist.getSongs() - presenter.song
                presenter.playlistSubject.onNext(playlist.withUpdatedSongs(songs))
                fragment.analytics.logEvent(Analytics.AnalyticsScreen.PLAYLIST, "playlist_music_remove")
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
