/*
 * Forwards each animation frame's value in one of two ways chosen by kind: kind 0 passes it to an
 * AnimatedValueReceiver, and any other kind sets it as a MaterialSeekBar's thumb radius.
 */
package app.ui

import android.animation.ValueAnimator
import zumba.com.syncplay.widget.MaterialSeekBar

class AnimationUpdateListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // The animator must produce Float values, and target must match kind, or the casts
            // throw ClassCastException.
            0 -> (target as AnimatedValueReceiver).onAnimatedValue(animation.animatedValue as Float)
            else -> {
                val bar = target as MaterialSeekBar
                bar.thumbRadius = animation.animatedValue as Float
                bar.postInvalidate()
            }
        }
    }
}
