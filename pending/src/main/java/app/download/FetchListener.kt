package app.download

import com.tonyodev.fetch2.Download
import ma.A_2

class FetchListener(
        val emitter: A_2.a_2<DownloadEvent>,
        manager: DownloadManager
) : L8.a_2() {

    override fun i(download: Download, totalBlocks: Long, downloadedBlocks: Long) {
        // A fraction from 0 to 1, so 250 of 1000 gives 0.25; with an unknown total or nothing
        // downloaded it stays 0, which avoids dividing by zero.
        val progress = when {
            download.total > 0 && download.downloaded > 0 -> download.downloaded.toFloat() / download.total
            else -> 0f
        }
        emitter.onNext(DownloadEvent.Progress(download, progress))
    }

    override fun j(download: Download) {
        emitter.onNext(DownloadEvent.Completed(download))
    }

    override fun m(download: Download) {
        emitter.onNext(DownloadEvent.Removed(download))
    }

    /**
     * Only the error is kept; the throwable is not passed on.
     */
    override fun o(download: Download, error: L8.c_2, throwable: Throwable?) {
        emitter.onNext(DownloadEvent.Failed(download, error))
    }

    override fun p(download: Download) {
        emitter.onNext(DownloadEvent.Added(download))
    }

    /**
     * waitingOnNetwork is dropped, so subscribers cannot tell why the download paused.
     */
    override fun q(download: Download, waitingOnNetwork: Boolean) {
        emitter.onNext(DownloadEvent.Paused(download))
    }
}
