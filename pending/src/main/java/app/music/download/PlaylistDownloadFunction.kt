/*
 * Given the current Fetch downloads, observes one playlist's stored downloads and maps each
 * emission through PlaylistSongHandler with those downloads and the playlist name. It keeps only
 * the first emission that passes the filter.
 */
package app.music.download

import com.tonyodev.fetch2.Download
import filters.PlaylistFilterFunction
import filters.PlaylistIdFilter2
import queries.PlaylistQueries

@Suppress("UNCHECKED_CAST")
class PlaylistDownloadFunction(
    val owner: MusicDownloadManager,
    val playlistId: Long,
    val name: String,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val downloads = p1 as List<Download>
        val songs = PlaylistQueries.applyMapping(owner.downloadStore.observePlaylistDownloads(playlistId),
            PlaylistSongHandler(
                downloads, owner, name, 0
            )
        )
        val mapper = ResultMapper(0)
        return songs.filter(PlaylistFilterFunction(2, PlaylistIdFilter2(
            mapper, 2))
        ).take(1)
    }
}
