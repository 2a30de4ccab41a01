package app.audiosession

import app.media.toMediaTrack
import app.velvetec.PlaylistRepository
import arrow.core.Option
import com.meldetor.player.audio.model.PlayerMedia
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import zumba.com.syncplay.api.model.extensions.crossfadeMs
import zumba.com.syncplay.api.model.extensions.toPlaylistContainerMeta

/**
 * What the audio session follows of the user's playlists: the ids of removed playlists (a session
 * playing a removed playlist stops) and the media of an updated playlist (a session playing it
 * takes the new tracks).
 */
class PlaylistUpdates(private val playlistRepository: PlaylistRepository) {
    fun playlistUpdates(): Observable<String> =
        RxJavaInterop.toV1Observable(playlistRepository.observeRemovedPlaylists(), BackpressureStrategy.BUFFER)
            .map { it.toString() }

    /**
     * The media of the playlist [playlistId] after each update of it; a playlist that is gone or
     * has no songs gives an empty Option.
     */
    fun observeMedia(playlistId: String): Observable<Option<PlayerMedia>> =
        RxJavaInterop.toV1Observable(playlistRepository.observePlaylistUpdates(), BackpressureStrategy.BUFFER)
            .filter { it.toString() == playlistId }
            .map { id ->
                val playlist = playlistRepository.getPlaylist(id)
                val tracks = playlist?.getSongs()?.map { it.music.toMediaTrack() } ?: emptyList()
                if (playlist == null || tracks.isEmpty()) Option.fromNullable(null)
                else Option.fromNullable(PlayerMedia(tracks, tracks.first().id, playlist.crossfadeMs(), playlist.toPlaylistContainerMeta()))
            }
}
