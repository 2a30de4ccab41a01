/*
 * Turns Fetch listener callbacks into DownloadEvent items on one emitter. Progress, completion,
 * removal, errors, additions and queueing each emit a matching event, and other callbacks keep
 * AbstractFetchListener's behaviour. None of these overrides completes or errors the emitter, so
 * the stream stays open for as long as the listener is attached.
 */
package app.download

import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import io.reactivex.ObservableEmitter

class FetchListener(
        val emitter: ObservableEmitter<DownloadEvent>,
        manager: DownloadManager
) : AbstractFetchListener() {

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        // Example: 2500 of 10000 bytes gives 0.25. A total or downloaded count of 0 or less gives
        // 0, which also avoids dividing by zero.
        val progress = when {
            download.total > 0 && download.downloaded > 0 -> download.downloaded.toFloat() / download.total
            else -> 0f
        }
        emitter.onNext(DownloadEvent.Progress(download, progress))
    }

    override fun onCompleted(download: Download) {
        emitter.onNext(DownloadEvent.Completed(download))
    }

    override fun onRemoved(download: Download) {
        emitter.onNext(DownloadEvent.Removed(download))
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        // The throwable is not passed on; subscribers only see the Fetch Error.
        emitter.onNext(DownloadEvent.Failed(download, error))
    }

    override fun onAdded(download: Download) {
        emitter.onNext(DownloadEvent.Added(download))
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        // Any queueing, including waiting on the network, is reported as Paused, and the
        // waitingOnNetwork flag is dropped.
        emitter.onNext(DownloadEvent.Paused(download))
    }
}
