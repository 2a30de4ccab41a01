/*
 * Lets the user pull draggedView downward to dismiss it. ACTION_DOWN records the start,
 * ACTION_MOVE translates the view once the finger passes touchSlop, and ACTION_UP either slides
 * the view away or brings it back. A dismissal then collapses the view's height, and
 * DismissAnimatorListener finishes the activity. dismissHelper and draggedView must be set before
 * the first touch, and only a portrait ACTION_DOWN creates the velocity tracker that ACTION_MOVE
 * and ACTION_UP need.
 */
package app.player.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import dismiss.DismissHelper
import kotlin.math.abs

/**
 * Lets the user drag [draggedView] downwards and dismisses it when it is dragged
 * far enough or flung fast enough.
 */
class SwipeDismissTouchListener : View.OnTouchListener {// Fixed properties
    /**
     * Its activity decides the orientation at ACTION_DOWN, and DismissAnimatorListener finishes
     * that activity.
     */
    var dismissHelper: DismissHelper? = null
    var token: String? = null
    var animationDuration: Long = 0
    /**
     * Fling speed bounds in pixels per second, compared with the results of
     * computeCurrentVelocity(1000).
     */
    var minFlingVelocity: Int = 0
    var maxFlingVelocity: Int = 0
    var touchSlop: Int = 0

    // Transient properties
    var downY: Float = 0.toFloat()
    var dragging: Boolean = false

    var draggedView: View? = null
    /**
     * The last translation applied during the drag. Each event is offset by it, and it is set back
     * to 0 when a gesture ends.
     */
    var translationOffset: Float = 0.toFloat()
    var velocityTracker: VelocityTracker? = null
    /**
     * Cached height of the view. It is read again while it is below 2, for example while it is
     * still 0 before layout.
     */
    var viewHeight = 0

    override fun onTouch(view: View, event: MotionEvent?): Boolean {

        val animDuration: Long = this.animationDuration

        val frontView: View = this.draggedView!!
        // Shifts the event's local y by the current drag offset before anything reads it or passes
        // it on.
        event!!.offsetLocation(0f, this.translationOffset)


        if (this.viewHeight < 2) {
            this.viewHeight = frontView.height
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                this.downY = event.rawY
                val dismissHelper: DismissHelper = this.dismissHelper!!
                if ((dismissHelper.activity as Activity).resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.velocityTracker = VelocityTracker.obtain()
                    this.velocityTracker!!.addMovement(event)
                }
                view.onTouchEvent(event)
                return false
            }

            MotionEvent.ACTION_UP -> {
                val translationOffset = event.rawY - this.downY
                val velocityTracker: VelocityTracker? = this.velocityTracker
                // A missing tracker, or a release above the start point, goes to the else branch.
                if (velocityTracker != null && !(translationOffset < 0)) {
                    velocityTracker.addMovement(event)
                    velocityTracker.computeCurrentVelocity(1000)
                    val velocity: Float = velocityTracker.yVelocity
                    val absVelocityY: Float = abs(velocity)
                    val absVelocityX: Float = abs(velocityTracker.xVelocity)
                    var dismiss: Boolean = false
                    var dismissRight: Boolean = false

                    // Distance rule: with viewHeight 800, a release 401 px down dismisses, because
                    // 401 > 800 / 2 = 400 in integer division.
                    if (translationOffset > this.viewHeight / 2) {
                        dismiss = true
                        dismissRight = translationOffset > 0
                    }
                    else if (this.minFlingVelocity <= absVelocityY && absVelocityY <= this.maxFlingVelocity && absVelocityX < absVelocityY) {
                        // The offset is never negative here, and absVelocityY must be greater than
                        // a non-negative x speed. So this is true only for a downward fling, which
                        // also sets dismissRight.
                        dismiss = (velocity < 0) == (translationOffset < 0)
                        dismissRight = velocityTracker.yVelocity > 0
                    }
                    // When dismissRight is set, the view slides to viewHeight + 450, which is 1250
                    // for a height of 800. The collapse starts only after that slide ends.
                    if (dismiss) {
                        // dismiss
                        frontView.animate()
                                .translationY(if (dismissRight) (this.viewHeight + 450).toFloat() else -this.viewHeight.toFloat())
                                .setDuration(animDuration)
                                .setListener(object : AnimatorListenerAdapter() {
                                    // Collapse phase: an int animation runs from the view's height
                                    // + 450 down to 1 and feeds LayoutHeightUpdateListener with
                                    // the layout params. DismissAnimatorListener runs when it
                                    // ends.
                                    override fun onAnimationEnd(animation: Animator) {
                                        // Collapse the dismissed view's height
                                        val draggedView: View = this@SwipeDismissTouchListener.draggedView!!
                                        val lp: ViewGroup.LayoutParams = draggedView.layoutParams
                                        val originalHeight = draggedView.height + 450

                                        val animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(this@SwipeDismissTouchListener.animationDuration)

                                        animator.addListener(DismissAnimatorListener(this@SwipeDismissTouchListener))
                                        animator.addUpdateListener(LayoutHeightUpdateListener(this@SwipeDismissTouchListener, lp))

                                        animator.start()
                                    }
                                })
                    }
                    else {
                        // cancel
                        frontView.animate()
                                .translationY(0f)
                                .setDuration(animDuration)
                                .setListener(null)
                    }
                    // State is reset while the slide is still running, so the next gesture starts
                    // from zero.
                    velocityTracker.recycle()
                    this.velocityTracker = null
                    this.translationOffset = 0.0f
                    this.downY = 0.0f
                    this.dragging = false
                }
                else {
                    velocityTracker?.recycle()
                    this.velocityTracker = null
                    this.translationOffset = 0.0f
                    this.downY = 0.0f
                    this.dragging = false
                    frontView.translationY = 0f
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val translationOffset = event.rawY - this.downY
                val velocityTracker = this.velocityTracker
                // Both the stored offset and the new offset must be non-negative. Upward moves
                // fall through to return false.
                if (velocityTracker != null && !(this.translationOffset < 0) && !(translationOffset < 0)) {
                    velocityTracker.addMovement(event)
                    // This runs on every move past the slop, not only the first, so the intercept
                    // request and a cancel event are sent again each time.
                    if (translationOffset > this.touchSlop) {
                        this.dragging = true
                        frontView.parent.requestDisallowInterceptTouchEvent(true)

                        // A copy of the event, turned into ACTION_CANCEL, ends the view's own
                        // handling of the press it saw at ACTION_DOWN.
                        val cancelEvent: MotionEvent = MotionEvent.obtain(event)
                        cancelEvent.setAction(
                                MotionEvent.ACTION_CANCEL or
                                (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT))

                        frontView.onTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                    }
                    if (dragging) {
                        this.translationOffset = translationOffset
                        frontView.setTranslationY(translationOffset)

                        return true
                    }
                }
            }
            // Same reset as a finished gesture, except that the view animates back to 0.
            MotionEvent.ACTION_CANCEL -> {
                this.velocityTracker?.recycle()
                this.velocityTracker = null
                this.translationOffset = 0.0f
                this.downY = 0.0f
                this.dragging = false
                frontView.animate()
                        .translationY(0f)
                        .setDuration(animDuration)
                        .setListener(null)
                return false
            }
            else -> return false
        }
        return false
    }
}
