/*
 * Leaves only onAnimationEnd for subclasses to implement; start and repeat are final no-ops.
 */
package app.player.ui

import android.view.animation.Animation

abstract class NoOpAnimationListener : Animation.AnimationListener {
    final override fun onAnimationStart(animation: Animation) {}

    final override fun onAnimationRepeat(animation: Animation) {}
}
