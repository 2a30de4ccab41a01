/*
 * Passes items through unchanged while attaching hooks for subscription, disposal, each item and
 * completion. The subscribe hook runs a kind-0 CallbackAdapter, which logs "onSubscribe" under the
 * MusicDownloadManager tag through logger. The other hooks are adapters built on this transformer,
 * and errors pass through with no hook attached.
 */
package app.download

import app.cache.callbacks.ActionFunction
import app.cache.callbacks.ControllerAdapter
import app.cache.callbacks.DispatchAdapter
import app.cache.callbacks.ServiceAdapter
import app.adapters.ListenerAdapter
import app.logging.Logger2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class LoggingTransformer<T>(val logger: Logger2, val lazyMessage: (T) -> String) : ObservableTransformer<T, T> {

    /** What runs for each item before it is logged ([lazyMessage]). */
    val onNext: (T) -> String
        get() = lazyMessage

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        val l = CallbackAdapter(this, 0)

        // The hooks only observe the stream: they add no items, and they run in the order the
        // upstream signals arrive.
        return upstream
                .doOnSubscribe(DispatchAdapter(l, 3))
                .doOnDispose(ServiceAdapter(this, 5))
                .doOnNext(ControllerAdapter(ActionFunction(this, 1), 4))
                .doOnComplete(ListenerAdapter(this, 3))
    }
}
