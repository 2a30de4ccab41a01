package app.download

import app.cache.callbacks.ActionFunction
import app.cache.callbacks.ControllerAdapter
import app.cache.callbacks.DispatchAdapter
import app.cache.callbacks.ServiceAdapter
import app.callbacks2.PredicateFunction
import app.adapters.ListenerAdapter
import app.logging.Logger2
import Y9.l_2
import Y9.p_2
import Y9.q_2

class LoggingTransformer<T>(val logger: Logger2, val lazyMessage: PredicateFunction) : q_2<T, T> {

    /**
     * Items pass through unchanged; side effects are attached for subscribe, dispose, each item
     * and completion.
     */
    override fun c(upstream: l_2<T>): p_2<T> {
        // kind 0 logs onSubscribe under the MusicDownloadManager tag.
        val l = CallbackAdapter(this, 0)

        return upstream
                .doOnSubscribe(DispatchAdapter(l, 3))
                .doOnDispose(ServiceAdapter(this, 5))
                .doOnNext(ControllerAdapter(ActionFunction(this, 1), 4))
                .doOnComplete(ListenerAdapter(this, 3))
    }
}
