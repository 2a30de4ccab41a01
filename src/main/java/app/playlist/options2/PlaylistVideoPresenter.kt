/*
 * View model for the video options screen. It passes the song's associated video to
 * BasePlaylistViewModel and exposes two Boolean streams that the fragment binds to row visibility.
 */
package app.playlist.options2

import app.playlist3.BasePlaylistViewModel
import app.preferences.AppPreferences
import app.repository.PlaylistRepository
import favorites.VideoFavoritesRepository
import rx.Observable
import rx.Scheduler
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.Video

class PlaylistVideoPresenter : BasePlaylistViewModel<Video> {

    val songStream: Observable<Boolean>

    val favoriteStream: Observable<Boolean>

    /**
     * Throws before construction if the song's music has no associated video.
     */
    constructor(favoriteDao: VideoFavoritesRepository,
                uiScheduler: Scheduler,
                playlist: Playlist,
                song: PlaylistSong,
                playlistsDao: PlaylistRepository,
                appPreferences: AppPreferences) : super(favoriteDao, song.music.getAssociatedVideo()!!, uiScheduler, playlist, song, playlistsDao, appPreferences) {
        // Emits true only when the video's rmsId is neither null nor empty.
        favoriteStream = mediaItemObservable.map { video -> !video.rmsId.isNullOrEmpty() }
        // fromCallable runs SongCallable again for each subscription.
        songStream = Observable.fromCallable(SongCallable(song))
    }
}
