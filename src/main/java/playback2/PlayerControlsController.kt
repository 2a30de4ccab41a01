/*
 * Shows or hides the player controls' root view on gestures from a GestureEventsBridge, delaying
 * the first visibility update and gesture handling until a posted runnable on the view has run.
 */
package playback2

import android.view.View
import app.ui4.setVisible
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.holdEmissionUntil
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

internal class PlayerControlsController constructor(
        val rootView: View,
        subscriptions: CompositeSubscription,
        motionEventsBridge: GestureEventsBridge) {
    val finishWithoutAnimation: PublishSubject<Unit> = PublishSubject.create()
    internal val finishSignal: PublishSubject<Unit> = finishWithoutAnimation
    var visible = true

    init {
        // Gesture events are held back until the root view has been laid out
        val toggleEvents = motionEventsBridge.motionEvents
                .takeUntil { it is GestureEvent.GestureTapEvent || it is GestureEvent.Scroll }
                .holdEmissionUntil(Observable.create<Unit>({ emitter -> rootView.post { emitter.onNext(Unit) } }, Emitter.BackpressureMode.LATEST))

        // Hidden at once, then set to visible on the view's next posted run.
        rootView.setVisible(false)
        rootView.post { rootView.setVisible(visible) }

        toggleEvents
                .subscribe { rootView.setVisible(visible.not()) }
                .addTo(subscriptions)
    }
}
