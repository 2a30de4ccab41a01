package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import playback2.PlayerControlsController

/**
 * Runs when a player-controls animation ends: kind 1 is the swipe that dismissed the controls,
 * which finishes the player screen without a further animation.
 */
class ControllerAnimatorListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            else -> (target as PlayerControlsController).finishWithoutAnimation.onNext(Unit)
        }
    }
}
