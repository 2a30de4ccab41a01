package app.user

import android.webkit.WebView
import app.adapters.CallAdapter
import app.music.download.DownloadCallback
import app.observers.ResponseObserver
import app.operators.DisposableHolder
import qualarel.com.zumbacommons.extensions.responseOrCacheIfError
import com.bhuvaneshw.pdf.PdfViewer
import java.util.concurrent.atomic.AtomicBoolean

// Function1 shared by several callers, selected by type: 0 picks the user source for a FetchStrategy,
// 1 forwards only the first value it receives, 2 posts work for a PdfViewer onto its WebView
class SourceFetchFunction(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any?, Any> {

    /**
     * The type of value depends on type: 0 expects the UserCache, 1 forwards it unchanged and 2
     * ignores it. A mismatched type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        return when (this.type) {
            0 -> {
                val strategy = this.first as FetchStrategy
                val repo = this.second as UserRepository
                val cache = value as UserCache
                when (strategy) {
                    FetchStrategy.REQUEST -> repo.requestUser()
                    FetchStrategy.REQUEST_OR_CACHE -> {
                        val request = repo.requestUser()
                        val callback = ResultHandler(cache, 0)
                        // A successful response is written to the cache by ResultHandler type 0
                        // before the error fallback wraps the stream.
                        val observable = request.doOnNext(DelegatingCallback(callback, 0))
                        val errorFallback = responseOrCacheIfError(observable, cache)
                        val subject = repo.responseSubject
                        val result = subject.x(null)
                        result.D(DisposableHolder(errorFallback))
                    }
                    FetchStrategy.CACHE_OR_FRESH -> {
                        val responseObserver = ResponseObserver(cache)
                        CallAdapter(repo.requestUser()).call(responseObserver)
                    }
                }
            }
            1 -> {
                val flag = this.first as AtomicBoolean
                val callback = this.second as DownloadCallback
                // Only the first value gets through
                if (flag.compareAndSet(true, false)) {
                    callback.invoke(value)
                }
                Unit
            }
            else -> {
                val webView = this.first as WebView
                val viewer = this.second as PdfViewer
                // Posting defers the viewer work to the WebView's UI thread queue.
                webView.post(com.appsflyer.a_2(viewer, 1))
                Unit
            }
        }
    }
}
