package app.download2

import qualarel.com.zumbacommons.extensions.mapSuccess
import keys.PlaylistKey
import velvetec.ModularPlaylistRepository
import app.velvetec.SongCollection
import outcome.Outcome
import reactive.EventStream
import reactive.EventSubject
import repository.PlaylistRepository
import rxbridge.toStream
import rxbridge.toSubject
import streams.DataStream
import zumba.com.syncplay.api.model.Playlist

/**
 * Adapts PlaylistRepository to ModularPlaylistRepository, turning playlists into SongCollections
 * keyed by playlistId as a string.
 */
class PlaylistDataSource(val playlistsDao: PlaylistRepository) : ModularPlaylistRepository {

    override fun observePlaylists(): EventSubject<*> {
        return playlistsDao.playlistsSubject.toSubject()
    }

    override fun observeSongCollections(): EventStream<*> {
        return playlistsDao.playlistsStream.map { (playlist, id) ->
            SongCollection(playlist.playlistId.toString(), playlist.songs)
        }.toStream()
    }

    /**
     * The first lookup only yields the key; the returned playlist is read again by owner and id.
     */
    override fun getPlaylist(id: Long): Playlist {
        val playlist = playlistsDao.playlist(id)
        val key = PlaylistKey.from(playlist.id)
        return playlistsDao.queries.select(key.owner, key.id).execute() as Playlist
    }

    override fun observeSyncState(): EventSubject<*> {
        return playlistsDao.syncStateSubject.toSubject()
    }

    override fun downloadPlaylist(id: Long): DataStream<Outcome<Throwable, SongCollection>> {
        // mapSuccess converts successful updates only; each result is then wrapped in an Outcome.
        return playlistsDao.playlist(id).updates.mapSuccess { playlist: Playlist ->
            SongCollection(playlist.playlistId.toString(), playlist.songs)
        }
            .toStream().map { result -> Outcome.from(result) }
    }
}
