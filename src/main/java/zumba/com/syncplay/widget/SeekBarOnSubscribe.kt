/*
 * Observable source for a MaterialSeekBar's progress. Each subscription, made on the main thread,
 * registers a listener on the bar, detaches it when the subscriber unsubscribes, and emits the
 * current progress first, then only touch-driven changes.
 */
package zumba.com.syncplay.widget

import listeners.SeekBarListenerRemover
import rx.Observable
import rx.Subscriber
import subscribers.StreamSubscriber
import subscriptions.ActionSubscription
import threading.MainThreadChecker

class SeekBarOnSubscribe(val seekBar: MaterialSeekBar) : Observable.OnSubscribe<Float> {
    override fun call(t: Subscriber<in Float>) {
        MainThreadChecker.verifyMainThread()
        // The cast requires a StreamSubscriber; any other subscriber type throws
        // ClassCastException.
        val subscriber = t as StreamSubscriber<Float>
        val listener = SeekBarProgressSubscriber(subscriber, this)
        seekBar.listeners.add(listener)
        // Takes the listener off the seek bar again once the subscriber unsubscribes
        subscriber.add(ActionSubscription(SeekBarListenerRemover(this, listener)))
        subscriber.onNext(seekBar.progress)
    }
}
