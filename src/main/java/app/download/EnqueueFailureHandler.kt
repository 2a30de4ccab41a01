/*
 * Turns a Fetch enqueue Error into a RequestFailedException that carries the request. It emits
 * this as a Failure result and then completes, so the failure reaches subscribers as an item
 * rather than through onError.
 */
package app.download

import app.music.download.FetchException
import result.ResultStatus as DownloadResult
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Request
import io.reactivex.ObservableEmitter

class EnqueueFailureHandler(
        val emitter: ObservableEmitter<Any>,
        val request: Request
) {

    operator fun invoke(err: Any) {
        // err must be a Fetch Error, or the cast throws before anything is emitted.
        val e = FetchException.RequestFailedException(err as Error, request)
        emitter.onNext(DownloadResult.Failure<Throwable, Request>(e))
        emitter.onComplete()
    }
}
