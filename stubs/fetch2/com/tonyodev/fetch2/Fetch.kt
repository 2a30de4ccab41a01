// Stands in for Fetch2 (com.tonyodev.fetch2, not served by a registry): the downloader. Requests are fetched over HTTP
// (HttpURLConnection) one at a time on a background thread into the request's file; listeners and callbacks run on the
// main thread. Downloads are kept in memory for the life of the process, one instance per namespace.
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.Func
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Executors

interface Fetch {
    val namespace: String
    fun addListener(listener: FetchListener): Fetch
    fun removeListener(listener: FetchListener): Fetch
    /** Calls func with the request once it is queued, or func2 with the reason it was not. */
    fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch
    fun getDownloadsWithStatus(status: Status, func: Func<List<Download>>): Fetch
    fun getDownloadsByRequestIdentifier(identifier: Long, func: Func<List<Download>>): Fetch
    /** Forgets the download (its file stays) and stops it if it is running. */
    fun remove(id: Int): Fetch

    companion object Impl {
        private val instances = HashMap<String, Fetch>()

        @JvmStatic
        fun getInstance(configuration: FetchConfiguration): Fetch = synchronized(instances) {
            instances.getOrPut(configuration.namespace) { HttpFetch(configuration.namespace) }
        }
    }
}

private class HttpFetch(override val namespace: String) : Fetch {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "fetch-$namespace").apply { isDaemon = true } }
    private val listeners = LinkedHashSet<FetchListener>()
    private val downloads = LinkedHashMap<Int, Download>()

    override fun addListener(listener: FetchListener): Fetch = apply { synchronized(listeners) { listeners.add(listener) } }

    override fun removeListener(listener: FetchListener): Fetch = apply { synchronized(listeners) { listeners.remove(listener) } }

    override fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch = apply {
        val existing = synchronized(downloads) { downloads[request.id] }
        val keep = existing != null && request.enqueueAction == EnqueueAction.UPDATE_ACCORDINGLY &&
                existing.status != Status.FAILED && existing.status != Status.REMOVED
        if (keep) {
            mainHandler.post { func?.call(request) }
            return@apply
        }
        val queued = Download(request, Status.QUEUED, 0, -1)
        synchronized(downloads) { downloads[request.id] = queued }
        mainHandler.post {
            func?.call(request)
            notify { it.onAdded(queued) }
            notify { it.onQueued(queued, false) }
        }
        worker.execute { download(request) }
    }

    override fun getDownloadsWithStatus(status: Status, func: Func<List<Download>>): Fetch = apply {
        val list = synchronized(downloads) { downloads.values.filter { it.status == status } }
        mainHandler.post { func.call(list) }
    }

    override fun getDownloadsByRequestIdentifier(identifier: Long, func: Func<List<Download>>): Fetch = apply {
        val list = synchronized(downloads) { downloads.values.filter { it.identifier == identifier } }
        mainHandler.post { func.call(list) }
    }

    override fun remove(id: Int): Fetch = apply {
        val removed = synchronized(downloads) { downloads.remove(id) } ?: return@apply
        val download = Download(removed.request, Status.REMOVED, removed.downloaded, removed.total)
        mainHandler.post { notify { it.onRemoved(download) } }
    }

    private fun isCurrent(request: Request) = synchronized(downloads) { downloads[request.id]?.request === request }

    private fun update(download: Download): Boolean = synchronized(downloads) {
        if (downloads[download.id]?.request !== download.request) return false
        downloads[download.id] = download
        true
    }

    /** Runs on the worker thread. */
    private fun download(request: Request) {
        if (!isCurrent(request)) return
        var downloaded = 0L
        var total = -1L
        try {
            val connection = URL(request.url).openConnection() as HttpURLConnection
            connection.connectTimeout = 20_000
            connection.readTimeout = 20_000
            try {
                val code = connection.responseCode
                if (code !in 200..299) {
                    throw HttpStatusException(code)
                }
                total = connection.contentLengthLong
                val file = File(request.file)
                file.parentFile?.mkdirs()
                update(Download(request, Status.DOWNLOADING, 0, total))
                val started = System.currentTimeMillis()
                var lastReport = 0L
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(16 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            if (!isCurrent(request)) return
                            output.write(buffer, 0, n)
                            downloaded += n
                            val now = System.currentTimeMillis()
                            if (now - lastReport >= 300) {
                                lastReport = now
                                reportProgress(request, downloaded, total, now - started)
                            }
                        }
                    }
                }
                if (total < 0) total = downloaded
                reportProgress(request, downloaded, total, System.currentTimeMillis() - started)
            } finally {
                connection.disconnect()
            }
            val done = Download(request, Status.COMPLETED, downloaded, total)
            if (update(done)) mainHandler.post { notify { it.onCompleted(done) } }
        } catch (t: Throwable) {
            val error = errorOf(t)
            val failed = Download(request, Status.FAILED, downloaded, total, error)
            if (update(failed)) mainHandler.post { notify { it.onError(failed, error, t) } }
        }
    }

    private fun reportProgress(request: Request, downloaded: Long, total: Long, elapsedMillis: Long) {
        val download = Download(request, Status.DOWNLOADING, downloaded, total)
        if (!update(download)) return
        val bytesPerSecond = if (elapsedMillis > 0) downloaded * 1000 / elapsedMillis else 0
        val eta = if (total > 0 && bytesPerSecond > 0) (total - downloaded) * 1000 / bytesPerSecond else -1
        mainHandler.post { notify { it.onProgress(download, eta, bytesPerSecond) } }
    }

    private fun notify(event: (FetchListener) -> Unit) {
        synchronized(listeners) { listeners.toList() }.forEach(event)
    }

    private class HttpStatusException(val code: Int) : IOException("HTTP $code")

    private fun errorOf(t: Throwable): Error {
        val error = when {
            t is HttpStatusException && t.code == 404 -> Error.HTTP_NOT_FOUND
            t is HttpStatusException -> Error.REQUEST_NOT_SUCCESSFUL
            t is UnknownHostException -> Error.UNKNOWN_HOST
            t is SocketTimeoutException -> Error.CONNECTION_TIMED_OUT
            t is ConnectException -> Error.NO_NETWORK_CONNECTION
            t.message?.contains("ENOSPC") == true -> Error.NO_STORAGE_SPACE
            t is java.io.FileNotFoundException -> Error.FILE_NOT_CREATED
            t is IOException -> Error.UNKNOWN_IO_ERROR
            else -> Error.UNKNOWN
        }
        error.throwable = t
        return error
    }
}
