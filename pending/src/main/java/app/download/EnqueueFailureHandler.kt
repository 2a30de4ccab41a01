package app.download

import app.music.download.FetchException
import app.result.DownloadResult
import com.tonyodev.fetch2.Request
import ma.A_2

class EnqueueFailureHandler(
        val emitter: A_2.a_2<Any>,
        val request: Request
) {

    /**
     * Pairs the error with the request that caused it before emitting a Failure result.
     */
    operator fun invoke(err: Any) {
        val e = FetchException.RequestFailedException(err as L8.c_2, request)
        emitter.onNext(DownloadResult.Failure(e))
        emitter.a()
    }
}
