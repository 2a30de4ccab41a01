/*
 * Exposes download state: a Long stream, synced song ids, and a per-playlist downloaded check.
 */
package app.velvetec

import io.reactivex.Observable

interface DownloadStateStore {
    fun observeDownloads(): Observable<Long>
    fun getSyncedSongIds(): Set<String>
    fun isDownloaded(playlistId: Long): Boolean
}
