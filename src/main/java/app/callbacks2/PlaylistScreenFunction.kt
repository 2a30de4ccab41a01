package app.callbacks2

import app.list.ListItem
import audioplayback.observeSelectedTrack
import rx.Observable
import rx.observers.Observers
import zumba.com.syncplay.api.model.Playlist

/**
 * Builds the playlist screen's rows (kind 0; PlaylistFragment has one row type for each): the
 * player controls, the offline switch with the playlist's duration, then one row per song. A
 * playlist without songs gives no rows, so the fragment's empty state shows alone.
 */
class PlaylistScreenFunction(val presenter: PlaylistPresenter, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val playlist = p1 as Playlist
        val songs = playlist.getSongs()
        if (songs.isEmpty()) return emptyList<ListItem>()
        val audioSession = presenter.audioSession
        // Previous and next act on the session and are enabled while it plays this playlist.
        val controls = PlayerControlsItem(
            presenter.sessionTracks,
            presenter.sessionTracks,
            presenter.canPlayPause,
            Observers.create<Any> { audioSession.playerStatus.skipToPrevious() },
            Observers.create<Any> { audioSession.playerStatus.skipToNext() },
            presenter.musicPlayPauseClicked,
            presenter.playbackState
        )
        val offline = OfflinePlaylistItem(presenter.cancelClicks, presenter.isFavoriteSongs, presenter.shuffleEnabled)
        val sessionTrack = audioSession.observeSelectedTrack(presenter.playlistPrefix)
        val songItems = songs.map { song ->
            // A song's progress follows the player only while it is the session's current track.
            val progress: Observable<Float?> = sessionTrack.switchMap { track ->
                if (track?.id == song.id) audioSession.player.progress.map<Float?> { it } else Observable.just<Float?>(0f)
            }
            PlaylistSongAdapterItem(
                song,
                presenter.removeClicks,
                presenter.moreClick,
                presenter.favoritesDao.isFavorite(song.music.id),
                sessionTrack,
                progress,
                Observable.just<Float?>(null),
                Observable.just<Boolean?>(presenter.musicDownloadManager.hasLocalCopy(song.music.id)),
                Observable.just(song.accessible)
            )
        }
        return listOf<ListItem>(controls, offline) + songItems
    }
}
