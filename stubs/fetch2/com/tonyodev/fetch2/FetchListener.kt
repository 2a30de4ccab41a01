// Stands in for Fetch2 (com.tonyodev.fetch2, not served by a registry): the events of downloads, called on the main thread.
package com.tonyodev.fetch2

interface FetchListener {
    fun onAdded(download: Download)
    fun onQueued(download: Download, waitingOnNetwork: Boolean)
    fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
    fun onRemoved(download: Download)
}
