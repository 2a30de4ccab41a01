/*
 * Turns drags on the two trim sliders into TrimViewManager updates and events. A press starts the
 * touched side's ripple, and each move repositions the slider and pushes the track to
 * trackSubject. A release emits a TrimChangeResult with the current trim, and a release or cancel
 * stops the ripple. The side counts as left only when the view is manager.leftSlider itself; any
 * other view counts as right.
 */
package app.trim

import android.view.MotionEvent
import android.view.View
import com.skyfishjy.library.RippleBackground

class SliderTouchListener : View.OnTouchListener {
    val manager: TrimViewManager

    constructor(manager: TrimViewManager) {
        this.manager = manager
    }

    override fun onTouch(sliderView: View, touchEvent: MotionEvent): Boolean {
        // Raising the dragged slider keeps it drawn above the other slider where they overlap.
        sliderView.bringToFront()
        val leftRipple: RippleBackground = manager.leftRipple
        val rightRipple: RippleBackground = manager.rightRipple
        val isLeft = sliderView === manager.leftSlider
        if (touchEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (isLeft) {
                leftRipple.startRippleAnimation()
            } else {
                rightRipple.startRippleAnimation()
            }
        }
        if (touchEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Centers the slider on the finger in screen x; the width is halved as an Int, so rawX
            // 300.7 and width 41 give 280.
            val newSliderPosition: Int = (touchEvent.getRawX() - sliderView.getWidth() / 2).toInt()
            manager.moveSlider(newSliderPosition, isLeft)
            manager.trackSubject.onNext(manager.audioTrack)
        }
        if (touchEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            val side =
                if (isLeft) TrimViewManager.SliderSide.LEFT else TrimViewManager.SliderSide.RIGHT
            manager.trimSubject.onNext(
                TrimChangeResult(
                    manager.audioTrack,
                    side,
                    manager.getTrim()
                )
            )
        }
        if (touchEvent.getActionMasked() == MotionEvent.ACTION_UP || touchEvent.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Ends the running ripple animation of the touched slider
            if (isLeft) {
                if (leftRipple.isRippleAnimationRunning()) {
                    leftRipple.stopRippleAnimation()
                }
            } else {
                if (rightRipple.isRippleAnimationRunning()) {
                    rightRipple.stopRippleAnimation()
                }
            }
        }
        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this listener.
        return true
    }
}
