/*
 * Turns gestures on the mini player into actions: an upward drag, a fast upward fling or a tap
 * opens the full player activity, and a long enough downward drag slides the mini player off and
 * hides it. Each open sets the controller's isOpening, and fling and tap also set isGestureHandled
 * so the touch listener sends no cancel event on release. Gesture events are also forwarded to the
 * shared bridge.
 */
package app.miniplayer

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import app.ui4.createTranslationYAnimator
import controls.MiniPlayerCallbacks
import playback2.GestureEvent
import playback2.GestureEventsBridge
import zumba.com.syncplay.R
import zumba.com.syncplay.view.player.AudioPlayerActivity

class MiniPlayerGestureListener(private val callbacks: MiniPlayerCallbacks,
                                private val controller: MiniPlayerSwipeController,
                                private val eventsBridge: GestureEventsBridge) : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(e1: MotionEvent?, scrollEvent: MotionEvent,
                          distanceX: Float, distanceY: Float): Boolean {
        // Mostly horizontal movement is consumed without acting on it.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            return true
        }

        if (e1 == null) {
            return true
        }

        // A vertical drag beyond a fifth of the screen height either hides the mini player (down)
        // or opens the full player (up).
        val threshold = controller.screenHeight.value / 5
        // With a 2000 px screen the threshold is 400: a finger 450 px below its start gives -450,
        // a down swipe; 450 px above it gives 450, an up swipe.
        val swipedDown = e1.rawY - scrollEvent.rawY < -threshold
        val swipedUp = e1.rawY - scrollEvent.rawY > threshold

        // Once opening, a downward drag no longer hides; the scroll is passed on to the bridge
        // instead.
        if (!swipedDown || controller.isOpening) {
            if (swipedUp) {
                callbacks.run {
                    if (!fragment.isHideAnimating) {
                        fragment.startActivity(Intent(fragment.requireContext(), AudioPlayerActivity::class.java))
                        fragment.activity?.overridePendingTransition(0, 0)
                    }
                }

                controller.isOpening = true
            }

            eventsBridge.motionEventsSubject.onNext(GestureEvent.Scroll(scrollEvent))

            return true
        }

        callbacks.run {
            val swipeableView = binding.miniPlayerSwipableView
            // The guard keeps later scroll events from starting a second animation, and skips a
            // fragment that is no longer added.
            if (!fragment.isHideAnimating && fragment.isAdded) {
                fragment.isHideAnimating = true

                // Slides the view down by its own height over 300 ms; the hide listener removes
                // the fragment when it ends.
                swipeableView.createTranslationYAnimator(swipeableView.height.toFloat()).apply {
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(MiniPlayerHideListener(fragment, swipeableView))
                    start()
                }
            }
        }

        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent,
                         velocityX: Float, velocityY: Float): Boolean {
        // Negative velocity is upward, in pixels per second.
        if (velocityY < -1200f) {

            callbacks.run {
                if (!fragment.isHideAnimating) {
                    fragment.startActivity(Intent(fragment.requireContext(), AudioPlayerActivity::class.java))
                    fragment.activity?.overridePendingTransition(0, 0)
                }
            }

            controller.isOpening = true
            eventsBridge.motionEventsSubject.onNext(GestureEvent.GestureIdleEvent)
            controller.isGestureHandled = true
        }

        return true
    }

    override fun onSingleTapUp(downEvent: MotionEvent): Boolean {
        controller.isGestureHandled = true

        callbacks.run {
            if (!fragment.isHideAnimating) {
                fragment.startActivity(Intent(fragment.requireContext(), AudioPlayerActivity::class.java))
                fragment.activity?.overridePendingTransition(R.anim.overlay_open_enter, R.anim.overlay_open_exit)
            }
        }

        controller.isOpening = true
        eventsBridge.motionEventsSubject.onNext(GestureEvent.GestureTapEvent)
        return true
    }
}
