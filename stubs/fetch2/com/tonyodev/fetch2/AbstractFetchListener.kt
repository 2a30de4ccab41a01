// Stands in for Fetch2 (com.tonyodev.fetch2, not served by a registry): a FetchListener that ignores every event it doesn't override.
package com.tonyodev.fetch2

abstract class AbstractFetchListener : FetchListener {
    override fun onAdded(download: Download) {}
    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
    override fun onCompleted(download: Download) {}
    override fun onError(download: Download, error: Error, throwable: Throwable?) {}
    override fun onRemoved(download: Download) {}
}
