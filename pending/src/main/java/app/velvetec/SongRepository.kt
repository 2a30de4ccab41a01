package app.velvetec

import results.DownloadResult

interface SongRepository {
    /**
     * The result carries either a Throwable or the download sources for the playlist.
     */
    fun fetchSongs(playlistId: Long): Y9.l_2<DownloadResult<Throwable, List<DownloadSource>>>
}
