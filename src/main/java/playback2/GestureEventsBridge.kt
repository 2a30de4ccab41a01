/*
 * Hands gesture events from the touch handling to subscribers such as PlayerControlsController.
 */
package playback2

import qualarel.com.zumbacommons.extensions.filterNonNull
import rx.Observable
import rx.subjects.BehaviorSubject

class GestureEventsBridge {
    val motionEventsSubject: BehaviorSubject<GestureEvent?> = BehaviorSubject.create(null as GestureEvent?)
    /**
     * The null seed keeps new subscribers silent, and unsubscribing resets to null so no stale
     * event is replayed.
     */
    val motionEvents: Observable<GestureEvent> = motionEventsSubject
            .filterNonNull()
            .onBackpressureDrop()
            .doOnUnsubscribe { motionEventsSubject.onNext(null) }
}
