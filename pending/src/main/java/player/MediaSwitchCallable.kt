/*
 * Each call builds a fresh observable over the source, switched through a MediaSwitchObservable
 * bound to the controller.
 */
package player

import app.preferences.ForwardingCallback
import rx.Observable
import java.util.concurrent.Callable

class MediaSwitchCallable(val controller: PlaybackController, val source: Observable<Any>) : Callable<Any> {
    override fun call(): Any {
        val switchFunction = MediaSwitchObservable(0, controller, source)
        // switchMap drops the inner stream of an earlier item as soon as the source emits again.
        val switched = source.switchMap(ForwardingCallback(switchFunction, 5))
        return switched
    }
}
