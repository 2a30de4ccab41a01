package app.download

import app.music.download.FetchException
import app.result.DownloadResult
import com.tonyodev.fetch2.Request
import ma.A_2

class EnqueueSuccessHandler(
        val emitter: A_2.a_2<Any>,
        val request: Request
) {

    /**
     * Reports the error together with its request so the caller can tell which download failed.
     */
    operator fun invoke(error: Any) {
        val e = FetchException.RequestFailedException(error as L8.c_2, request)
        emitter.onNext(DownloadResult.Failure(e))
        emitter.a()
    }
}
