/*
 * Runs when SwipeDismissTouchListener's height-collapse animator ends. It hides the helper's
 * background view and then finishes the activity.
 */
package app.player.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View

class DismissAnimatorListener(private val owner: SwipeDismissTouchListener) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        with(owner) {
            val helper = dismissHelper!!
            (helper.backgroundView as View).visibility = View.GONE
            val activity = helper.activity as Activity
            activity.finish()
            // Passing zero for both animations turns off the transition, so the finished screen
            // has no exit animation.
            activity.overridePendingTransition(0, 0)
        }
    }
}
