package app.tasks

import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Func
import io.reactivex.ObservableEmitter
import result.ResultStatus as DownloadResult

/**
 * Success callback of an enqueue: reports the queued request as a Success result and completes,
 * the counterpart of app.download.EnqueueFailureHandler.
 */
class DownloadRequest(
        val emitter: ObservableEmitter<Any>,
        val request: Request
) : Func<Request> {

    override fun call(result: Request) {
        emitter.onNext(DownloadResult.Success<Throwable, Request>(result))
        emitter.onComplete()
    }
}
