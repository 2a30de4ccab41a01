/*
 * Fetches download sources for a playlist id as an Observable of ResultStatus values.
 */
package app.velvetec

import io.reactivex.Observable
import result.ResultStatus as DownloadResult

interface SongRepository {
    fun fetchSongs(playlistId: Long): Observable<DownloadResult<Throwable, List<DownloadSource>>>
}
