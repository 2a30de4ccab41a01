package app.user

import app.cache.functions.doOnNext
import app.music.download.DownloadCallback
import qualarel.com.zumbacommons.api.model.UserResponse
import rx.Observable
import rxresponse.Outcome as LoadResult
import qualarel.com.zumbacommons.extensions.responseOrCacheIfError
import java.util.concurrent.atomic.AtomicBoolean

// Function1 shared by several callers, selected by type: 0 picks the user source for a FetchStrategy,
// 1 forwards only the first value it receives. Type 2 (posted the PDF.js viewer's ready callback onto
// its WebView through com.appsflyer.a_2, library internals with no public API) is not kept: the
// app's PdfViewer has no WebView and no caller builds type 2.
class SourceFetchFunction(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any?, Any> {

    /**
     * The type of value depends on type: 0 expects the UserCache and 1 forwards it unchanged. A
     * mismatched type throws ClassCastException.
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
                        // Starts at once and runs the request again on each responseSubject item.
                        val result = subject.startWith(null as Any?)
                        result.switchMap { errorFallback }
                    }
                    FetchStrategy.CACHE_OR_FRESH -> {
                        // The cached user, when there is one, comes first; then the API's, whose
                        // success is written to the cache.
                        val cached = Observable.fromCallable { cache.get() }
                            .filter { it != null }
                            .map { LoadResult<UserResponse>(it, null) }
                        val fresh = repo.requestUser().doOnNext(DelegatingCallback(ResultHandler(cache, 0), 0)::accept)
                        Observable.concat(cached, fresh)
                    }
                }
            }
            1 -> {
                val flag = this.first as AtomicBoolean
                @Suppress("UNCHECKED_CAST")
                val callback = this.second as DownloadCallback
                // Only the first value gets through
                if (flag.compareAndSet(true, false)) {
                    callback.invoke(value)
                }
                Unit
            }
            else -> throw IllegalArgumentException("SourceFetchFunction type ${this.type} is not kept")
        }
    }
}
