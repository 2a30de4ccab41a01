/*
 * Builds the per-song download that downloadProgress runs in order. A song with a local copy
 * yields an empty stream. Otherwise a Fetch request to a temp file is enqueued, and the stream
 * emits that request's finished download once or ends when downloadResults reports its failure.
 */
package app.music.download

import app.velvetec.DownloadSource
import app.velvetec.MusicStorageSettings
import app.velvetec.getInternalMusicDir
import app.velvetec.SongCollection
import app.music.fetch.RequestEnqueuer
import arrow.core.Either
import io.reactivex.Observable
import result.ResultStatus
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Request
import java.io.File

class SongDownloadStarter(
        val manager: MusicDownloadManager,
    val playlist: SongCollection
) : (DownloadSource) -> Any {

    override fun invoke(it: DownloadSource): Any {
        return startDownload(it)
    }

    private fun startDownload(downloadSource: DownloadSource): Observable<Download> = with(downloadSource) {
        // The music directory is created on each call if missing, before any request writes into
        // it.
        val file = File(manager.storagePaths.getInternalMusicDir())
        if (!file.exists()) {
            file.mkdirs()
        }


        when {
            // Empty completes at once, so concatMap goes straight to the next song without a
            // progress step.
            manager.hasLocalCopy(id) -> Observable.empty()

            else -> {
                val filePath = "${manager.storagePaths.getInternalMusicDir()}/${MusicStorageSettings.toTempName(id)}"
                manager.logger.log("MusicDownloadManager", "Starting song download. Song with id: $id to path: $filePath")
                val request = Request(url, filePath).apply {
                    enqueueAction = EnqueueAction.REPLACE_EXISTING
                    // The tag must keep the form extractMusicId parses: playlist 42 and song abc
                    // give "42_ID_SEP_abc".
                    identifier = downloadSource.id.hashCode().toLong()
                    tag = "${playlist.id}_ID_SEP_${downloadSource.id}"
                    groupId = playlist.id.toInt()
                }
                // Only a successful enqueue waits for results; both the success and the failure
                // are matched by request.id.
                Observable.create(RequestEnqueuer(manager.fetchProvider, request))
                    .map { result -> result is ResultStatus.Success<*, *> }
                    .filter { enqueued -> enqueued }
                    .flatMap { manager.downloads.filter { download -> download.id == request.id } }
                    // The song's download, or its failure, ends it, so concatMap goes on to the next song.
                    .take(1)
                    .takeUntil(manager.downloadResults.filter { (it as? Either.Left)?.value.let { failed -> failed is FetchException.RequestFailedException && failed.request.id == request.id } })
            }
        }
    }
}
