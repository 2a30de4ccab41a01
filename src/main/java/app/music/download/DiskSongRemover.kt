/*
 * A request callback that ignores the request and hands the fixed song ids to removeSongsFromDisk.
 */
package app.music.download

import com.tonyodev.fetch2.Request

class DiskSongRemover(
        val manager: MusicDownloadManager,
    val songIds: Set<String>
) : (Request) -> Unit {
    override fun invoke(it: Request) {
        manager.removeSongsFromDisk(songIds)
    }
}
