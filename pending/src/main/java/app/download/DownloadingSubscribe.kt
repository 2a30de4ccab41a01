/*
 * When subscribed, hands the manager's Fetch the DOWNLOADING value of q_2 along with an
 * ActionFilter that holds this subscriber's emitter and the request.
 */
package app.download

import com.tonyodev.fetch2.Request
import L8.q_2
import ma.A_2
import Y9.n_2

class DownloadingSubscribe(val manager: DownloadManager, val request: Request) : n_2<Any> {

    override fun a(emitter: A_2.a_2<Any>) {
        manager.fetch.c(
                q_2.DOWNLOADING,
                ActionFilter(emitter, request)
        )
    }
}
