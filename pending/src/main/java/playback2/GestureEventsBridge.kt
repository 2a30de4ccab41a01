package playback2

import Fc.h0_2
import qualarel.com.zumbacommons.extensions.filterNonNull
import rx.Observable

class GestureEventsBridge {
    /**
     * Unsubscribing pushes a null, which filterNonNull keeps from every subscriber.
     */
    val motionEventsSubject: Pc.a_2<GestureEvent?> = Pc.a_2.L(null, false)
    val motionEvents: Observable<GestureEvent> = motionEventsSubject
            .filterNonNull()
            .lift(h0_2.a_2.a)
            .doOnUnsubscribe { motionEventsSubject.onNext(null) }
}
