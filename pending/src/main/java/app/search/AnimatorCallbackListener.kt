/*
 * Adapts AnimatorListenerAdapter for two callbacks: with variant 1 the animation's end calls d()
 * on the snackbar bar held as targetWrapper, and with variant 0 its start makes the reveal
 * helper's view visible; other pairings fall through to the adapter defaults.
 */
package app.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

/** Animator listener whose behaviour is selected by [variant]. */
class AnimatorCallbackListener(val targetWrapper: Any?, val variant: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator?) {
        when (variant) {
            1 -> (targetWrapper as BaseTransientBottomBar<*>).d()
            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (variant) {
            0 -> (targetWrapper as CircularRevealHelper).revealView.visibility = View.VISIBLE
            else -> super.onAnimationStart(animation)
        }
    }
}
