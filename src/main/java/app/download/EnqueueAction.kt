/*
 * Plays two roles on the same two fields. As an ObservableOnSubscribe, it enqueues a Fetch Request
 * with callbacks that write to the subscriber's emitter. As an Action1, it passes the manager, the
 * request and an rx Emitter to Observables.emitWithArg. Each role casts the Any fields
 * differently, so the instance must be built with values that fit the role that will be used.
 */
package app.download

import app.tasks.DownloadRequest
import qualarel.com.zumbacommons.extensions.Observables
import app.cache.functions.Action1
import com.tonyodev.fetch2.Request
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class EnqueueAction(val manager: Any, val request: Any) : ObservableOnSubscribe<Any>, Action1<Any?> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val downloadManager = manager as DownloadManager
        val downloadRequest = request as Request
        // Fetch calls the second argument when the enqueue succeeds and the third with an Error
        // when it fails. Both get the same emitter and request.
        downloadManager.fetch.enqueue(
                downloadRequest,
                DownloadRequest(emitter, downloadRequest),
                EnqueueFailureHandler(emitter, downloadRequest)::invoke
        )
    }

    override fun call_2(t: Any?) {
        Observables.emitWithArg(manager as Function1<Any?, Any?>, request, t as rx.Emitter<Any?>)
    }

}
