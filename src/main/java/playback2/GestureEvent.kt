/*
 * Closed set of player gesture events; cancelation and scroll carry a MotionEvent.
 */
package playback2

import android.view.MotionEvent

sealed class GestureEvent {
    object GestureIdleEvent : GestureEvent()
    object GestureTapEvent : GestureEvent()
    data class CancelationEvent(val motionEvent: MotionEvent) : GestureEvent()
    data class Scroll(val motionEvent: MotionEvent) : GestureEvent()
}
