/*
 * Wraps the Error it receives, together with the request, in a RequestFailedException. It emits
 * this as a Failure result and completes the emitter, the same steps EnqueueFailureHandler takes.
 */
package app.download

import app.music.download.FetchException
import result.ResultStatus as DownloadResult
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Request
import io.reactivex.ObservableEmitter

class EnqueueSuccessHandler(
        val emitter: ObservableEmitter<Any>,
        val request: Request
) {

    operator fun invoke(error: Any) {
        val e = FetchException.RequestFailedException(error as Error, request)
        emitter.onNext(DownloadResult.Failure<Throwable, Request>(e))
        emitter.onComplete()
    }
}
