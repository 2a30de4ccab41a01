/*
 * Presenter for one playlist song's options that adds no members of its own, so all its behaviour
 * comes from BasePlaylistViewModel<Music>.
 */
package app.playlist.options

import app.preferences.AppPreferences
import app.repository.PlaylistRepository
import app.playlist3.BasePlaylistViewModel
import favorites.MusicFavoritesRepository
import rx.Scheduler
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong

/**
 * Parameters are passed to the base in a different order, with song.music supplied as the media
 * item next to the whole playlist and song.
 */
class PlaylistSongOptionsPresenter(
    favoritesDao: MusicFavoritesRepository,
    playlistDao: PlaylistRepository,
    playlist: Playlist,
    song: PlaylistSong,
    uiScheduler: Scheduler,
    appPreferences: AppPreferences,
) : BasePlaylistViewModel<Music>(
    favoritesDao,
    song.music,
    uiScheduler,
    playlist,
    song,
    playlistDao,
    appPreferences,
)
