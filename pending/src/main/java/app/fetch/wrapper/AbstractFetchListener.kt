/*
 * Turns four FetchListener callbacks (completed, started, error and block updated) into empty
 * final methods, so subclasses cannot override them and those events are ignored.
 */
package app.fetch.wrapper

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.DownloadBlock

abstract class AbstractFetchListener: FetchListener {

    final override fun onCompleted(download: Download) { }
    final override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) { }
    final override fun onError(download: Download) { }
    final override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) { }
}
