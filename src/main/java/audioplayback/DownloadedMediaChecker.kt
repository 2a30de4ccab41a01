/*
 * Accepts a media item only when the download manager reports a local copy of its media id.
 */
package audioplayback

import app.music.download.MusicDownloadManager
import app.media2.TrackFilter
import app.player3.MediaItem

class DownloadedMediaChecker(
    private val downloadManager: MusicDownloadManager
) : TrackFilter {

    override fun accept(mediaItem: MediaItem): Boolean {
        return downloadManager.hasLocalCopy(mediaItem.mediaId)
    }
}
