/*
 * Turns one query of the download manager's completed downloads into a one-shot stream: the
 * callback keeps this playlist's downloads, emits that list and completes.
 */
package sources

import app.download.DownloadManager
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.Func
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits, once, the finished downloads of one playlist (their tags read
 * "<playlistId>_ID_SEP_<musicId>"), then completes.
 */
class PlaylistDownloadsSource(
    private val downloadManager: DownloadManager,
    private val playlistId: Int
) : ObservableOnSubscribe<List<Download>> {

    override fun subscribe(emitter: ObservableEmitter<List<Download>>) {
        // A null tag never matches; playlist 12 gives the prefix "12_ID_SEP_", which tags of
        // playlist 120 don't start with.
        val prefix = "${playlistId}_ID_SEP_"
        downloadManager.fetch.getDownloadsWithStatus(Status.COMPLETED, Func { downloads ->
            emitter.onNext(downloads.filter { it.tag?.startsWith(prefix) == true })
            emitter.onComplete()
        })
    }
}
