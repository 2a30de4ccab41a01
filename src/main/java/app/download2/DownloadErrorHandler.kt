/*
 * Turns a download failure into a logged error and a short toast. The toast text comes from the
 * exception type and, for failed requests, from the library error code. Request id, URL and file
 * path are logged only when the throwable is a RequestFailedException and are null otherwise.
 */
package app.download2

import android.content.Context
import android.widget.Toast
import com.tonyodev.fetch2.Error as FetchError
import app.music.download.FetchException
import app.velvetec.ErrorCallback
import logging.logError
import zumba.com.syncplay.R

class DownloadErrorHandler(
    val context: Context,
) : ErrorCallback {

    override fun onError(throwable: Throwable) {
        val message = when (throwable) {
            is FetchException.CancelledException -> {
                R.string.download_error_cancelled
            }
            is FetchException.RequestFailedException -> {
                // Three connectivity codes share the network message. Only NO_STORAGE_SPACE gets
                // the storage-full message, and every other code falls back to the generic text.
                when (throwable.error) {
                    FetchError.NO_NETWORK_CONNECTION, FetchError.UNKNOWN_HOST, FetchError.CONNECTION_TIMED_OUT ->
                        R.string.download_error_network
                    FetchError.NO_STORAGE_SPACE ->
                        R.string.download_error_storage_full
                    else -> R.string.download_error_generic
                }
            }
            else -> R.string.download_error_generic
        }

        val requestId = (throwable as? FetchException.RequestFailedException)?.request?.id
        val url = (throwable as? FetchException.RequestFailedException)?.request?.url
        val file = (throwable as? FetchException.RequestFailedException)?.request?.file
        logError("DownloadManager", "There was an issue while downloading a song with request id: $requestId, url: $url, path: $file", throwable)

        // Toast.makeText needs a thread with a Looper, so callers must report errors from such a
        // thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
