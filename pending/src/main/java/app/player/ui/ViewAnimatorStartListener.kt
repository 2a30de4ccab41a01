/*
 * Runs a side effect when an animation starts, chosen by type. Type 0 places a FrameLayout one
 * full height below its resting spot and makes it visible. Any other type activates an
 * AnimationHost's controller.
 */
package app.player.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout

import app.anim.AnimationHost

class ViewAnimatorStartListener(
    val target: Any?,
    val type: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(p0: Animator) {
        when (type) {
            0 -> {
                super.onAnimationStart(p0)
                // When type is 0, target must be a FrameLayout; otherwise it must be an
                // AnimationHost, or the cast throws ClassCastException.
                val frameLayout = target as FrameLayout
                // Start below its own height so it can slide in
                frameLayout.translationY = frameLayout.height.toFloat()
                frameLayout.visibility = View.VISIBLE
            }
            else -> (target as AnimationHost).controller.setActive(true)
        }
    }
}
