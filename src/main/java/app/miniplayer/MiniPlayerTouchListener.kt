/*
 * Feeds each touch on the swipeable view to the gesture detector, marks dragging from press to
 * release, and resets the shared flags at the end of each gesture.
 */
package app.miniplayer

import android.view.MotionEvent
import android.view.View
import controls.MiniPlayerCallbacks
import playback2.GestureEvent
import playback2.GestureEventsBridge

class MiniPlayerTouchListener(private val callbacks: MiniPlayerCallbacks,
                              private val controller: MiniPlayerSwipeController,
                              private val eventsBridge: GestureEventsBridge) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Runs first so fling and tap callbacks can set isGestureHandled before the release check
        // below reads it.
        controller.gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                callbacks.setDragging(true)
            }
            else -> {
                if (!controller.isGestureHandled) {
                    if (event.actionMasked == MotionEvent.ACTION_UP ||
                            event.actionMasked == MotionEvent.ACTION_CANCEL) {
                        // A release or cancel that no fling or tap claimed is sent to the bridge
                        // as a cancellation.
                        eventsBridge.motionEventsSubject.onNext(GestureEvent.CancelationEvent(event))
                    }
                }
            }
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                controller.isGestureHandled = false
                controller.isOpening = false
                callbacks.setDragging(false)
            }
        }
        // Consuming every event keeps the detector receiving the whole gesture.
        return true
    }
}
