/*
 * When subscribed, hands the manager's Fetch the timeout along with a TaggedCallbackAdapter built
 * from this subscriber's emitter and tag 7.
 */
package app.download

import app.dispatch.TaggedCallbackAdapter
import ma.A_2
import Y9.n_2

class TimeoutSubscribe(
        val manager: DownloadManager,
        val timeout: Long
) : n_2<Any> {

    override fun a(emitter: A_2.a_2<Any>) {
        manager.fetch.a(
                timeout,
                TaggedCallbackAdapter(emitter, 7)
        )
    }
}
