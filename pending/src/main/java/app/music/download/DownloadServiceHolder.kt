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
}
