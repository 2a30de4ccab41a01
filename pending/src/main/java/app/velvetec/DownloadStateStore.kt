package app.velvetec

import streams.StreamFlow

interface DownloadStateStore {
    fun observeDownloads(): StreamFlow
    /**
     * A set, so each synced song id appears at most once.
     */
    fun getSyncedSongIds(): Set<String>
    fun isDownloaded(playlistId: Long): Boolean
}
