package app.music.download

import app.velvetec.DownloadNotifier
import qualarel.com.zumbacommons.download.MusicDownloadService

class DownloadServiceHolder(
    val service: MusicDownloadService,
    val musicDownloadManager: MusicDownloadManager,
) {
    /**
     * The notifier is the manager's song store, read once when the holder is built.
     */
    val downloader: DownloadNotifier = musicDownloadManager.songStore

    /** The download manager (musicDownloadManager). */
    val manager: MusicDownloadManager
        get() = musicDownloadManager

    /**
     * A playlist's download progressed (MusicDownloadManager.downloadProgress): the service stays in
     * the foreground with the progress notification until the playlist is complete.
     */
    fun onSingleDownloadCompleted(progress: Pair<*, *>) {
        MusicActionFunction(this, 0).invoke(progress)
    }

    /**
     * A playlist was synced or removed: its progress notification goes away unless it is
     * downloading now.
     */
    fun onPlaylistChanged(playlistId: Long) {
        service.log("Playlist changed: $playlistId")
        if (!musicDownloadManager.downloadStates.cache.getUnchecked(playlistId).isDownloading) {
            downloader.cancelNotification(playlistId)
        }
    }
}
