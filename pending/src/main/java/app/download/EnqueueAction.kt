package app.download

import app.tasks.DownloadRequest
import qualarel.com.zumbacommons.extensions.Observables
import com.tonyodev.fetch2.Request
import ma.A_2
import Y9.n_2

class EnqueueAction(val manager: Any, val request: Any) : n_2<Any>, Ec.b_2<Any?> {

    /**
     * Hands the request to fetch with one callback for success and one for failure; both report
     * through this emitter.
     */
    override fun a(emitter: A_2.a_2<Any>) {
        val downloadManager = manager as DownloadManager
        val downloadRequest = request as Request
        downloadManager.fetch.f(
                downloadRequest,
                DownloadRequest(emitter, downloadRequest),
                EnqueueFailureHandler(emitter, downloadRequest)
        )
    }

    /**
     * Here manager is cast to a function and request is its argument.
     */
    override fun call_2(t: Any?) {
        Observables.emitWithArg(manager as Function1<Any?, Any?>, request, t as rx.c_2<Any?>)
    }

}
