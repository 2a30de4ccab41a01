package app.registry

import app.music.download.MusicDownloadManager

/**
 * Where the download manager is found once it is built: MusicDownloadManager registers itself
 * from its constructor, the latest registration wins.
 */
class DownloadRegistry {
    @Volatile
    var manager: MusicDownloadManager? = null
        private set

    fun register(manager: MusicDownloadManager) {
        this.manager = manager
    }
}
